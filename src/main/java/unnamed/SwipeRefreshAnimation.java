/*
 * One Animation class with five behaviours picked by kind, each applied on every frame from the
 * interpolated time. Kinds 0 to 3 need a SwipeRefreshLayout target and any other kind needs a
 * CircleLoader, or the cast throws ClassCastException. Kind 0 raises animation progress from 0 to
 * 1, kind 1 lowers it from 1 to 0, and kind 3 passes the time to e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final byte kind;
    public final Object target;

    public SwipeRefreshAnimation(Object target, byte k) {
        this.kind = k;
        this.target = target;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((SwipeRefreshLayout)target).setAnimationProgress(interpolatedTime);
                return;
            case 1:
                ((SwipeRefreshLayout)target).setAnimationProgress(1.0f - interpolatedTime);
                return;
            case 2:
                SwipeRefreshLayout layout = (SwipeRefreshLayout)target;
                // The position moves from t toward v - |u| in proportion to time: t 0, v 100 and u
                // -40 at time 0.5 give 30. Subtracting r's top turns that position into the offset
                // delta.
                int targetEnd = layout.v - Math.abs(layout.u);
                int start = layout.t;
                layout.setTargetOffsetTopAndBottom(start + (int) ((targetEnd - start) * interpolatedTime) - layout.r.getTop());
                CircularProgressDrawable progressDrawable = layout.x;
                float f1 = 1.0f;
                float f2 = f1 - interpolatedTime;
                // The value is written only when it changes, but the drawable is redrawn on every
                // frame.
                if(f2 != progressDrawable.a.p) {
                    progressDrawable.a.p = f2;
                }
                progressDrawable.invalidateSelf();
                return;
            case 3:
                ((SwipeRefreshLayout)target).e(interpolatedTime);
                return;
            default:
                CircleLoader circleLoader = (CircleLoader)target;
                float startWithRotateOffset = circleLoader.rotationOffset;
                // floor(offset / 0.8) + 1, so rotationOffset 1.0 gives floor(1.25) + 1 = 2.
                float progressWithRotationSettled = (float) (Math.floor(startWithRotateOffset / 0.8f) + 1.0);
                float startAngle = circleLoader.startAngle;
                circleLoader.startOffset = ListUtils2.interpolate(circleLoader.sweepAngle, startAngle, interpolatedTime, startAngle);
                circleLoader.redraw();
                float offset = circleLoader.rotationOffset;
                circleLoader.animatedValue = ListUtils2.interpolate(progressWithRotationSettled, offset, interpolatedTime, offset);
                circleLoader.redraw();
                float f3 = 1.0f - interpolatedTime;
                if(f3 != circleLoader.progress) {
                    circleLoader.progress = f3;
                    circleLoader.redraw();
                }
        }
    }
}
