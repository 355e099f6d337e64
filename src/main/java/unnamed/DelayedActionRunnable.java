/*
 * Forwards to a DelayedActionTarget chosen at construction. Kind 0 calls applyState(false), and
 * any other kind calls performAction(). It keeps no state beyond its two final fields, so one
 * instance can be posted more than once.
 */
package unnamed;

public final class DelayedActionRunnable implements Runnable {

   public final byte kind;
   public final DelayedActionTarget target;

   public DelayedActionRunnable(DelayedActionTarget target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      byte currentKind = this.kind;
      DelayedActionTarget currentTarget = this.target;
      switch(currentKind) {
      case 0:
         currentTarget.applyState(false);
         return;
      default:
         currentTarget.performAction();
      }
   }
}
