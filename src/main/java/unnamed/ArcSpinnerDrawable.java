/*
 * Draws two pairs of opposite quarter arcs, scaled by scale and turned by rotation for the outer
 * pair or -rotation for the inner pair. createAnimators starts two endless one-second animators,
 * one from 1 to 0.6 and back and one from 0 to 360 degrees, each with an ArcSpinnerUpdateListener
 * on this drawable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class ArcSpinnerDrawable extends IndicatorAnimator {
   public float scale = 1.0F;
   public float rotation;

   @Override
   public final ArrayList createAnimators() {
      ArrayList animators = new ArrayList();
      // A repeat count of -1 is ValueAnimator.INFINITE, and both animators are already running
      // when the list is returned.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.6F, 1.0F});
      scaleAnimator.setDuration(1000L);
      scaleAnimator.setRepeatCount(-1);
      scaleAnimator.addUpdateListener(new ArcSpinnerUpdateListener(this, (byte) 0));
      scaleAnimator.start();
      ValueAnimator angleAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 180.0F, 360.0F});
      angleAnimator.setDuration(1000L);
      angleAnimator.setRepeatCount(-1);
      angleAnimator.addUpdateListener(new ArcSpinnerUpdateListener(this, (byte) 1));
      angleAnimator.start();
      animators.add(scaleAnimator);
      animators.add(angleAnimator);
      return animators;
   }

   @Override
   public final void drawIndicator(Canvas canvas, Paint paint) {
      paint.setStrokeWidth(3.0F);
      paint.setStyle(Paint.Style.STROKE);
      // Half the view size is computed in int before the cast, so a 101-pixel width gives 50; the
      // arcs are inset 12 pixels from this box.
      float outRadius = (float)(indicatorView.getWidth() / 2);
      float outRadiusY = (float)(indicatorView.getHeight() / 2);
      canvas.save();
      canvas.translate(outRadius, outRadiusY);
      float targetScale = this.scale;
      canvas.scale(targetScale, targetScale);
      canvas.rotate(this.rotation);
      float[] startAngles = new float[]{135.0F, -45.0F};

      int i;
      for(i = 0; i < 2; ++i) {
         float padding = 12.0F;
         canvas.drawArc(new RectF(-outRadius + padding, -outRadiusY + padding, outRadius - padding, outRadiusY - padding), startAngles[i], 90.0F, false, paint);
      }

      canvas.restore();
      canvas.translate(outRadius, outRadiusY);
      targetScale = this.scale;
      canvas.scale(targetScale, targetScale);
      canvas.rotate(-this.rotation);
      startAngles = new float[]{225.0F, 45.0F};

      for(i = 0; i < 2; ++i) {
         float padding = 12.0F;
         // The inner box is the half-size divided by 1.8, followed by the same 12-pixel inset.
         canvas.drawArc(new RectF(-outRadius / 1.8F + padding, -outRadiusY / 1.8F + padding, outRadius / 1.8F - padding, outRadiusY / 1.8F - padding), startAngles[i], 90.0F, false, paint);
      }

   }
}
