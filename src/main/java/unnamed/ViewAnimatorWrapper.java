/*
 * Forwards animation calls to a view's ViewPropertyAnimator through a weak reference, so the view
 * is never kept alive. Once the view is collected, every call does nothing. viewRef must be
 * assigned before any call, or a NullPointerException follows.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public WeakReference<View> viewRef;

    public final void setAlpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(LifecycleCallbacks2 callback) {
        View view = viewRef.get();
        if (view != null) {
            if (callback != null) {
                // A non-null callback is adapted together with the view; null clears any listener
                // left from an earlier animation.
                view.animate().setListener(new AnimatorEndListener2(callback, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
