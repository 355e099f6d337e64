/*
 * Runs one action picked by a byte that is fixed in the constructor. run() either shows a toast
 * through the application context or detaches a view from a window manager held in static state
 * (ToastHolder or FloatingWindowState). A removal is skipped when the static view is null or has
 * no parent, so running a removal a second time returns without calling the window manager.
 * toString reports kind 2 under its own name.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.DoubleBallApplication;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Each kind selects one action in run(). Kinds 0 and 2 do nothing, 1 shows a toast, 4 removes the
 * toast view, and any other kind removes the overlay view.
 */
public final class CleanupRunnable implements Runnable {
   public final byte kind;

   private final void idleStepOne() {
   }

   private final void idleStepTwo() {
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         return;
      case 1:
         AppUtils.showToastSafe("缓存清除失败", DoubleBallApplication.instance.getApplicationContext());
         return;
      case 2:
         return;
      case 4:
         View toastView = ToastHolder.view;
         // A view without a parent is not attached, so removeViewImmediate is only reached for a
         // view that is still in its window.
         if(toastView == null || toastView.getParent() == null) {
            return;
         }

         ToastHolder.windowManager.removeViewImmediate(ToastHolder.view);
         return;
      }

      View overlayView = FloatingWindowState.overlayView;
      if(overlayView == null) {
         return;
      }

      // Same guard as the toast case: only an attached overlay is removed.
      if(overlayView.getParent() == null) {
         return;
      }

      FloatingWindowState.windowManager.removeViewImmediate(FloatingWindowState.overlayView);
   }

   @Override
   public String toString() {
      String text;
      // Kind 2 prints as "EmptyRunnable", which matches its empty branch in run(). Every other
      // kind uses Object's default text.
      if(this.kind != 2) {
         text = super.toString();
      } else {
         text = "EmptyRunnable";
      }

      return text;
   }

   public CleanupRunnable(byte kind) {
      this.kind = kind;
   }
}
