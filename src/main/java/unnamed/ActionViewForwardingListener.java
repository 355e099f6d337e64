/*
 * Adapts a forwarding touch listener to one of two host views, chosen by which constructor is
 * used: kind 0 for an ActionMenuItemView and kind 1 for an ActivityChooserView. Every override
 * branches on kind and casts view to the matching class, so the two fields must agree. For kind 0
 * the popup comes from the view's j field and opening it goes through its h invoker. Kind 1 uses
 * the chooser's list popup window.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class ActionViewForwardingListener extends ForwardingListener {
    // 0: view is an ActionMenuItemView, 1: view is an ActivityChooserView
    public final byte kind;
    public final View view;

    @Override
    public final PopupListener getPopup() {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                PopupCallback popupCallback = ((ActionMenuItemView) view).j;
                return popupCallback != null ? popupCallback.getPopup() : null;
            default:
                return ((ActivityChooserView) view).getListPopupWindow();
        }
    }

    @Override
    public final boolean showPopup() {
        byte kind = this.kind;
        boolean shown = true;
        View view = this.view;
        switch (kind) {
            case 0:
                ActionMenuItemView actionView = (ActionMenuItemView) view;
                ItemInvoker invoker = actionView.h;
                // True only when h is set, accepts e, and the popup from getPopup is then showing;
                // every other path returns false.
                if (invoker != null && invoker.accept(actionView.e)){
                    PopupListener popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return shown;
                    }
                }
                return false;
            default:
                ActivityChooserView chooser = (ActivityChooserView) view;
                // Calls c(o) after clearing n only when b() is false and p is set; true is
                // returned either way.
                if (!chooser.b() && chooser.p){
                    chooser.n = false;
                    chooser.c(chooser.o);
                }
                return true;
        }
    }

    @Override
    public boolean dismissPopup() {
        // Only the chooser kind overrides dismissal; kind 0 keeps the base behaviour.
        switch (this.kind) {
            case 1:
                ((ActivityChooserView) this.view).a();
                return true;
            default:
                return super.dismissPopup();
        }
    }

    public ActionViewForwardingListener(ActivityChooserView view, FrameLayout layout) {
        super(layout);
        this.kind = 1;
        this.view = view;
    }

    public ActionViewForwardingListener(ActionMenuItemView view) {
        super(view);
        this.kind = 0;
        this.view = view;
    }
}
