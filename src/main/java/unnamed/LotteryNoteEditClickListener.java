/*
 * Opens a dialog with the dialog_lottery_note_edit layout over the fragment's activity and wires
 * its delete button. The button's listener combines the dialog with an OnClickDelegate built from
 * this listener, so the fragment and TicketRecord held here can be reached when delete is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

public final class LotteryNoteEditClickListener implements View.OnClickListener {
   public final LotteryDiaryFragment fragment;
   public final TicketRecord callback;

   public LotteryNoteEditClickListener(LotteryDiaryFragment fragment, TicketRecord callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      FragmentActivity activity = this.fragment.getActivity();
      OnClickDelegate delegate = new OnClickDelegate(this);
      Dialog dialog = new Dialog(activity, R.style.common_dialog);
      DelegatingDismissClickListener listener = new DelegatingDismissClickListener(delegate, dialog);
      // setContentView must come before findViewById. Before it, btn_delete cannot be found and
      // setOnClickListener would be called on null.
      dialog.setContentView(R.layout.dialog_lottery_note_edit);
      dialog.findViewById(R.id.btn_delete).setOnClickListener(listener);
      dialog.show();
   }
}
