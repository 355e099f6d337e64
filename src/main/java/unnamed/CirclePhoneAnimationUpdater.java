/*
 * Moves a view sideways on each frame of a float animation, using the animated value as its left
 * edge and the stored top and bottom, shifted up by the layout's offsetPx, as its vertical bounds.
 * When the view's leading edge comes within 30dp of the screen's horizontal centre, the animation
 * is cancelled and the layout's slideOut takes over with the current value and the same bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.pelmebex.common.widget.CirclePhoneLayout;

public final class CirclePhoneAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CirclePhoneLayout phoneLayout;
    public final boolean rightSide;
    public final View view;
    public final ValueAnimator animator;
    public final int startPosition;
    public final int endPosition;

    public CirclePhoneAnimationUpdater(CirclePhoneLayout phoneLayout, boolean rightSide, View view, ValueAnimator valueAnimator, int top, int bottom) {
        this.phoneLayout = phoneLayout;
        this.rightSide = rightSide;
        this.view = view;
        this.animator = valueAnimator;
        this.startPosition = top;
        this.endPosition = bottom;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        CirclePhoneLayout phoneLayout = this.phoneLayout;
        int offsetPx = phoneLayout.offsetPx;
        Context context = phoneLayout.context;
        int screenWidth = phoneLayout.screenWidth;

        // The cast unboxes a Float, so the animator must be built from float values.
        float value = (float) valueAnimator.getAnimatedValue();

        final int limitX = 30;
        if (rightSide) {
            // Example: on a 1080px screen where 30dp is 90px, the threshold is 450, so a right
            // edge at 450 or beyond ends this animation.
            if (view.getRight() >= screenWidth / 2 - AppUtils.dpToPx(context, limitX)) {
                this.animator.cancel();

                Log.d("CirclePhoneLayout-", "onAnimationUpdate: 返回---》value: " + value);
                phoneLayout.slideOut(this.view, value, this.rightSide, this.startPosition, this.endPosition);
                return;
            }
        } else {
            if (view.getLeft() < (screenWidth / 2 + AppUtils.dpToPx(context, limitX))) {
                valueAnimator.cancel();
                phoneLayout.slideOut(this.view, value, this.rightSide, this.startPosition, this.endPosition);
                return;
            }
        }

        view.layout((int) value, startPosition - offsetPx, (int) (value + view.getWidth()), endPosition - offsetPx);

        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
