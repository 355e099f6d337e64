/*
 * Snackbar subclass that passes its parent and content layouts to TransientBottomBarBase. It
 * caches the system AccessibilityManager taken from the parent's context.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.R$attr;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class CustomSnackbar extends TransientBottomBarBase {
    /**
     * A one-entry attribute array used to resolve the Material snackbarButtonStyle theme
     * attribute.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R$attr.snackbarButtonStyle};
    public final AccessibilityManager accessibilityManager;
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean hasTouchExploration;

    public CustomSnackbar(ViewGroup parent, SnackbarContentLayout contentLayout, SnackbarContentLayout contentLayout1) {
        super(parent, contentLayout, contentLayout1);
        // Looked up once, by the "accessibility" service name, from the context of the parent
        // view.
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService("accessibility");
    }
}
