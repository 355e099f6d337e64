/*
 * Handles a tap on one charge option. The popup always closes. Only when the option's type differs
 * from chargeIndex does it update the label, store the new index, reload data and refresh the
 * option list.
 */
package unnamed;

import android.view.View;

public final class SelectItemClickListener implements View.OnClickListener {
    public final OptionAdapter dialog;
    public final OptionItem item;
    public final int position;

    public SelectItemClickListener(OptionAdapter dialog, OptionItem item, int position) {
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        FilteredRankDetailFragment fragment = this.dialog.fragment;
        fragment.chargePopup.popup.dismiss();
        if (fragment.chargeIndex != this.item.type) {
            // The label text comes from chargeOptions at the clicked position, not from item
            // itself.
            fragment.chargeText.setText(((OptionItem) fragment.chargeOptions.get(this.position)).value);
            fragment.chargeIndex = this.item.type;
            fragment.refreshData();
            fragment.chargeOptionAdapter.notifyDataSetChanged();
        }
    }
}
