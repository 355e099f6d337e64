/*
 * Pads the bottom of the content view on global layout changes when the visible window frame
 * shrinks past the navigation bar size. The constructor picks the view to pad and remembers its
 * original padding. Each layout pass compares the view height with the bottom of the visible
 * frame. It acts only when that difference changes and the helper's snapshot is enabled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StatusBarHelper delegate;
    public boolean keyboardVisible;
    public int lastHeightDiff;
    public View contentChild;

    public final View paddedView;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public final Window window;
    public final View decorView;

    public SoftKeyboardListener(final StatusBarHelper statusBarHelper) {
        delegate = statusBarHelper;
        window = delegate.window;
        decorView = window.getDecorView();
        FrameLayout contentParent = (FrameLayout) decorView.findViewById(android.R.id.content);
        // For fragments contentChild stays null, so the content frame is padded and the helper's
        // stored padding is used.
        if (!statusBarHelper.isFragment) {
            contentChild = contentParent.getChildAt(0);
            // A DrawerLayout is passed over so that its first child gets the padding.
            if (contentChild != null && contentChild instanceof DrawerLayout) {
                contentChild = ((DrawerLayout) contentChild).getChildAt(0);
            }
        }
        // The original padding is kept so it can be restored when the difference drops below the
        // threshold.
        if (contentChild != null) {
            paddingLeft = contentChild.getPaddingLeft();
            paddingTop = contentChild.getPaddingTop();
            paddingRight = contentChild.getPaddingRight();
            paddingBottom = contentChild.getPaddingBottom();
        }
        paddedView = contentChild != null ? contentChild : contentParent;
    }

    @Override
    public final void onGlobalLayout() {
        StatusBarHelper helper = this.delegate;
        if (helper != null) {
            ViewStateSnapshot snapshot = helper.snapshot;
            if (snapshot != null && snapshot.enabled) {
                BarMetrics metrics = helper.barMetrics;
                // BarMetrics is built once and stored on the helper for later passes.
                if (metrics == null) {
                    metrics = new BarMetrics(helper.activity);
                    helper.barMetrics = metrics;
                }

                // The navigation bar size serves as the threshold for detecting the keyboard
                int barSize;
                if (metrics.isPortrait()) {
                    barSize = metrics.navigationBarHeight;
                } else {
                    barSize = metrics.navigationBarWidth;
                }
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                View view = paddedView;
                // Example: a view height of 1920 and a visible bottom of 1100 give a heightDiff of
                // 820.
                int heightDiff = view.getHeight() - r.bottom;
                // An unchanged difference returns early, so padding is not reapplied on every
                // layout pass.
                if (heightDiff != lastHeightDiff) {
                    lastHeightDiff = heightDiff;
                    boolean keyboardShown = false;
                    // When the content frame fits system windows, no padding is changed and only
                    // the flag is computed.
                    if (!StatusBarHelper.isFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
                        if (contentChild != null) {
                            int bottom = 0;
                            // Example: barSize 126, diff 820 and an original bottom of 10 give a
                            // bottom padding of 830; a diff at or below 126 sets it to 0.
                            if (heightDiff > barSize) {
                                bottom = heightDiff + paddingBottom;
                                keyboardShown = true;
                            }
                            view.setPadding(paddingLeft, paddingTop, paddingRight, bottom);
                        } else {
                            int bottom = helper.paddingBottom;
                            // The bar size is subtracted first and added back to the padding, so
                            // diff 820 with bar 126 gives 694, which passes the check and yields a
                            // padding of 820.
                            int keyboardHeight = heightDiff - barSize;
                            if (keyboardHeight > barSize) {
                                bottom = keyboardHeight + barSize;
                                keyboardShown = true;
                            }
                            view.setPadding(view.getPaddingLeft(), helper.paddingTop, helper.paddingRight, bottom);
                        }
                    } else if (heightDiff - barSize > barSize) {
                        keyboardShown = true;
                    }
                }
            }
        }
    }
}
