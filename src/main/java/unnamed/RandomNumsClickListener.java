package unnamed;

import android.os.Vibrator;
import android.view.View;

import com.pelmebex.core.view.NumsView;

public final class RandomNumsClickListener implements View.OnClickListener {

    public final SubmitPresenter host;

    public final NumsView numsView;

    public RandomNumsClickListener(SubmitPresenter host, NumsView numsView) {
        super();
        this.host = host;
        this.numsView = numsView;
    }

    @Override
    public void onClick(View view) {
        SubmitPresenter host = this.host;

        // For "jinuo" the column is the popup amount minus one, so amount 1 gives column 0. Other
        // lotteries always use column 0. The row is refilled with that column's minimum count.
        if ("jinuo".equals(host.lotteryInfo.code)) {
            numsView.randomSelect(NumberSelectionFragment.rangeStart(host.numberPopup.amount - 1, host.currentBet));
        } else {
            numsView.randomSelect(NumberSelectionFragment.rangeStart(0, host.currentBet));
        }

        Vibrator vibrator = host.vibrator;

        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
