/*
 * Animation listener that makes the view in appBarView's a field visible when the animation starts
 * and, unless the animation was cancelled, applies the stored visibility when it ends; the
 * visibility value is kept in a byte.
 */
package unnamed;

public final class ViewVisibilityListener
extends ViewAnimatorListener {
    public final androidx.appcompat.widget.r appBarView;
    public boolean cancelled;
    public final byte visibility;

    @Override
    public final void onAnimationCancel() {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationStart() {
        this.appBarView.a.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd() {
        if (!this.cancelled) {
            this.appBarView.a.setVisibility(this.visibility);
        }
    }

    public ViewVisibilityListener(androidx.appcompat.widget.r appBarView, int visibility) {
        this.appBarView = appBarView;
        this.visibility = (byte) visibility;
        this.cancelled = false;
    }
}
