package unnamed;

import android.view.View;

import com.pelmebex.banner.Banner;
import com.pelmebex.common.DoubleBallApplication;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Each kind selects one action in run(). Kinds 0 and 2 do nothing, 1 shows a toast, 3 sweeps the
 * executors, 4 removes the toast view, and any other kind removes the overlay view.
 */
public final class CleanupRunnable implements Runnable {
   public final byte kind;

   /**
    * The banner argument is not stored. Kind 0 makes run() return at once.
    */
   public CleanupRunnable(Banner banner) {
      this.kind = 0;
   }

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
      case 3:
         try {
            // iterate over a copy so shut down executors can be removed from the map
            Iterator iterator = (new ArrayList(((AbstractMap)SchedulerPurger.executorsByKey).keySet())).iterator();

            while(iterator.hasNext()) {
               ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)iterator.next();
               // Shut-down executors leave the map. Live ones only have their cancelled tasks
               // purged.
               if(executor.isShutdown()) {
                  SchedulerPurger.executorsByKey.remove(executor);
               } else {
                  executor.purge();
               }
            }
         } catch (Throwable e) {
            ErrorHandler.handle(e);
         }

         return;
      case 4:
         View toastView = ToastHolder.view;
         // A view with no parent is not attached, so removing it is skipped rather than attempted.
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

      if(overlayView.getParent() == null) {
         return;
      }

      FloatingWindowState.windowManager.removeViewImmediate(FloatingWindowState.overlayView);
   }

   /**
    * Kind 2 reports itself as "EmptyRunnable".
    */
   @Override
   public String toString() {
      String text;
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
