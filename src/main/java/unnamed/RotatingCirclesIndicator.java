/*
 * Draws five circles at fixed positions and spins the whole indicator view around its X axis.
 * createAnimators starts one endless, linear 1.5 s rotationX animation on indicatorView itself.
 * drawIndicator therefore paints only static circles, and the flipping motion comes entirely from
 * the view's transform.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class RotatingCirclesIndicator extends IndicatorAnimator {

    @Override
    public final ArrayList createAnimators() {
        PropertyValuesHolder mRotationX =
                PropertyValuesHolder.ofFloat("rotationX", 0, 360);
        // This animates the rotationX property of the view directly, so it needs no update
        // listener or invalidate call; the view transform changes on its own.
        ObjectAnimator mRotateAni = ObjectAnimator.ofPropertyValuesHolder(indicatorView, mRotationX);
        mRotateAni.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats forever, and the linear interpolator keeps the spin speed
        // constant across each 0 to 360 degree turn.
        mRotateAni.setRepeatCount(-1);
        mRotateAni.setDuration(1500);
        mRotateAni.start();

        ArrayList<ValueAnimator> animators = new ArrayList<>();
        animators.add(mRotateAni);
        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // The radius is a tenth of the width. With a width of 100 the radius is 10, the two top
        // circles sit at x 25 and 75 with y 20, and the three bottom circles sit at x 10, 50 and
        // 90 with y equal to the height minus 20.
        float circleRadius = indicatorView.getWidth() / 10;
        canvas.drawCircle(indicatorView.getWidth() / 4, circleRadius * 2, circleRadius, paint);
        canvas.drawCircle(indicatorView.getWidth() * 3 / 4, circleRadius * 2, circleRadius, paint);
        canvas.drawCircle(circleRadius, indicatorView.getHeight() - circleRadius * 2, circleRadius, paint);
        canvas.drawCircle(indicatorView.getWidth() / 2, indicatorView.getHeight() - circleRadius * 2, circleRadius, paint);
        canvas.drawCircle(indicatorView.getWidth() - circleRadius, indicatorView.getHeight() - circleRadius * 2, circleRadius, paint);
    }
}
