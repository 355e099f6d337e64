/*
 * Registers on the view's ViewTreeObserver and on its attach-state callbacks, and drops both
 * registrations after the first pre-draw or on detach. The observer field is refreshed on attach,
 * because a view's observer can change when it joins a window.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the action once before the next draw, then removes itself.
 */
public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;

    public ViewTreeObserver observer;

    public final Runnable action;

    public OnPreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void attach(View view, Runnable action) {
        // A null view is only logged; nothing is registered and the action never runs.
        if( view != null ){
            final OnPreDrawOnceListener listener = new OnPreDrawOnceListener(view, action);
            //  拿到 ViewTreeObserver 对象
            final ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
        }else{
            Logger2.debug("view == null");
        }
    }

    // 回调
    @Override
    public boolean onPreDraw() {

        // Removing a listener from a dead observer throws IllegalStateException, so the view's
        // current observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // The action runs after unregistering, so a redraw it causes cannot call it again.
        // Returning true lets this draw proceed.
        action.run();
        return true;
    }

    // 绑定到窗口了
    @Override
    public void onViewAttachedToWindow(View v) {
        this.observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // A detach before any draw drops both registrations, so the action never runs.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
