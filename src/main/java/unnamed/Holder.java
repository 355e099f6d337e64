/*
 * Only keeps a final reference to the SnackbarManager given at construction.
 */
package unnamed;

public final class Holder {
   public final SnackbarManager owner;

   public Holder(SnackbarManager snackbarManager) {
      this.owner = snackbarManager;
   }
}
