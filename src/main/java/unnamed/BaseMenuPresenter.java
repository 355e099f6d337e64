/*
 * Abstract base that holds the context, themed context, inflater, menu, layout ids and callback
 * shared by menu presenters. It answers getId from the id field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class BaseMenuPresenter implements MenuPresenter {
    public MenuPresenterCallback menuView;
    public Context context;
    public Context themedContext;
    public MenuBuilder menu;
    public int itemLayoutRes;
    public int menuLayoutRes;
    public LayoutInflater inflater;
    public OnMenuBuilderListener callback;
    public int id;

    @Override
    public final int getId() {
        return this.id;
    }

    /**
     * Action views are never expanded or collapsed here, because both calls report false.
     */
    @Override
    public final boolean expandItemActionView(MenuItemData item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemData item) {
        return false;
    }
}
