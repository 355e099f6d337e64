/*
 * Moves two dots around the corners of a box inset width / 6 from the view edges, in mirrored
 * order. Each dot gets one x and one y animator, linear, endless and 2000 ms per loop, each with a
 * listener given the dot index and 0 for x or 1 for y.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class BouncingDotsDrawable extends BouncingDotsIndicator {
   @Override
   public final ArrayList createAnimators() {
      ArrayList animators = new ArrayList();

      for(int i = 0; i < 2; ++i) {
         // Both insets use the width. Sizes are read when the animators are built, so a view of
         // width 0 gives all-zero keyframes.
         float x = (float)(indicatorView.getWidth() / 6);
         float y = (float)(indicatorView.getWidth() / 6);
         // Dot 0 visits top-left, top-right, bottom-left, bottom-right and back; dot 1 starts at
         // bottom-right and runs the mirror path.
         ValueAnimator xAnimator = ValueAnimator.ofFloat(new float[]{x, indicatorView.getWidth() - x, x, indicatorView.getWidth() - x, x});
         ValueAnimator yAnimator = ValueAnimator.ofFloat(new float[]{y, y, indicatorView.getHeight() - y, indicatorView.getHeight() - y, y});
         if (i == 1) {
            xAnimator = ValueAnimator.ofFloat(new float[]{indicatorView.getWidth() - x, x, indicatorView.getWidth() - x, x, indicatorView.getWidth() - x});
            yAnimator = ValueAnimator.ofFloat(new float[]{indicatorView.getHeight() - y, indicatorView.getHeight() - y, y, y, indicatorView.getHeight() - y});
         }

         xAnimator.setDuration(2000L);
         xAnimator.setInterpolator(new LinearInterpolator());
         xAnimator.setRepeatCount(-1);
         xAnimator.addUpdateListener(new BouncingDotsUpdateListener(this, i, (byte)0));
         xAnimator.start();
         yAnimator.setDuration(2000L);
         yAnimator.setInterpolator(new LinearInterpolator());
         yAnimator.setRepeatCount(-1);
         yAnimator.addUpdateListener(new BouncingDotsUpdateListener(this, i, (byte)1));
         yAnimator.start();
         animators.add(xAnimator);
         animators.add(yAnimator);
      }

      return animators;
   }
}
