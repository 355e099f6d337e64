/*
 * Fades the alpha of a SwipeRefreshLayout's progress drawable linearly from fromAlpha to toAlpha
 * as the animation's interpolated time runs from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int fromAlpha;
    public final short toAlpha;

    public RefreshAnimation(SwipeRefreshLayout layout, int fromAlpha, int toAlpha) {
        super();
        this.layout = layout;
        this.fromAlpha = fromAlpha;
        // toAlpha is narrowed to short, and alpha values from 0 to 255 fit without loss.
        this.toAlpha = (short) toAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        CircularProgressDrawable progress = this.layout.x;
        int from = this.fromAlpha;
        // Linear blend: from 76 to 255 at time 0.5 gives 179 * 0.5 + 76 = 165.5, which truncates
        // to 165.
        progress.setAlpha((int) ((this.toAlpha - from) * interpolatedTime + from));
    }
}
