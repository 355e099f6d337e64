/*
 * Handles a tap on one dialog option: it always dismisses the dialog, and only when the option's
 * type differs from the fragment's current type does it update the label, store the type and call
 * applySelection.
 */
package unnamed;

import android.view.View;

public final class DialogOptionClickListener implements View.OnClickListener {

  public final int position;
  public final DialogHolder holder;
  public final OptionItem item;


  public DialogOptionClickListener(DialogHolder holder2, OptionItem item2, int clickedPosition) {
    this.holder = holder2;
    this.item = item2;
    this.position = clickedPosition;
  }

  @Override
  public void onClick(View view) {
    OptionFragment optionFragment = this.holder.fragment;
    optionFragment.dialogHolder.dialog.dismiss();
    if (optionFragment.selectedType != this.item.type) {
      // The label comes from the options list at position, not from item, so position must index
      // the same entry as item.
      optionFragment.selectedText.setText(((OptionItem) optionFragment.options.get(this.position)).label);
      optionFragment.selectedType = this.item.type;
      optionFragment.applySelection();
    }
  }
}
