/*
 * Drives three staggered pulses. Each index i gets a float animator from 0 to 1 and an int
 * animator from 0 to 255, both linear, one second long and repeating forever. Each animator has a
 * ValueArrayUpdater tagged with i and with 0 or 1. Drawing switches the paint to a 3-pixel stroke
 * before the base class draws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class PulseSpinnerIndicator extends AnimatedValues {

    @Override
    public final ArrayList<Animator> createAnimators() {

        ArrayList<Animator> animators = new ArrayList<Animator>();
        // Start delays of 0, 200 and 400 ms offset indices 0, 1 and 2 by a fifth of each
        // one-second cycle.
        long[] delays = new long[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.addUpdateListener(new ValueArrayUpdater(this, i, (byte) 0));
            scaleAnim.setStartDelay(delays[i]);
            // Each animator starts here, before the list is returned.
            scaleAnim.start();


            ValueAnimator alphaAnim = ValueAnimator.ofInt(0, 255);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.addUpdateListener(new ValueArrayUpdater(this, i, (byte) 1));
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.start();


            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        super.drawIndicator(canvas, paint);
    }
}
