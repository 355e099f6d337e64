/*
 * Touch-forwarding listener for an AppCompatSpinner. The ForwardingListener base watches the
 * source view, and getPopupController hands it the supplied PopupController. onForwardingStarted
 * calls spinner.f.m with the spinner's text direction and alignment when getInternalPopup().a() is
 * false.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerForwardingListener extends ForwardingListener {
    public final AppCompatSpinner spinner;
    public final PopupController popupController;

    public SpinnerForwardingListener(AppCompatSpinner spinner, AppCompatSpinner source, PopupController popupController) {
        super(source);
        this.spinner = spinner;
        this.popupController = popupController;
    }

    @Override
    public final PopupListener getPopupController() {
        return this.popupController;
    }

    @Override
    public final boolean onForwardingStarted() {
        AppCompatSpinner spinner = this.spinner;
        if (!spinner.getInternalPopup().a()) {
            spinner.f.m(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // Returns true in both branches.
        return true;
    }
}
