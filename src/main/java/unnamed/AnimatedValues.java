/*
 * Draws a pulsing indicator of three concentric circles. Each circle grows in scale while fading
 * out, and the circles are staggered so they ripple outward. createAnimators starts two endless
 * linear animators per circle and gives each one a listener built with the circle's index and a
 * tag. drawIndicator then paints every circle from the shared scales and alphas arrays.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class AnimatedValues extends IndicatorAnimator {
	public final float[] scales = {1, 1, 1};
	public final int[] alphas = {0xFF, 0xFF, 0xFF};

	@Override
	public ArrayList createAnimators() {
		ArrayList animators = new ArrayList();
		// Circle i starts 200 ms after circle i-1, so within one 1000 ms cycle neighbouring
		// circles are 0.2 apart in phase.
		final long[] delays = new long[]{0, 200, 400};
		final int duration = 1000;
		for (int i = 0; i < 3; i++) {
			final int index = i;
			ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1);
			scaleAnim.setInterpolator(new LinearInterpolator());
			scaleAnim.setDuration(duration);
			// The animators repeat until cancelled.
			scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
			scaleAnim.addUpdateListener(new ArrayAnimatorListener(this, index, (byte) 0));
			scaleAnim.setStartDelay(delays[i]);
			scaleAnim.start();
			ValueAnimator alphaAnim = ValueAnimator.ofInt(0xFF, 0);
			alphaAnim.setInterpolator(new LinearInterpolator());
			alphaAnim.setDuration(duration);
			// -1 is ValueAnimator.INFINITE, so this matches the scale animator.
			alphaAnim.setRepeatCount(-1);
			alphaAnim.addUpdateListener(new ArrayAnimatorListener(this, index, (byte) 1));
			alphaAnim.setStartDelay(delays[i]);
			alphaAnim.start();
			animators.add(scaleAnim);
			animators.add(alphaAnim);
		}
		return animators;
	}

	@Override
	public void drawIndicator(Canvas canvas, Paint paint) {
		for (int i = 0; i < 3; i++) {
			paint.setAlpha(alphas[i]);
			final float tmp = scales[i];
			canvas.save();
			// getWidth()/2 is integer division, so a 101-px-wide view centers at 50 and gets
			// radius 50 - 4 = 46, leaving a 4-px margin.
			canvas.scale(tmp, tmp, indicatorView.getWidth() / 2, indicatorView.getHeight() / 2);
			canvas.drawCircle(indicatorView.getWidth() / 2, indicatorView.getHeight() / 2, indicatorView.getWidth() / 2 - 4.0f, paint);
			canvas.restore();
		}
	}
}
