/*
 * Holds the views of one filter list item: a status label, a container, a grid, and the name,
 * count and price texts.
 */
package unnamed;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FilterItemViews {
    public TextView statusView;
    public LinearLayout container;
    public GridView gridView;
    public TextView nameView;
    public TextView countView;
    public TextView priceView;
}
