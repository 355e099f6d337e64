/*
 * When the anchor view leaves its window, removes a popup's global layout listener and then
 * unregisters this listener. Kind 0 treats the popup as a CascadingPopup and any other kind as a
 * DropdownPopup. Attaching does nothing for either kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {

    public final byte kind;
    public final MenuPopupBase popup;

    public PopupAttachListener(MenuPopupBase menuPopup, byte b) {
        this.kind = b;
        this.popup = menuPopup;
    }

    private final void onCascadingAttached(View view) {}

    private final void onDropdownAttached(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                CascadingPopup cascadingPopup = (CascadingPopup) popup;
                ViewTreeObserver viewTreeObserver = cascadingPopup.viewTreeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on calls, so it is
                    // replaced by the view's current observer before the listener is removed from
                    // it.
                    if (!viewTreeObserver.isAlive()) {
                        cascadingPopup.viewTreeObserver = view.getViewTreeObserver();
                    }
                    cascadingPopup.viewTreeObserver.removeGlobalOnLayoutListener(cascadingPopup.globalLayoutListener);
                }
                // Unregistering here means later detaches of this view no longer reach the
                // listener.
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) popup;
                ViewTreeObserver viewTreeObserver2 = dropdownPopup.viewTreeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        dropdownPopup.viewTreeObserver = view.getViewTreeObserver();
                    }
                    dropdownPopup.viewTreeObserver.removeGlobalOnLayoutListener(dropdownPopup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
