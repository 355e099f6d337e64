/*
 * Handles a tap on a bottom navigation item view: the item's data and the menu view's x are passed
 * to a call on the menu view's y, and the item is marked checked only when that call returns
 * false.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

public final class BottomNavItemClickListener implements View.OnClickListener {

    public final BottomNavigationMenuView menuView;

    public BottomNavItemClickListener(BottomNavigationMenuView bottomNavigationMenuView) {
        this.menuView = bottomNavigationMenuView;
    }

    @Override
    public void onClick(View v) {
        final MenuItemData itemData = ((BottomNavigationItemView) v).getItemData();
        if (!menuView.y
                .s(itemData, menuView.x, 0)) {
            itemData.setChecked(true);
        }
    }
}
