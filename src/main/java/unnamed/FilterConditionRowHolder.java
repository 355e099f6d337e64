/*
 * Plain holder for one row's views, four TextViews, a ListView and an ImageView, with no behavior
 * of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public final class FilterConditionRowHolder {
   public TextView title;
   public TextView subtitle;
   public TextView detail;
   public TextView status;
   public ListView list;
   public ImageView icon;

}
