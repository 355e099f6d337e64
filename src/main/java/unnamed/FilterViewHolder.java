package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one saved filter row in FilterConditionAdapter.
 */
public final class FilterViewHolder {
    public View checkbox;
    public TextView nameView;
    public TextView modifyView;
    public LinearLayout conditionContainer;
}
