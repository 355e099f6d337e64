/*
 * Animates the two dots of a loading indicator, with one X and one Y animator per dot, each
 * looping once a second, while drawing puts a filled circle at each dot's stored position. The
 * dots follow mirrored paths: one starts top-left and the other bottom-right, they slide along the
 * top and bottom edges in opposite directions, then both move to the centre and back to their
 * start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class BouncingDotsIndicator extends IndicatorAnimator {
    /**
     * Current positions of dot 0 and dot 1, read by drawIndicator; each animator's listener is
     * built with this indicator and the dot index.
     */
    public final float[] dotX = new float[2];
    public final float[] dotY = new float[2];

    @Override
    public ArrayList createAnimators() {
        ArrayList<Animator> animators = new ArrayList<>();

        // Integer division happens before widening: a width of 100 gives an inset of 16, so dot
        // 0's X runs 16 → 84 → 50 → 16. The Y inset is also taken from the width.
        float paddingX = indicatorView.getWidth() / 6;
        float paddingY = indicatorView.getWidth() / 6;
        for (int i = 0; i < 2; i++) {
            int index = i;
            ValueAnimator animatorX = ValueAnimator.ofFloat(paddingX,
                    indicatorView.getWidth() - paddingX, indicatorView.getWidth() / 2, paddingX);
            if (index == 1) {
                animatorX = ValueAnimator.ofFloat(indicatorView.getWidth() - paddingX,
                        paddingX, indicatorView.getWidth() / 2, indicatorView.getWidth() - paddingX);
            }
            // Dot 0 stays on the top row (Y = inset) for the first two keyframes and dot 1 stays
            // on the bottom row (height − inset) before both go to mid-height; with height 100,
            // dot 1's Y runs 84 → 84 → 50 → 84.
            ValueAnimator animatorY = ValueAnimator.ofFloat(paddingY,
                    paddingY, indicatorView.getHeight() / 2, paddingY);
            if (index == 1) {
                animatorY = ValueAnimator.ofFloat(indicatorView.getHeight() - paddingY,
                        indicatorView.getHeight() - paddingY, indicatorView.getHeight() / 2
                        , indicatorView.getHeight() - paddingY);
            }
            animatorX.setDuration(1000);
            animatorX.setInterpolator(new LinearInterpolator());
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            // X animators pass 0 and Y animators pass 1 as the last argument, alongside the dot
            // index.
            animatorX.addUpdateListener(new IndexedAnimationUpdater(this, index, (byte) 0));
            // Animators are started here, so calling createAnimators is enough to set the dots
            // moving.
            animatorX.start();

            animatorY.setDuration(1000);
            animatorY.setInterpolator(new LinearInterpolator());
            animatorY.setRepeatCount(ValueAnimator.INFINITE);
            animatorY.addUpdateListener(new IndexedAnimationUpdater(this, index, (byte) 1));
            animatorY.start();

            animators.add(animatorX);
            animators.add(animatorY);
        }
        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        for (int i = 0; i < 2; i++) {
            canvas.save();
            canvas.translate(dotX[i], dotY[i]);
            // The radius is width / 10 in integer math, e.g. 10 for a 100-pixel view; the
            // save/restore pair keeps each dot's translation from adding to the next one.
            canvas.drawCircle(0, 0, indicatorView.getWidth() / 10, paint);
            canvas.restore();
        }
    }
}
