/*
 * Base for menu popups that show MenuBuilder items in an adapter view. A static helper measures
 * adapter rows to size the popup. Item clicks are handled by unwrapping any header-wrapping
 * adapter to reach the menu and perform the clicked item. Subclasses supply the anchor, gravity,
 * offsets, icon, title and dismiss settings through the abstract setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class MenuPopupBase implements PopupListener, PopupMenuPresenter,
        AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    /**
     * Returns the widest natural row width, capped at amount; the scan stops at the first row that
     * reaches the cap. With widths 120, 300, 180 and amount 250 it returns 250 after the second
     * row; with amount 400 it returns 300. An empty adapter gives 0.
     */
    public static int measureContentWidth(final ListAdapter listAdapter,
            final Context context, final int amount) {
        int maxWidth = 0;
        View rowView = null;
        // This is the view type of the row being recycled. rowView starts as null, so the first
        // row is always created fresh whatever its type.
        int type = 0;
        // One parent is reused for measuring every row
        FrameLayout measureParent = null;
        // Unspecified specs let each row report its natural, unconstrained size.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            if (positionType != type) {
                type = positionType;
                // A view of another type cannot be recycled, so getView must build a fresh one.
                rowView = null;
            }

            if (measureParent == null) {
                measureParent = new FrameLayout(context);
            }
            rowView = listAdapter.getView(i, rowView, measureParent);
            rowView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = rowView.getMeasuredWidth();

            // Reaching the cap ends the scan early, because no later row can raise the result.
            if (itemWidth >= amount) {
                return amount;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Presenter hooks that do not apply to a popup do nothing: getId is 0 and action-view
     * expansion and collapse are always refused.
     */
    @Override
    public final void initForMenu(final Context context, final MenuBuilder menuBuilder) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItemActionView(final MenuItemEntry menuItem) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(final MenuItemEntry menuItem) {
        return false;
    }

    public void setMenu(final MenuBuilder menuBuilder) {
    }

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    @Override
    public final void onItemClick(final AdapterView adapter, final View view,
            final int position, final long clickAction) {
        // When the list has headers or footers the adapter is a HeaderViewListAdapter, so the real
        // menu adapter is unwrapped to reach its MenuBuilder.
        ListAdapter listAdapter = (ListAdapter) adapter.getAdapter();
        MenuItemAdapter2 menuAdapter;
        if (listAdapter instanceof HeaderViewListAdapter) {
            final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            menuAdapter = (MenuItemAdapter2) headerAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuItemAdapter2) listAdapter;
        }
        // The item is read through the outer adapter, so position counts any header rows.
        final MenuItem item = (MenuItem) listAdapter.getItem(position);
        // Cascading popups keep the menu open when a submenu is opened
        final int itemInvoker = !(this instanceof CascadingPopup) ? 0 : 4;
        menuAdapter.menuBuilder.performItemAction(item, this, itemInvoker);
    }

}
