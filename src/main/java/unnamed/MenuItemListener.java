/*
 * Callback interface for item selection on a MenuBuilder and for when the menu is ready.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
   boolean onItemSelected(MenuBuilder menu, MenuItem item);

   void onMenuReady(MenuBuilder menu);
}
