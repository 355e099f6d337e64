/*
 * Routes a menu item click either to a reflected method or to another listener, depending on which
 * constructor built it. The no-argument form leaves handler and target null, so a Method and its
 * receiver must be assigned to them before a click arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {

    public static final Class[] PARAM_TYPES = {MenuItem.class};

    public final byte mode;

    public Object handler;

    public Object target;

    public MenuItemClickDispatcher() {
        this.mode = (byte) 0;
    }

    public MenuItemClickDispatcher(MenuItemAdapter menuItemAdapter, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = (byte) 1;
        this.handler = menuItemAdapter;
        this.target = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                try {
                    Object obj = this.target;
                    Method method = (Method) this.handler;
                    // A boolean method's result is returned; any other return type counts as
                    // handled and returns true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return ((Boolean) method.invoke(obj, menuItem)).booleanValue();
                    }
                    method.invoke(obj, menuItem);
                    return true;
                } catch (Exception e) {
                    // Any reflection failure or exception from the invoked method is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            default:
                // The raw item is wrapped by the adapter before the listener sees it.
                return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuItemAdapter) this.handler).wrapMenuItem(menuItem));
        }
    }
}
