/*
 * Action mode shown in the context bar of an owning ViewRootHolder. It builds its own MenuBuilder,
 * registers itself as that menu's callback, and forwards item clicks and prepare requests to a
 * MultiTypeHandler. Title, subtitle and custom view live on the owner's ActionBarContextView, so
 * the getters read them back from there. finish() works only while the owner still points at this
 * mode. It ends the callback either at once or deferred, and clears the owner's reference so that
 * later finish or invalidate calls return early.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.lang.ref.WeakReference;

public final class DecorActionMode extends ActionModeBase
        implements MenuItemListener {
    /**
     * Its callback is this object, so selection and ready events arrive in onItemSelected and
     * onMenuReady.
     */
    public final MenuBuilder menu;

    public final Context context;

    /**
     * Set to null by finish(). onItemSelected and onMenuReady test for null, while invalidate
     * relies on the owner check, which finish also clears.
     */
    public MultiTypeHandler callback;

    /**
     * Weak, so getCustomView yields null once the view has been collected or if it was never set.
     */
    public WeakReference customViewRef;

    public final ViewRootHolder owner;

    public DecorActionMode(final ViewRootHolder owner, final Context context,
            final MultiTypeHandler handler) {
        this.owner = owner;
        this.context = context;
        callback = handler;
        final MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.mDefaultShowAsAction = true;
        menu = menuBuilder;
        menu.mCallback = this;
    }

    @Override
    public final void finish() {
        // A stale mode, one already finished or replaced on the owner, must not tear down the
        // owner's current state.
        if (owner.actionMode != this) {
            return;
        }
        // While the owner defers destruction, this mode and its callback are parked on the owner
        // so the destroy call can be made later. Otherwise the callback is told now.
        if (owner.deferDestroy) {
            owner.deferredDestroyActionMode = this;
            owner.deferredModeDestroyCallback = callback;
        } else {
            callback.onDestroyActionMode(this);
        }
        // From here on, onItemSelected returns false and onMenuReady returns early.
        callback = null;
        owner.animateToMode(false);
        final ActionBarContextView actionBarContextView = owner.contextView;
        // Only when the context view has no close view are its children removed and its cached
        // custom and menu views dropped.
        if (actionBarContextView.mClose == null) {
            actionBarContextView.removeAllViews();
            actionBarContextView.mCustomView = null;
            actionBarContextView.mMenuView = null;
        }
        ((ToolbarWidgetWrapper) owner.decorToolbar).mToolbar.sendAccessibilityEvent(32);
        // The owner's hide-on-scroll setting is restored, and the owner's mode reference is
        // cleared last, so the guards in finish and invalidate fail on repeat calls.
        owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
        owner.actionMode = null;
    }

    @Override
    public final boolean onItemSelected(final MenuBuilder menuBuilder,
            final MenuItem menuItem) {
        if (callback != null) {
            // The handler's wrapped callback decides whether the click was consumed. After finish
            // the result is always false.
            return ((ActionModeCallback) callback.wrappedCallback).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? (View)customViewRef.get() : null;
    }

    @Override
    public final void onMenuReady(final MenuBuilder menuBuilder) {
        if (callback == null) {
            return;
        }
        // Once the menu is ready, the callback prepares it again through invalidate, and the
        // overflow menu is then opened.
        invalidate();
        owner.contextView.showOverflowMenu();
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (owner.actionMode != this) {
            return;
        }
        final MenuBuilder menuBuilder = menu;
        // Item-change notifications are held back while the callback edits the menu. The finally
        // block resumes them even if onPrepareActionMode throws, so the menu is not left frozen.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return owner.contextView.mTitleOptional;
    }

    @Override
    public final void setCustomView(final View view) {
        owner.contextView.setCustomView(view);
        customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(final int resId) {
        // Resource ids are resolved through the owner's context, not the context passed to the
        // constructor.
        setSubtitle(owner.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(final CharSequence text) {
        owner.contextView.setSubtitle(text);
    }

    @Override
    public final void setTitle(final int resId) {
        setTitle(owner.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        owner.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(final boolean optional) {
        final boolean optional1;
        optional1 = optional;
        // The hint is stored on this object and also forwarded, but isTitleOptional reads the
        // value back from the context view.
        this.titleOptionalHint = optional1;
        owner.contextView.setTitleOptional(optional1);
    }
}
