/*
 * Drives a ChartView's value from a ValueAnimator. On the first update of a run, it takes the
 * chart's current value as the start and asks computeEndValue for the end. Each frame then sets
 * the chart to start plus fraction times range. onAnimationEnd writes the truncated end value and
 * resets started, so the next run takes a fresh start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class FloatAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public float endValue;
    public float startValue;
    public final AnimationTarget target;
    public boolean started;

    public FloatAnimatorListener(AnimationTarget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator v) {
        ChartView chartView;
        if (!this.started) {
            chartView = this.target.chartView;
            if (chartView == null) {
                // Without a chart, the start is 0.
                this.startValue = 0.0F;
            } else {
                this.startValue = chartView.state.value;
            }

            this.endValue = this.computeEndValue();
            this.started = true;
        }

        float start = this.startValue;
        float range = this.endValue - start;
        float fraction = v.getAnimatedFraction();
        // the interpolated value is truncated to a whole number
        float value = (float) ((int) (fraction * range + start));
        chartView = this.target.chartView;
        if (chartView != null) {
            chartView.setValue(value);
        }

    }

    /**
     * Subclasses override this; by default the animation runs toward 0.
     */
    public float computeEndValue() {
        return 0.0F;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The end is truncated the same way as each frame, so an end of 7.9 is set as 7.
        float value = (float) ((int) this.endValue);
        ChartView chartView = this.target.chartView;
        if (chartView != null) {
            chartView.setValue(value);
        }

        this.started = false;
    }
}
