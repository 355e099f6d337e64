/*
 * Plain holder of a grid row's views: a grid, four text views and a container, all assigned from
 * outside.
 */
package unnamed;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RankGridViewHolder {

    public GridView gridView;

    public TextView titleView;

    public TextView subtitleView;

    public TextView countView;

    public TextView priceView;

    public LinearLayout container;
}
