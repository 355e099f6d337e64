package unnamed;

import android.widget.PopupWindow;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

/**
 * Closing one of a number-selection page's choice popups: kind 0 is the random-lines popup (its
 * button then shows the chosen count), kind 1 the ball-count popup (its button then shows
 * "red+blue", or the keno pick); the page is then refilled with the new choice.
 */
public final class SelectionPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NumberSelectionFragment fragment;
    public final byte kind;

    public SelectionPopupDismissListener(NumberSelectionFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (kind == 0) {
            fragment.randNumView.setText(fragment.getResources().getString(R.string.selection_amount,
                    String.valueOf(fragment.selectionPopup.amount)));
        } else if ("快乐8".equals(TrendUtil.getDisplayName(fragment.lotteryInfo.code))) {
            fragment.selectNumView.setText(" " + AppUtils.numberToChinese(fragment.numberPopup.amount, false) + " ");
        } else {
            fragment.selectNumView.setText(fragment.numberPopup.amount + "+" + fragment.numberPopup.variant);
        }
        fragment.resetAndRefill();
    }
}
