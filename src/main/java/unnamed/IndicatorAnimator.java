/*
 * Base for an animated loading indicator on an AVLoadingIndicatorView: subclasses build their
 * animators and draw each frame, while this class requests redraws and starts or ends the shared
 * animator list.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pelmebex.common.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorAnimator
{
    /**
     * Must be set before invalidateIndicator, which dereferences it.
     */
    public AVLoadingIndicatorView indicatorView;
    /**
     * Holds Animator objects; when it is null, setAnimationStatus does nothing.
     */
    public List animators;
    
    public IndicatorAnimator() {
    }
    
    public final void invalidateIndicator() {
        // postInvalidate may be called off the UI thread; it queues a redraw rather than drawing
        // now.
        this.indicatorView.postInvalidate();
    }
    
    public abstract ArrayList createAnimators();
    
    public abstract void drawIndicator(final Canvas p0, final Paint p1);
    
    // status index 0 starts stopped animators, 1 and 2 end running ones
    public final void setAnimationStatus(final int n) {
        if (this.animators != null) {
            // Only animators in the opposite state are touched, so calling twice with the same
            // status has no further effect; any status other than 0, 1 or 2 changes nothing.
            for (int size = this.animators.size(), i = 0; i < size; ++i) {
                final Animator animator = (Animator) this.animators.get(i);
                final boolean running = animator.isRunning();
                switch (n) {
                    case 0: {
                        if (!running) {
                            animator.start();
                            break;
                        }
                        break;
                    }
                    case 1: {
                        if (running) {
                            animator.end();
                            break;
                        }
                        break;
                    }
                    case 2: {
                        if (running) {
                            animator.end();
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }
}
