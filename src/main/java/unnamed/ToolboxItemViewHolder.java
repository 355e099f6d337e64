/*
 * RecyclerView holder for a toolbox row with a title, subtitle, icon, badge text and badge icon,
 * plus a container layout and a badge layout. The constructor binds no views, so every field stays
 * null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolboxItemViewHolder extends RecyclerView.ViewHolder {

    public TextView subtitleView;
    public TextView titleView;
    public ImageView icon;
    public TextView badgeText;
    public ImageView badgeIcon;
    public RelativeLayout containerLayout;
    public RelativeLayout badgeLayout;

    public ToolboxItemViewHolder(View itemView) {
        super(itemView);
    }
}
