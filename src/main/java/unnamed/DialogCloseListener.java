package unnamed;

import android.view.View;

/**
 * The close button of the points exchange dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final PointsExchangeFragment fragment;

    public DialogCloseListener(PointsExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.exchangeDialog.dismiss();
    }
}
