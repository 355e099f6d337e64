/*
 * Adapter data observer that forwards change and invalidation events to one of several widgets,
 * chosen by the mode byte given at construction. The target is cast to the type its mode expects,
 * so a mismatched pair throws ClassCastException on the first event. Most modes react the same way
 * to both events. The CursorAdapter, MultiTypeAdapter and ListPopupWindow modes handle each event
 * differently, and modes 2 and 6 ignore invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.view.TabSwicher;
import com.pelmebex.core.view.TabedViewPager;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

public final class TypedDataSetObserver extends DataSetObserver {
    public final byte mode;
    public final Object target;

    public TypedDataSetObserver(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.mode) {
            // Modes 0 and 10 do the same thing in both callbacks.
            case 0:
                // the app's CommonViewpager is a ViewPager: its own observer role
                LibraryInternals.call(this.target, ViewPager.class, "dataSetChanged");
                return;
            case 1:
                CursorAdapter searchViewHost = (CursorAdapter) this.target;
                // mDataValid is set before the notify, so the adapter treats its data as valid
                // when views rebind.
                LibraryInternals.set(searchViewHost, CursorAdapter.class, "mDataValid", true);
                searchViewHost.notifyDataSetChanged();
                return;
            case 2:
                ((CustomAttentionFragment) this.target).updateEmptyState();
                return;
            case 3:
                DragSortListView dragSortListView = (DragSortListView) this.target;
                // A change during drag state 4 cancels the drag; any other state is left alone.
                if (dragSortListView.dragState == 4) {
                    dragSortListView.cancelDrag();
                    return;
                }
                return;
            case 4:
                ((MultiTypeAdapter) this.target).notifyDataSetChanged();
                return;
            case 5:
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                // show is called again only while the popup is showing, which refreshes the popup for
                // the new content. A hidden popup stays hidden.
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.show();
                    return;
                }
                return;
            case 6:
                ScrollPageAdapter scrollPageAdapter = (ScrollPageAdapter) this.target;
                // The adapter itself is posted as a Runnable, so its work runs later on the
                // handler's looper, not inside this callback.
                scrollPageAdapter.handler.post(scrollPageAdapter);
                return;
            case 7:
                LibraryInternals.call(this.target, TabLayout.class, "populateFromPagerAdapter");
                return;
            case 8:
                TabSwicher tabSwicher = (TabSwicher) this.target;
                // On both events the switcher re-attaches to its current viewPager.
                tabSwicher.attachViewPager(tabSwicher.viewPager);
                return;
            case 9:
                TabedViewPager tabedViewPager = (TabedViewPager) this.target;
                int i = TabedViewPager.defaultPage;
                // Both events refresh only the tab titles.
                tabedViewPager.refreshTabTitles();
                return;
            case 10:
                LibraryInternals.call(this.target, ViewPager.class, "dataSetChanged");
                return;
            // The default covers mode 11 and every unlisted value, so any other mode here casts
            // the target to XTabLayout. onInvalidated instead lists 11 explicitly and sends other
            // values to the base class.
            default:
                XTabLayout xTabLayout = (XTabLayout) this.target;
                // XTabLayout hands on to Material TabLayout, which repopulates its tabs
                LibraryInternals.call(xTabLayout, TabLayout.class, "populateFromPagerAdapter");
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        switch (this.mode) {
            case 0:
                // the app's CommonViewpager is a ViewPager: its own observer role
                LibraryInternals.call(this.target, ViewPager.class, "dataSetChanged");
                return;
            case 1:
                CursorAdapter searchViewHost = (CursorAdapter) this.target;
                // Cleared before notifying, so the invalidation is seen with no valid data.
                LibraryInternals.set(searchViewHost, CursorAdapter.class, "mDataValid", false);
                searchViewHost.notifyDataSetInvalidated();
                return;
            case 3:
                DragSortListView dragSortListView = (DragSortListView) this.target;
                if (dragSortListView.dragState == 4) {
                    dragSortListView.cancelDrag();
                    return;
                }
                return;
            case 4:
                ((MultiTypeAdapter) this.target).notifyDataSetInvalidated();
                return;
            case 5:
                ((ListPopupWindow) this.target).dismiss();
                return;
            case 7:
                LibraryInternals.call(this.target, TabLayout.class, "populateFromPagerAdapter");
                return;
            case 8:
                TabSwicher tabSwicher = (TabSwicher) this.target;
                tabSwicher.attachViewPager(tabSwicher.viewPager);
                return;
            case 9:
                TabedViewPager tabedViewPager = (TabedViewPager) this.target;
                int i = TabedViewPager.defaultPage;
                tabedViewPager.refreshTabTitles();
                return;
            case 10:
                LibraryInternals.call(this.target, ViewPager.class, "dataSetChanged");
                return;
            case 11:
                XTabLayout xTabLayout = (XTabLayout) this.target;
                // XTabLayout hands on to Material TabLayout, which repopulates its tabs
                LibraryInternals.call(xTabLayout, TabLayout.class, "populateFromPagerAdapter");
                return;
            default:
                // Modes 2 and 6 and unknown values reach here, and the base method does nothing.
                super.onInvalidated();
                return;
        }
    }
}
