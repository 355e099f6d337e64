package unnamed;

import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTintUtil {
    /**
     * The calls in this class need API 26, where tooltips, icon tint mode and autofill importance
     * were added.
     */
    public static void setItemTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setItemTooltip(MenuItem item, CharSequence tooltip) {
        item.setTooltipText(tooltip);
    }

    public static void disableAutofill(RecyclerView view) {
        // 8 is IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, which drops this view and its
        // children from autofill.
        view.setImportantForAutofill(8);
    }

    public static void setViewTooltip(CharSequence tooltip, View view) {
        view.setTooltipText(tooltip);
    }
}
