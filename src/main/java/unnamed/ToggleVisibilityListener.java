/*
 * Animator listener with two behaviours chosen by type. Type 0 swaps two views. On start with show
 * set, source becomes visible and target becomes invisible at alpha 0; on end with show cleared,
 * source becomes invisible and target visible at alpha 1. Type 1 tracks a chart's animation. Start
 * records the animator, sets state 2 and passes show to the chart's visibility controller; end
 * resets state to 0, clears the animator, and flushes the handler's primary reporter when a
 * handler was given.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ToggleVisibilityListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final Object source;
    public final Object target;
    /**
     * Set by the constructor used: 0 for the two-view form and 1 for the chart form.
     */
    public final byte type;

    public ToggleVisibilityListener(boolean show, View v1, View v2) {
        super();
        this.type = 0;
        this.show = show;
        this.source = v1;
        this.target = v2;
    }

    public ToggleVisibilityListener(AnimatedChartView chart, boolean show, MultiTypeHandler handler) {
        super();
        this.type = (byte) 1;
        this.target = chart;
        this.show = show;
        this.source = handler;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any type other than 0 takes the chart branch.
        switch (this.type) {
            case 0: {
                View v = (View) this.target;
                if (!this.show) {
                    ((View) this.source).setVisibility(View.INVISIBLE);
                    v.setAlpha(1.0F);
                    v.setVisibility(View.VISIBLE);
                }
                return;
            }

            default: {
                AnimatedChartView chart = (AnimatedChartView) this.target;
                chart.state = 0;
                chart.animator = null;
                MultiTypeHandler handler = (MultiTypeHandler) this.source;
                if (handler != null) {
                    ((ErrorReporter) handler.primary).flush();
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0: {
                View v = (View) this.target;
                if (this.show) {
                    ((View) this.source).setVisibility(View.VISIBLE);
                    v.setAlpha(0.0F);
                    v.setVisibility(View.INVISIBLE);
                }
                return;
            }

            default: {
                AnimatedChartView chart = (AnimatedChartView) this.target;
                chart.visibilityController.setVisible(0, this.show);
                chart.state = 2;
                chart.animator = animation;
                return;
            }
        }
    }
}
