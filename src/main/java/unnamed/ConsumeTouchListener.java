/*
 * A View.OnTouchListener that returning true turns into a touch blocker: Android then skips the
 * view's own onTouchEvent, so clicks and scrolls on that view are swallowed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
   public final byte kind;

   public ConsumeTouchListener(byte kind) {
      this.kind = kind;
   }

   // every touch event is consumed, whatever the kind
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.kind) {
      case 0:
         return true;
      default:
         return true;
      }
   }
}
