/*
 * Interpolator computing (t − 1)^5 + 1, an ease-out curve that moves fast at the start and
 * flattens near the end.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
   public final byte kind;

   public EaseOutQuintInterpolator(byte kind) {
      this.kind = kind;
   }

   @Override
   public final float getInterpolation(float input) {
      switch(this.kind) {
      default:
         // Example: t = 0.5 gives (−0.5)^5 + 1 = 0.96875. t = 0 gives 0 and t = 1 gives 1.
         float shifted = input - 1.0F;
         return shifted * shifted * shifted * shifted * shifted + 1.0F;
      }
   }
}
