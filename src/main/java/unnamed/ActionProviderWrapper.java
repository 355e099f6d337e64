/*
 * Adapts a platform android.view.ActionProvider to the androidx ActionProvider type. The queries
 * and view callbacks are passed straight to the wrapped provider. The wrapper also registers
 * itself as the wrapped provider's visibility listener, so a visibility change there becomes a
 * refresh of the owning menu's visible items.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ActionProvider;

public final class ActionProviderWrapper extends ActionProvider implements android.view.ActionProvider.VisibilityListener {

    public final android.view.ActionProvider wrapped;
    /**
     * Set by setVisibilityListener. While it is null, visibility changes reported by the wrapped
     * provider are ignored.
     */
    public MultiModeCallback visibilityListener;

    public ActionProviderWrapper(MenuItemAdapter menuItemAdapter, Context context, android.view.ActionProvider wrapped) {
        super(context);
        this.wrapped = wrapped;
    }

    @Override
    public boolean hasSubMenu() {
        return wrapped.hasSubMenu();
    }

    @Override
    public boolean isVisible() {
        return wrapped.isVisible();
    }

    @Override
    public View onCreateActionView() {
        return wrapped.onCreateActionView();
    }

    @Override
    public View onCreateActionView(MenuItemData data) {
        return wrapped.onCreateActionView(data);
    }

    @Override
    public boolean onPerformDefaultAction() {
        return wrapped.onPerformDefaultAction();
    }

    @Override
    public void onPrepareSubMenu(SubMenuImpl subMenu) {
        wrapped.onPrepareSubMenu(subMenu);
    }

    @Override
    public boolean overridesItemVisibility() {
        return wrapped.overridesItemVisibility();
    }

    @Override
    public void setVisibilityListener(MultiModeCallback listener) {
        visibilityListener = listener;
        // The wrapper itself, not the given listener, is registered with the wrapped provider, so
        // every change arrives in onActionProviderVisibilityChanged and is routed from there.
        wrapped.setVisibilityListener(this);
    }

    @Override
    public void onActionProviderVisibilityChanged(boolean isVisible) {
        if (visibilityListener != null) {

            MultiModeCallback adapter = visibilityListener;
            // The listener's delegate must be a MenuItemData. Its menu is marked as having stale
            // visible items and told that its items changed, so the visible list is rebuilt.
            MenuItemData tarItem = (MenuItemData)adapter.delegate;
            MenuBuilder menuBuilder = tarItem.menu;
            menuBuilder.mIsVisibleItemsStale = true;
            menuBuilder.onItemsChanged(true);
        }
    }
}
