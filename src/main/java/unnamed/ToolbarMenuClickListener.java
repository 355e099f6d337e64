/*
 * Click handler for a toolbar item. It builds one fixed menu item when created, using the
 * toolbar's context and its title field h. On click it reports that item to the toolbar's window
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ToolbarMenuClickListener implements View.OnClickListener {

    /**
     * Menu item passed to the window callback on click.
     */
    public final b1 menuItem;

    public final androidx.appcompat.widget.r toolbar;

    public ToolbarMenuClickListener(androidx.appcompat.widget.r toolbar) {
        this.toolbar = toolbar;
        Context context = toolbar.a.getContext();
        CharSequence deviceTitle = toolbar.h;
        menuItem = new b1();
        menuItem.e = 4096;
        menuItem.g = 4096;
        menuItem.l = null;
        menuItem.m = null;
        menuItem.n = false;
        menuItem.o = false;
        menuItem.p = 16;
        menuItem.i = context;
        // The title is read once here, so a later change to toolbar.h does not reach this item.
        menuItem.a = deviceTitle;
    }

    @Override public void onClick(View v) {
        Window.Callback callback = toolbar.k;
        // Nothing is reported unless a callback is set and toolbar.l is true.
        if (callback != null && toolbar.l) {
            callback.onMenuItemSelected(0, menuItem);
        }
    }
}
