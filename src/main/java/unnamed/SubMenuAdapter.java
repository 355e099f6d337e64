/*
 * Lists a menu's items as adapter rows but leaves out one of them, the MenuBuilder's v. It
 * remembers v's position in the list j and shifts every later row past it. That position is
 * recomputed on construction and on every notifyDataSetChanged, and each row is bound by inflating
 * the presenter's layout and handing the view its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

public final class SubMenuAdapter extends BaseAdapter {

    public final s80 presenter;
    /**
     * Position of builder.v within builder.j, or -1 when v is null or not in the list.
     */
    public int hiddenIndex = -1;

    public SubMenuAdapter(s80 menuListPresenter) {
        presenter = menuListPresenter;
        refreshHiddenIndex();
    }

    public final void refreshHiddenIndex() {
        MenuBuilder builder = presenter.c;
        xg0 menuItemImpl = builder.v;
        if (menuItemImpl != null) {
            builder.k();
            ArrayList arrayList = builder.j;
            int i = arrayList.size();
            for (int j = 0; j < i; j++) {
                xg0 menuItemImpl1 = (xg0) arrayList.get(j);
                if (menuItemImpl1 == menuItemImpl) {
                    hiddenIndex = j;
                    return;
                }
            }
        }
        hiddenIndex = -1;
    }

    @Override
    public final xg0 getItem(int i) {
        s80 listPresenter = this.presenter;
        MenuBuilder menu = listPresenter.c;
        menu.k();
        ArrayList visibleItems = menu.j;
        listPresenter.getClass();
        int index = this.hiddenIndex;
        // Positions at or past the left-out item are shifted by one: with hiddenIndex 2, row 2
        // returns item 3 and row 1 returns item 1.
        if (index >= 0 && i >= index) {
            i++;
        }

        return (xg0) visibleItems.get(i);
    }

    @Override
    public final int getCount() {
        s80 listPresenter = this.presenter;
        MenuBuilder menu = listPresenter.c;
        menu.k();
        int size = menu.j.size();
        listPresenter.getClass();
        // One row fewer when an item is left out; for example, 5 items with hiddenIndex 2 give 4
        // rows.
        return hiddenIndex < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is; only a missing view is inflated from presenter.e,
        // without attaching it to the parent.
        if (view == null) {
            s80 listPresenter = this.presenter;
            view = listPresenter.b.inflate(listPresenter.e, viewGroup, false);
        }

        ((gh0) view).b(this.getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before notifying, so getCount and getItem already skip the right item when
        // the list asks for rows again.
        this.refreshHiddenIndex();
        super.notifyDataSetChanged();
    }
}
