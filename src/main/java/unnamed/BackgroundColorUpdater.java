/*
 * Fades the ImageWatcher's background from startColor to endColor by passing each frame's animated
 * fraction through the watcher's colorEvaluator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.pelmebex.common.widget.imagewatcher.ImageWatcher;

public final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final int startColor;
	public final int endColor;
	public final ImageWatcher watcher;

	public BackgroundColorUpdater(ImageWatcher watcher, int startColor, int endColor) {
		this.watcher = watcher;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
		// throws ClassCastException here.
		final float value = (Float) animation.getAnimatedValue();
		final ImageWatcher watcher = this.watcher;
		watcher.setBackgroundColor((Integer) watcher.colorEvaluator.evaluate(value, this.startColor, this.endColor));
	}
}
