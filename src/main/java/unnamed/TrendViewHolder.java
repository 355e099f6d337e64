package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the trend tool list (grasp_list_trend_item), kept in the row's tag.
 */
public final class TrendViewHolder {
    public ImageView icon;
    public TextView text;
}
