/*
 * Draws a quarter-circle corner scaled by interpolation; radius 10 and interpolation 0.5 give a
 * 10-by-10 arc box.
 */
package unnamed;

public final class RoundedEndPath extends CornerShape {
   @Override
   public final void buildPath(PathRecorder path, float interpolation, float radius) {
      float start = radius * interpolation;
      path.reset(start, 180.0F, 90.0F);
      float diameter = radius * 2.0F * interpolation;
      path.addArc(0.0F, 0.0F, diameter, diameter, 180.0F, 90.0F);
   }
}
