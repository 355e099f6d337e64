/*
 * An action mode whose title, subtitle, custom view and title-optional flag live on an
 * ActionBarContextView, while its lifecycle and item clicks go to a MultiTypeHandler callback. It
 * also listens to its MenuBuilder: when the menu is ready it re-runs the prepare step and opens
 * the overflow, and a selected item is forwarded to the callback's primary listener. The public
 * fields contextView, callback and menu must be assigned before these methods run, or the calls
 * that use them throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl2 extends ActionModeBase implements MenuItemListener {

    public Context context;

    public ActionBarContextView contextView;

    public MultiTypeHandler callback;

    /**
     * Held weakly, so the mode does not keep a custom view alive; getCustomView returns null once
     * the view has been collected or was never set.
     */
    public WeakReference customViewRef;

    public boolean finished;

    public MenuBuilder menu;

    @Override
    public final void finish() {
        // The flag makes finish take effect once; a second call returns before another
        // accessibility event is sent or the callback is told to destroy the mode again.
        if (this.finished) {
            return;
        }
        this.finished = true;
        // The window-state event is sent before the callback tears the mode down.
        this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, from the context view's context rather than the
        // stored context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.mTitleOptional;
    }

    @Override // unnamed.MenuItemListener
    public final boolean onItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The click goes to whatever callback.primary holds, cast to MenuActionListener; any other
        // type there throws ClassCastException.
        return ((MenuActionListener) this.callback.primary).onActionItemClicked(this, menuItem);
    }

    @Override // unnamed.MenuItemListener
    public final void onMenuReady(MenuBuilder menuBuilder) {
        // Preparing first lets the callback update the items before the overflow is shown.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource ids are resolved with the stored context and routed through the CharSequence
        // overload.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The inherited hint field is kept in step with the view's own flag.
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
