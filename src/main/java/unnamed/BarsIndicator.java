/*
 * Draws five vertical rounded bars whose heights pulse in a wave. createAnimators starts one
 * endless animator per bar, and each animator writes its current value into scaleYs and requests a
 * redraw. drawIndicator then reads scaleYs to stretch each bar vertically about the middle of the
 * view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class BarsIndicator extends IndicatorAnimator {
    /**
     * One vertical scale per bar, matched to the animators by index. It starts at 1, so the bars
     * draw at full height before the first update arrives.
     */
    public final float[] scaleYs = new float[]{1, 1, 1, 1, 1};

    @Override
    public ArrayList createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays grow in 100 ms steps, so each bar begins its 1 s shrink-and-grow cycle
        // later than the one before it, producing a wave.
        final long[] delays = new long[]{100, 200, 300, 400, 500};
        final float[] scaleFloats = new float[]{1, 0.4f, 1};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(scaleFloats);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYs[index] = (float) animation.getAnimatedValue();
                    invalidateIndicator();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }

        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // The width is split into 11 equal slots with integer division, giving 5 bars and 6 gaps;
        // for example, a width of 110 gives padding 10.
        float padding = indicatorView.getWidth() / 11;
        float translateYvalue = indicatorView.getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // Bar i is centred at padding*(2i+2) - padding/2; with padding 10, bar 0 covers x 10
            // to 20 and bar 4 covers x 90 to 100.
            float translateXvalue = padding * (2 + 2 * i) - padding / 2;
            canvas.translate(translateXvalue, translateYvalue);
            canvas.scale(1, scaleYs[i]);
            // The rectangle is centred on the translated origin, so the vertical scale shrinks the
            // bar toward the middle of the view; at scale 1 the bar spans 80% of the view height.
            RectF rectF = new RectF(-padding / 2, -(indicatorView.getHeight() / 2.5f), padding / 2, indicatorView.getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }
}
