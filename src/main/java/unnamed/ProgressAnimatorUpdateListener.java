/*
 * Drives a CircularProgressDrawable from a ValueAnimator. On each frame, the animated value and
 * the shared SpinnerState go first to the static d, then to the drawable's a with false, and
 * invalidateSelf schedules a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final SpinnerState spinnerState;

    public ProgressAnimatorUpdateListener(CircularProgressDrawable circularProgressDrawable, SpinnerState state) {
        this.drawable = circularProgressDrawable;
        this.spinnerState = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, such as those from ValueAnimator.ofFloat; any
        // other type throws ClassCastException here.
        float roundedAValue = (Float) animator.getAnimatedValue();
        final SpinnerState spinnerState = this.spinnerState;

        CircularProgressDrawable.d(roundedAValue, spinnerState);
        CircularProgressDrawable circularProgressDrawable = this
                .drawable;

        circularProgressDrawable.a(roundedAValue, spinnerState, false);
        circularProgressDrawable.invalidateSelf();
    }
}
