/*
 * Implements the ActionBarBase operations on a Toolbar reached through the wrapper field. The
 * constructor wraps the given WindowCallback in a PanelPresenter, routes item clicks to a
 * ToolbarMenuListener and applies the first title. ensureMenu installs the menu callbacks once, on
 * first use, and onMenuKeyEvent relies on it for shortcuts. handleBackPressed and onStop share
 * menuUpdater, which is posted on the toolbar for the next animation frame and removed on stop.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarBase {
    public final androidx.appcompat.widget.r wrapper;
    public final PanelPresenter windowCallback;
    /**
     * True once ensureMenu has installed its callbacks, so that setup runs only once.
     */
    public boolean menuCreated;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    /**
     * Shared by handleBackPressed, which posts it, and onStop, which removes it.
     */
    public final BackgroundTask menuUpdater = new BackgroundTask(this, (byte) 6);
    /**
     * Last value passed to setHomeButtonEnabled; only a change goes on to the listener path.
     */
    public boolean menuVisible;
    public boolean titleSet;

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        androidx.appcompat.widget.r rVar = this.wrapper;
        // Nothing happens while the wrapper's g flag is set; otherwise the text is kept in h and
        // shown on the toolbar only when bit 8 of the display options (see getDisplayOptions) is
        // on.
        if (!rVar.g) {
            rVar.h = charSequence;
            if ((rVar.b & 8) != 0) {
                rVar.a.setTitle(charSequence);
            }
        }
    }

    @Override
    public final Context getThemedContext() {
        return this.wrapper.a.getContext();
    }

    @Override
    public final void setHomeButtonEnabled(boolean z) {
        if (z != this.menuVisible) {
            this.menuVisible = z;
            ArrayList arrayList = this.menuVisibilityListeners;
            // With no listeners, only the stored flag changes.
            if (arrayList.size() <= 0) {
                return;
            }
            if (arrayList.get(0) == null) {
                throw null;
            }
            Logger.log();
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.wrapper.b;
    }

    @Override
    public final boolean hasNavigationBar() {
        return this.wrapper.a.t();
    }

    @Override
    public final boolean hasExpandedActionView() {
        return this.wrapper.b();
    }

    @Override
    public final boolean handleBackPressed() {
        androidx.appcompat.widget.r rVar = this.wrapper;
        // Removing before posting keeps this call from queuing a second copy; the press is always
        // reported as handled.
        rVar.a.removeCallbacks(this.menuUpdater);
        View view = rVar.a;
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        view.postOnAnimation(this.menuUpdater);
        return true;
    }

    @Override
    public final boolean isShowing() {
        androidx.appcompat.widget.r rVar = this.wrapper;
        androidx.appcompat.widget.p actionMenuPresenter = rVar.a.K;
        // Returns true only when the toolbar's K presenter has a non-null b item, after collapsing
        // that item's action view; otherwise it returns false.
        if (!(actionMenuPresenter == null || actionMenuPresenter.b == null)) {
            androidx.appcompat.widget.p actionMenuPresenter2 = rVar.a.K;
            MenuItemImpl menuItemImpl = actionMenuPresenter2 != null ? actionMenuPresenter2.b : null;
            if (menuItemImpl != null) {
                actionMenuPresenter2 = rVar.a.K;
                MenuItemImpl menuItemImpl2 = actionMenuPresenter2 != null ? actionMenuPresenter2.b : null;
                if (menuItemImpl2 != null) {
                    menuItemImpl2.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onStop() {
        // Cancels a menuUpdater run still queued by handleBackPressed.
        this.wrapper.a.removeCallbacks(this.menuUpdater);
    }

    public final Menu ensureMenu() {
        androidx.appcompat.widget.r rVar;
        // The first call stores a new BoundSource and ToolbarMenuListener in the toolbar's L and
        // M, and in its ActionMenuView's u and v when that view already exists; later calls only
        // return the menu.
        if (!this.menuCreated) {
            BoundSource boundSource = new BoundSource(this, (byte) 6);
            ToolbarMenuListener menuListener = new ToolbarMenuListener(this);
            rVar = this.wrapper;
            Toolbar toolbar = rVar.a;
            toolbar.L = boundSource;
            toolbar.M = menuListener;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.u = boundSource;
                actionMenuView.v = menuListener;
            }
            this.menuCreated = true;
        } else {
            rVar = this.wrapper;
        }
        return rVar.a.getMenu();
    }

    @Override
    public final boolean onKeyShortcut(KeyEvent keyEvent) {
        // The shortcut is always reported as handled.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            hasNavigationBar();
        }
        return true;
    }

    @Override
    public final boolean onMenuKeyEvent(int i, KeyEvent keyEvent) {
        Menu ensureMenu;
        boolean z = true;
        ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Shortcuts match in numeric mode there and in qwerty
            // mode otherwise.
            if (KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() == KeyCharacterMap.NUMERIC) {
                z = false;
            }
            ensureMenu.setQwertyMode(z);
            // The menu's own shortcut match decides the result; with no menu, the event is not
            // handled.
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, WindowCallback windowCallback) {
        ToolbarMenuListener menuListener = new ToolbarMenuListener(this);
        // The wrapper is built first because the PanelPresenter goes into its k slot, and the
        // first title follows the same g, h and bit-8 rules as setWindowTitle.
        this.wrapper = new androidx.appcompat.widget.r(toolbar, false);
        PanelPresenter windowCallbackWrapper = new PanelPresenter(this, windowCallback);
        this.windowCallback = windowCallbackWrapper;
        androidx.appcompat.widget.r rVar = this.wrapper;
        rVar.k = windowCallbackWrapper;
        // Item clicks go to this ToolbarMenuListener, a separate instance from the one ensureMenu
        // builds later.
        toolbar.setOnMenuItemClickListener(menuListener);
        if (!rVar.g) {
            rVar.h = charSequence;
            if ((rVar.b & 8) != 0) {
                toolbar.setTitle(charSequence);
            }
        }
    }
}
