/*
 * Callback for a menu presenter, told when a menu closes and when an item is selected.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback2 {
    void onCloseMenu(MenuBuilder menuBuilder, MenuItemData menuItemData);

    void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);
}
