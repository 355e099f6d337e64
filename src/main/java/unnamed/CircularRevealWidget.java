/*
 * Declares what a view offers for a circular reveal: reveal info, a scrim color and an overlay
 * drawable, each with getter or setter, plus a drawing hook taking a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
   void a();

   void h();

   void i(Canvas canvas);

   int getCircularRevealScrimColor();

   RevealInfo getRevealInfo();

   boolean j();

   void setCircularRevealOverlayDrawable(Drawable drawable);

   void setCircularRevealScrimColor(int color);

   void setRevealInfo(RevealInfo revealInfo);
}
