package unnamed;

import android.view.View;

import com.pelmebex.core.view.PopupMenu;

/**
 * A popup menu entry's click: hands the click to the menu's listener, then closes the menu when
 * asked to.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final PopupMenu menu;
    public final View.OnClickListener listener;
    public final boolean dismiss;

    public MenuItemClickListener(PopupMenu menu, View.OnClickListener listener, boolean dismiss) {
        this.menu = menu;
        this.listener = listener;
        this.dismiss = dismiss;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        if (dismiss) {
            menu.dismiss();
        }
    }
}
