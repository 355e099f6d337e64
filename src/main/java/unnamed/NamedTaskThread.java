/*
 * Runs AppUtils.readUrlToString on taskName in its own thread, printing any throwable and ignoring
 * any return value.
 */
package unnamed;

public final class NamedTaskThread extends Thread {
   public final String taskName;

   public NamedTaskThread(String taskName) {
      super();
      this.taskName = taskName;
   }

   @Override
   public final void run() {
      try {
         AppUtils.readUrlToString(this.taskName);
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }
}
