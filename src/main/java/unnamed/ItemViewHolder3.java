package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The constructor leaves all four view fields null; they stay null until the binder assigns them.
 */
public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View itemRoot;
    public TextView titleView;
    public TextView subtitleView;
    public NetworkImageView imageView;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
