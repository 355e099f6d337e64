/*
 * Static wrappers around MenuItem and View setters for icon tint mode, tooltip text and autofill
 * importance.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTintUtil {
    /**
     * This and the other setters used here were added in API 26, so callers must run on that level
     * or higher.
     */
    public static void setItemTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setItemTooltip(MenuItem item, CharSequence tooltip) {
        item.setTooltipText(tooltip);
    }

    /**
     * NO_EXCLUDE_DESCENDANTS rather than NO is used so the children are excluded as well.
     */
    public static void disableAutofill(RecyclerView view) {
        // This drops the view and its children from autofill.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public static void setViewTooltip(CharSequence tooltip, View view) {
        view.setTooltipText(tooltip);
    }
}
