/*
 * Two static helpers size a shadow corner from a radius and offset, adding a share of the offset
 * only when the edge flag is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
   public static final double COS_45 = Math.cos(Math.toRadians(45.0));

   public static float computeOffsetRadius(float radius, float offset, boolean originalRadiusOffsetEdge) {
      if (originalRadiusOffsetEdge) {
         // (1 - COS_45) is about 0.293, so radius 4 and offset 10 give about 6.93 here and about
         // 8.93 from computeEdgeSize; with the flag off they give 4 and 6.
         return (float) (((1 - COS_45) * offset) + radius);
      }
      return radius;
   }

   public static float computeEdgeSize(float radius, float offset, boolean originalRadiusOffsetEdge) {
      if (originalRadiusOffsetEdge) {
         return (float) (((1 - COS_45) * offset) + (radius * 1.5f));
      }
      return radius * 1.5f;
   }
}
