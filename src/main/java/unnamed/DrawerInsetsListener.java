/*
 * Hands window insets to a DrawerLayout, records whether a top inset is present, turns off drawing
 * only when there is no top inset and no background, and returns the insets with the system window
 * part consumed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      DrawerLayout layout = (DrawerLayout)view;
      int insetTop = insets.getSystemWindowInsetTop();
      boolean hasTopInset = false;
      if(insetTop > 0) {
         hasTopInset = true;
      }

      layout.v = insets;
      layout.w = hasTopInset;
      boolean willNotDraw;
      // Drawing stays enabled whenever a top inset exists or a background is set.
      if(!(layout.w) && layout.getBackground() == null) {
         willNotDraw = true;
      } else {
         willNotDraw = false;
      }

      layout.setWillNotDraw(willNotDraw);
      layout.requestLayout();
      // Returns the consumed copy, so the system window insets are not passed on as still pending.
      WindowInsets consumed = insets.consumeSystemWindowInsets();
      return consumed;
   }
}
