/*
 * Click handler for navigation menu rows: it runs the clicked item's action through the presenter,
 * selects the item in the adapter when it is checkable and the action was handled, and then
 * collapses the holder.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.NavigationMenuItemView;

public final class NavItemClickListener implements View.OnClickListener {
    public final MenuView holder;

    public NavItemClickListener(MenuView holder) {
        this.holder = holder;
    }

    /**
     * 点击导航菜单项
     */
    @Override
    public void onClick(View view) {
        final MenuView holder = this.holder;
        NavigationMenuItemView itemView = (NavigationMenuItemView) view;
        // updating is raised before the action and selection and lowered after them, and each of
        // these steps is skipped when the adapter is null.
        if (holder.adapter != null) {
            holder.adapter.updating = true;
        }
        MenuItemData itemData = itemView.getItemData();
        boolean handled = holder.presenter.performItemAction(itemData, holder, 0);
        boolean flag = false;
        // Selecting and collapsing need all three conditions: an item, checkable, and handled by
        // the presenter; in every other case the holder stays expanded.
        if (itemData != null && itemData.isCheckable() && handled) {
            holder.adapter.selectItem(itemData);
            flag = true;
        } else {
            flag = false;
        }
        if (holder.adapter != null) {
            holder.adapter.updating = false;
        }
        if (flag) {
            holder.setExpanded(false);
        }
    }
}
