package unnamed;

import android.view.View;

/** BuyRecordFragment2's "more" button: shows the predicted-only/all masters filter below it. */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final BuyRecordFragment2 fragment;

    public MoreOptionsClickListener(BuyRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupMenu.showAsDropDown(view);
    }
}
