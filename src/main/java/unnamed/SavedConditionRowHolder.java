/*
 * A plain holder with public slots for the views of one saved-condition row; it has no behavior of
 * its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public final class SavedConditionRowHolder
{
  public TextView titleView;
  public TextView timeView;
  public ListView listView;
  public ImageView imageView;
  public TextView subtitleView;
  public TextView statusView;
  
  public SavedConditionRowHolder() {}
}
