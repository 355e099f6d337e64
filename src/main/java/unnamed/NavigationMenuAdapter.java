/*
 * Flattens a navigation menu into RecyclerView rows. Position 0 is always a header. Each top-level
 * item then adds either a subheader followed by its visible sub-items, or a plain item, with
 * separators between submenus and between item groups. View types are 0 for a plain item, 1 for a
 * subheader, 2 for a separator and 3 for the header. Styling is read from the presenter each time
 * a row is bound. One checkable item is tracked as selected, and the previous one is unchecked
 * when another is selected.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class NavigationMenuAdapter extends RecyclerView.Adapter {
    /**
     * The one checkable item currently checked; only selectItem changes it.
     */
    public MenuItemData selectedItem;
    public final MenuView presenter;
    /**
     * True while items is being rebuilt; a nested updateItems call returns at once and leaves the
     * list as it is mid-build.
     */
    public boolean updating;
    /**
     * Holds EmptyCallback2, SeparatorItem and FlagHolder entries, which getItemViewType maps to
     * view types 3, 2 and 0 or 1.
     */
    public final ArrayList items = new ArrayList();

    public NavigationMenuAdapter(MenuView menuView) {

        this.presenter = menuView;
        // The list is built in the constructor, so presenter.menu must already be set.
        updateItems();
    }

    public final void updateItems() {
        if (this.updating) return;

        this.updating = true;
        ArrayList itemList = this.items;
        itemList.clear();
        // The list is rebuilt from scratch, and the header row always sits at position 0.
        itemList.add(new EmptyCallback2());
        MenuView menuView = this.presenter;
        NavigationMenu menuList = menuView.menu;
        int size = menuList.getItems().size();
        // Holds the group id of the previous plain item. Starting at -1 makes the first plain item
        // always open a new group.
        int separatorIndex = -1;
        // groupStarted records whether the current group has shown an icon; offset is the index of
        // the group's first item row.
        boolean groupStarted = false;
        int offset = 0;

        for (int itemIdx = 0; itemIdx < size; itemIdx++) {
            MenuItemData menuItem = (MenuItemData) menuList.getItems().get(itemIdx);

            if (menuItem.isChecked()) {
                this.selectItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                // Exclusive checking is turned off because selectItem keeps a single checked item
                // across the whole menu.
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                Menu subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // No separator goes before the first menu item. A submenu separator gets top
                    // padding only.
                    if (itemIdx != 0) {
                        itemList.add(new SeparatorItem(menuView.separatorPadding, 0));
                    }

                    itemList.add(new FlagHolder(menuItem));
                    // Index of the first sub-item row, so icon spacing applies only to sub-items
                    // and not to the subheader.
                    int afterParent = itemList.size();
                    boolean hasIcon = false;
                    int subSize = subMenu.size();
                    for (int subIdx = 0; subIdx < subSize; subIdx++) {
                        MenuItemData subItem = (MenuItemData) subMenu.getItem(subIdx);
                        if (subItem.isVisible()) {
                            if (!hasIcon && subItem.getIcon() != null) {
                                hasIcon = true;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (subItem.isChecked()) {
                                this.selectItem(subItem);
                            }
                            FlagHolder newItem = new FlagHolder(subItem);
                            itemList.add(newItem);
                        }
                    }

                    // If any visible sub-item has an icon, every sub-item row reserves icon space
                    // so the titles line up.
                    if (hasIcon) {
                        int end = itemList.size();
                        for (int i = afterParent; i < end; i++) {
                            FlagHolder flagHolder = (FlagHolder) itemList.get(i);
                            flagHolder.needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                if (groupId != separatorIndex) {
                    // E.g. if the list has 5 rows when a new group starts after the first item,
                    // the separator goes at 5 and offset becomes 6, the index of the group's first
                    // item.
                    offset = itemList.size();
                    groupStarted = menuItem.getIcon() != null;
                    if (itemIdx != 0) {
                        offset += 1;
                        itemList.add(new SeparatorItem(menuView.separatorPadding, menuView.separatorPadding));
                    }
                } else if (!groupStarted && menuItem.getIcon() != null) {

                    groupStarted = true;
                    int end = itemList.size();
                    for (int j = offset; j < end; j++) {
                        FlagHolder flagHolder = (FlagHolder) itemList.get(j);
                        flagHolder.needsEmptyIcon = true;
                    }
                }

                FlagHolder newItem = new FlagHolder(menuItem);
                newItem.needsEmptyIcon = groupStarted;
                itemList.add(newItem);
                // Remembered so that the next plain item knows whether it continues this group.
                separatorIndex = groupId;
            }
        }

        this.updating = false;

    }

    public final void selectItem(MenuItemData item) {
        // Reselecting the current item does nothing, and a non-checkable item never becomes the
        // selection.
        if (this.selectedItem == item) return;

        if (!item.isCheckable()) return;

        MenuItemData old = this.selectedItem;
        if (old != null) old.setChecked(false);
        this.selectedItem = item;
        item.setChecked(true);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int pos) {
        // Ids are positions, so they stay valid only while the list is unchanged.
        return pos;
    }

    @Override
    public final int getItemViewType(int pos) {
        Holder2 holder = (Holder2) this.items.get(pos);
        if (holder instanceof SeparatorItem) return 2;

        if (holder instanceof EmptyCallback2) return 3;

        if (holder instanceof FlagHolder) {
            FlagHolder link = (FlagHolder) holder;
            // A FlagHolder whose item has a submenu is drawn as a subheader (1); otherwise it is a
            // plain item (0).
            return link.menuItem.hasSubMenu() ? 1 : 0;
        }

        // An unknown entry is logged and shown as a plain item.
        Logger2.log("Unknown item type.");
        return 0;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int viewType = this.getItemViewType(pos);
        ArrayList items = this.items;
        switch (viewType) {
            case 0: {
                Holder2 holder2 = (Holder2) items.get(pos);
                FlagHolder flagHolder = (FlagHolder) holder2;
                NavigationMenuItemView itemView = (NavigationMenuItemView) holder.itemView;
                MenuView menuView = this.presenter;
                itemView.setIconTintList(menuView.iconTintList);
                if (menuView.textAppearanceSet) {
                    itemView.setTextAppearance(menuView.textAppearance);
                }

                ColorStateList colorStateList = menuView.textColor;
                if (colorStateList != null) {
                    itemView.setTextColor(colorStateList);
                }

                Drawable drawable = menuView.itemBackground;
                // Each row gets its own drawable from the constant state, so pressed or checked
                // state on one row does not show on others.
                Drawable newDrawable = drawable != null ? drawable.getConstantState().newDrawable() : null;
                // Reading ViewCompat's static map makes sure the class is initialized
                WeakHashMap viewCompatMap = ViewCompat.viewMap;
                itemView.setBackground(newDrawable);
                itemView.setNeedsEmptyIcon(flagHolder.needsEmptyIcon);
                itemView.setHorizontalPadding(menuView.itemHorizontalPadding);
                itemView.setIconPadding(menuView.itemIconPadding);
                if (menuView.hasCustomItemIconSize) {
                    itemView.setIconSize(menuView.itemIconSize);
                }

                itemView.setMaxLines(menuView.itemMaxLines);
                itemView.bindItem(flagHolder.menuItem);
                break;
            }
            case 2: {
                Holder2 holder2 = (Holder2) items.get(pos);
                SeparatorItem sepItem = (SeparatorItem) holder2;
                // Case 2 has no break and continues into case 3, which only breaks.
                holder.itemView.setPadding(0, sepItem.paddingTop, 0, sepItem.paddingBottom);
            }
            // The header row needs no binding; its view is the presenter's headerLayout.
            case 3: {
                break;
            }
            case 1: {
                Holder2 holder2 = (Holder2) items.get(pos);
                FlagHolder flagHolder = (FlagHolder) holder2;
                TextView textView = (TextView) holder.itemView;
                textView.setText(flagHolder.menuItem.title);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuView menuView = this.presenter;
        ItemViewHolder4 holder;
        switch (viewType) {
            case 2: {
                View view = menuView.layoutInflater.inflate(R.layout.design_navigation_item_separator, parent, false);
                holder = new ItemViewHolder4(view);
                break;
            }
            case 3: {
                LinearLayout headerLayout = menuView.headerLayout;
                // The presenter's single header layout is wrapped directly instead of being
                // inflated.
                holder = new ItemViewHolder4(headerLayout);
                break;
            }
            case 1: {
                LayoutInflater inflater = menuView.layoutInflater;
                View textView = inflater.inflate(R.layout.design_navigation_item_subheader, parent, false);
                holder = new ItemViewHolder4(textView);
                break;
            }
            case 0: {
                LayoutInflater inflater = menuView.layoutInflater;
                NavItemClickListener clickListener = menuView.onClickListener;
                View itemView = inflater.inflate(R.layout.design_navigation_item, parent, false);
                // The presenter's click listener is attached once, when the holder is created, not
                // at each bind.
                RecyclerView.ViewHolder listener = new WinWhereHeaderHolder(itemView);
                listener.itemView.setOnClickListener(clickListener);
                return listener;
            }
            default: {
                // An unknown view type yields a null holder.
                return null;
            }
        }

        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder recycledView) {
        BaseViewHolder holder = (BaseViewHolder) recycledView;
        // Only plain item rows are cleared. Action views and compound drawables are removed so
        // that a recycled row shows nothing from its previous item.
        if (holder instanceof WinWhereHeaderHolder) {
            NavigationMenuItemView itemView = (NavigationMenuItemView) holder.itemView;

            ViewGroup childLayout = itemView.actionArea;
            if (childLayout != null) {
                childLayout.removeAllViews();
            }

            itemView.textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
