/*
 * Contract for an object that presents a menu: it is bound to a MenuBuilder through initForMenu,
 * refreshes its views on updateMenuView, is told of menu closing and submenu selection, and saves
 * and restores its state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenter {

    boolean f(xg0 item);

    boolean j(xg0 item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    void onRestoreInstanceState(Parcelable state);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(z71 subMenu);

    void setCallback(eh0 callback);

    void updateMenuView(boolean cleared);
}
