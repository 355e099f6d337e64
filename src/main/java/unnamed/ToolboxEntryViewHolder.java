/*
 * RecyclerView holder with slots for a root view, title, subtitle and Volley NetworkImageView. The
 * constructor does not look any of them up, so they stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public final class ToolboxEntryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemRoot;
    public TextView titleView;
    public TextView subtitleView;
    public NetworkImageView imageView;

    public ToolboxEntryViewHolder(View view) {
        super(view);
    }
}
