/*
 * Saves the chosen number string as a ticket record for the model's lottery and issue. It then
 * shows the dialog that leads to the number library for that lottery.
 */
package unnamed;

import android.view.View;

public final class BetClickListener implements View.OnClickListener {
   public final CopyShareClickListener listener;
   public final String numbers;

   public BetClickListener(CopyShareClickListener listener, String numbers) {
      this.listener = listener;
      this.numbers = numbers;
   }

   @Override
   public void onClick(View v) {
      String lotteryKey = listener.model.lotteryKey;
      String issue = listener.model.issue;
      // A null issue is stored as an empty string, so the record never holds null for it.
      String issueText = issue == null ? "" : issue;
      // Only the key "jinuo" gets record type 10; every other key gets 0.
      int type = "jinuo".equals(lotteryKey) ? 10 : 0;

      TicketRecord record = new TicketRecord(type, lotteryKey, issueText, this.numbers);
      listener.model.numsDbManager.insertRecord(record);
      LotteryDialogs.showGotoNumberLibraryDialog(listener.model.getActivity(), listener.model.lotteryKey);
   }
}
