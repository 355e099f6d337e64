/*
 * Finishes one move animation for CustomItemAnimator. A cancel puts the view back on each axis
 * that moved. The end detaches the listener, reports the holder finished, drops it from
 * moveAnimations and then lets the animator check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
   public final androidx.recyclerview.widget.w holder;
   public final ViewPropertyAnimator animation;
   public final CustomItemAnimator itemAnimator;
   public final int deltaX;
   public final int deltaY;
   public final View itemView;

   public ItemAnimationListener(CustomItemAnimator itemAnimator, androidx.recyclerview.widget.w holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator animation) {
      super();
      this.itemAnimator = itemAnimator;
      this.holder = holder;
      this.deltaX = deltaX;
      this.itemView = itemView;
      this.deltaY = deltaY;
      this.animation = animation;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Only axes with a non-zero delta were translated, so only those are reset to 0.
      int deltaX = this.deltaX;
      View view = this.itemView;
      if (deltaX != 0) {
         view.setTranslationX(0.0F);
      }

      if (this.deltaY != 0) {
         view.setTranslationY(0.0F);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // A ViewPropertyAnimator keeps its listener for later animations of the same view, so the
      // listener is cleared here. The holder is removed before dispatchFinishedWhenDone runs, so
      // that call sees moveAnimations without this holder.
      this.animation.setListener(null);
      CustomItemAnimator owner = this.itemAnimator;
      androidx.recyclerview.widget.w holder = this.holder;
      owner.dispatchAnimationFinished(holder);
      owner.moveAnimations.remove(holder);
      owner.dispatchFinishedWhenDone();
   }
}
