/*
 * Holds references to the parts of one live-message row for a RecyclerView. The constructor only
 * passes the row view to the base class, so every field stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.view.LiveMessageView;

public final class LiveMessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout bottomLayout;
    public TextView content;
    public View divider;
    public ImageView avatar;
    public LinearLayout ruleLayout;
    public TextView nickname;
    public TextView timeText;
    public LinearLayout rewardLayout;
    public TextView rewardText;
    public View itemRoot;
    public LiveMessageView liveMessage;

    public LiveMessageViewHolder(View view) {
        super(view);
    }
}
