/*
 * Opens a dialog to choose between two flow modes when this action item is clicked. The stored
 * "flow_flag" boolean, read through CacheStore from the activity field, decides which check mark
 * shows first: the well mark when true, the spare mark when false. One WellSpareClickListener
 * handles taps on both rows. It gets both marks, the dialog, and a FlowModeClickListener that
 * wraps this item.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;

public final class FlowSettingClickListener extends ActionItem {

    public MoreFragmentActivityBase activity;

    public FlowSettingClickListener(String title, String describe, int resourceId) {
        super(title, describe, resourceId);
    }

    @Override
    public void onClick(View arg0) {
        // The activity field is read only when the item is clicked, so it has to be assigned
        // before the first click; the flag and the dialog both use it.
        final MoreFragmentActivityBase activity = this.activity;
        final boolean wifiUpdateStatus = CacheStore.getBoolean(activity, "flow_flag");
        final FlowModeClickListener flowModeClickListener = new FlowModeClickListener(this);

        final Dialog dialog = new Dialog(activity, R$style.common_dialog);
        dialog.setContentView(R$layout.dialog_flow);
        ImageView leftImageView = (ImageView) dialog.findViewById(R$id.well_right);
        ImageView rightImageView = (ImageView) dialog.findViewById(R$id.spare_right);

        if (wifiUpdateStatus) {
            leftImageView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
        } else {
            leftImageView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.VISIBLE);
        }

        WellSpareClickListener wifiAndMobileClickListener = new WellSpareClickListener(leftImageView, rightImageView, flowModeClickListener, dialog);
        dialog.findViewById(R$id.well).setOnClickListener(wifiAndMobileClickListener);
        dialog.findViewById(R$id.spare).setOnClickListener(wifiAndMobileClickListener);

        dialog.show();
    }

}
