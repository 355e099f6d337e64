/*
 * On popup dismissal, detaches the popup's global layout listener from the anchor view's tree
 * observer, so layout callbacks stop after the popup closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;
    public final GlobalLayoutTask layoutListener;

    public PopupDismissListener(PopupController popup, GlobalLayoutTask globalLayoutTask) {
        owner = popup;
        layoutListener = globalLayoutTask;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = owner.anchorView.getViewTreeObserver();
        // The listener is removed only when the anchor returns an observer.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
        }

    }
}
