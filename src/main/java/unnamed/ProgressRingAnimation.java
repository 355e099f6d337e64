/*
 * Runs on each animation frame. It moves a CircleLoader's end, start and rotation values away from
 * their base values by eased amounts, then spins the owning RingProgressDrawable. Each loader
 * update is followed by redraw(), and the drawable is invalidated last so its new rotation is
 * drawn.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressRingAnimation extends Animation {
   public final RingProgressDrawable progressDrawable;
   public final CircleLoader ringState;

   public ProgressRingAnimation(RingProgressDrawable progressDrawable, CircleLoader ringState) {
      this.progressDrawable = progressDrawable;
      this.ringState = ringState;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      CircleLoader ring = this.ringState;
      // minArc is strokeWidth / (elapsedTime·2π) passed through toRadians. Example: strokeWidth 6
      // and elapsedTime 10 give 6 / 62.83 ≈ 0.0955, and after toRadians ≈ 0.00167.
      float minArc = (float)Math.toRadians(ring.strokeWidth / (ring.elapsedTime * 6.283185307179586));
      float sweepAngle = ring.sweepAngle;
      float startAngle = ring.startAngle;
      float rotationOffset = ring.rotationOffset;
      // The end offset rises from sweepAngle by up to 0.8 − minArc. The start offset below rises
      // from startAngle by up to 0.8. Each follows its own interpolator.
      ring.endOffset = RingProgressDrawable.endInterpolator.getInterpolation(interpolatedTime) * (0.8F - minArc) + sweepAngle;
      ring.redraw();
      ring.startOffset = RingProgressDrawable.startInterpolator.getInterpolation(interpolatedTime) * 0.8F + startAngle;
      ring.redraw();
      // At interpolatedTime 1 this value has moved 0.25 past rotationOffset.
      ring.animatedValue = 0.25F * interpolatedTime + rotationOffset;
      ring.redraw();
      RingProgressDrawable drawable = this.progressDrawable;
      // Example: rotationCount 2 at time 0.5 gives 2/5 · 720 + 0.5 · 144 = 288 + 72 = 360 degrees.
      drawable.rotation = drawable.rotationCount / 5.0F * 720.0F + interpolatedTime * 144.0F;
      drawable.invalidateSelf();
   }
}
