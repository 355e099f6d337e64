/*
 * Opens a new PredictionLeadDialog over the owner's activity and lead data on every click of the
 * attached view.
 */
package unnamed;

import android.view.View;

public final class ActionDialogClickListener implements View.OnClickListener {
   public final PredictionActivity owner;

   public ActionDialogClickListener(PredictionActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      PredictionLeadDialog dialog = new PredictionLeadDialog(owner.getActivity(), owner.leadData);
      dialog.show();
   }
}
