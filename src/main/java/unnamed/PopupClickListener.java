/*
 * On click, drops the owner's amount popup below the clicked view, shifted left by two thirds of
 * the anchor's width and up by two thirds of its height, with integer division: a 100-pixel width
 * gives 33 * 2 = 66, so x is -66. Nothing happens when the popup is null.
 */
package unnamed;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final NumberSelectionFragment owner;

    public PopupClickListener(NumberSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View anchor) {
        AmountPopupWindow popup = owner.numberPopup;
        if (popup != null) {
            int anchorWidth = anchor.getWidth();
            popup.showAsDropDown(anchor, -((anchorWidth / 3) * 2), -((anchor.getHeight() / 3) * 2));
        }
    }
}
