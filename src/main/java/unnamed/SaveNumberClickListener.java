/*
 * On click, copies the dialog's input text into the fragment's issue field. It then saves all
 * numbers from the given adapter, shows a confirmation toast and dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelmebex.core.view.CommonDialog;

public final class SaveNumberClickListener implements View.OnClickListener {
   public final CommonDialog dialog;
   public final LotteryDetailAdapter entry;
   public final FilterResultFragment fragment;

   public SaveNumberClickListener(FilterResultFragment fragment, CommonDialog dialog, LotteryDetailAdapter entry) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.entry = entry;
   }

   @Override
   public void onClick(View view) {
      EditText input = this.dialog.contentsInput;

      String issue;
      // A null input field gives an empty issue, and the save still goes ahead.
      if (input == null) {
         issue = "";
      } else {
         issue = input.getText().toString();
      }

      fragment.issue = issue;
      this.fragment.saveAllNumbers(entry);
      AppUtils.showToastSafe("已成功保存选号,可到'号码库'查看", fragment.getContext());

      this.dialog.dismiss();
   }
}
