/*
 * Configures a PopupWindow to be touchable, focusable and closable by touches outside it, with a
 * fully transparent background drawable.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public class NewPopupMenu extends PopupWindow {

    public NewPopupMenu(Context context) {
        super(context);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Only a content view present at construction is made focusable here; one set later
        // through setContentView is not changed.
        if (getContentView() != null) {
            getContentView().setFocusableInTouchMode(true);
            getContentView().setFocusable(true);
        }
    }

}
