/*
 * RecyclerView holder with four TextView slots that its constructor leaves unset, so the creator
 * must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstPrizeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;
    public TextView extraView;
    public TextView subtitleView;
    public FirstPrizeViewHolder(View itemView) {
        super(itemView);
    }
}
