/*
 * Feeds a menu's items to a list as a BaseAdapter while skipping at most one item, the one the
 * menu builder holds in its v field. The constructor and notifyDataSetChanged both recompute
 * hiddenIndex. getItem and getCount read it to shift positions past that slot and to report one
 * fewer row. includeHidden picks which builder list is read: j after calling k(), or the list
 * returned by n(). getView reuses or inflates a row, enables a group divider where the group id
 * changes, and binds the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

public final class MenuItemAdapter2 extends BaseAdapter
{
    public boolean forceShowIcon;
    public int hiddenIndex;
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final MenuBuilder menuBuilder;
    public final int itemLayoutRes;
    
    public MenuItemAdapter2(final MenuBuilder menuBuilder, final LayoutInflater inflater, final boolean includeHidden, final int itemLayoutRes) {
        this.hiddenIndex = -1;
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menuBuilder = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        this.updateHiddenIndex();
    }
    
    /**
     * Calls k() before reading j, then scans j by reference; if v is null or not in the list,
     * hiddenIndex falls back to -1.
     */
    public final void updateHiddenIndex() {
        final MenuItemData v = this.menuBuilder.v;
        if (v != null) {
            this.menuBuilder.k();
            final ArrayList j = this.menuBuilder.j;
            for (int size = j.size(), i = 0; i < size; ++i) {
                if ((MenuItemData)j.get(i) == v) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }
    
    @Override
    public final MenuItemData getItem(final int index) {
        ArrayList m;
        if (this.includeHidden) {
            this.menuBuilder.k();
            m = this.menuBuilder.j;
        }
        else {
            m = this.menuBuilder.n();
        }
        // positions at or after the hidden item are shifted past it
        final int hiddenIndex = this.hiddenIndex;
        // With hiddenIndex 2, positions 0 and 1 map to list slots 0 and 1, while position 2 maps
        // to slot 3, skipping slot 2.
        return (MenuItemData)m.get(hiddenIndex >= 0 && index >= hiddenIndex ? index + 1 : index);
    }
    
    @Override
    public final int getCount() {
        ArrayList m;
        if (this.includeHidden) {
            this.menuBuilder.k();
            m = this.menuBuilder.j;
        }
        else {
            m = this.menuBuilder.n();
        }
        if (this.hiddenIndex < 0) {
            return m.size();
        }
        // One slot is hidden, so a list of 5 items reports 4 rows.
        return m.size() - 1;
    }
    
    @Override
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        final int groupId = this.getItem(n).groupId;
        final int previous = n - 1;
        // Position 0 is compared with its own group, so the first row never gets a divider; later
        // rows get one only when o() is true and the group differs from the previous row's.
        final int groupId2 = previous >= 0 ? this.getItem(previous).groupId : groupId;
        final ListMenuItemView listMenuItemView = (ListMenuItemView)inflate;
        listMenuItemView.setGroupDividerEnabled(this.menuBuilder.o() && groupId != groupId2);
        final ItemDataView itemDataView = (ItemDataView)inflate;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemDataView.setItemData(this.getItem(n));
        return inflate;
    }
    
    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is refreshed before observers are told, so the getCount and getItem
        // calls they make while rebinding already see the new position.
        this.updateHiddenIndex();
        super.notifyDataSetChanged();
    }
}
