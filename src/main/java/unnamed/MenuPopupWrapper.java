/*
 * Menu popup controller that, when icons are forced, records the setting in the parent controller
 * and also passes it straight to the underlying popup.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuPopupWrapper extends MenuPopupController {
    public MenuPopupWrapper(final Context context,
            final MenuBuilder menu, final MenuItemEntry item) {
        super(context, menu, item);
    }

    @Override
    public final void setForceShowIcon(final boolean forceShow) {
        super.setForceShowIcon(forceShow);
        popup.setForceShowIcon(forceShow);
    }
}
