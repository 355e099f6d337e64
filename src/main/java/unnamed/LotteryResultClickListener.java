/*
 * Binds one LotteryResult to a click handler, so each click on the view asks the
 * LotteryResultFragment to open the detail for that captured result.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

public final class LotteryResultClickListener implements View.OnClickListener {
    public final LotteryResultFragment presenter;
    public final LotteryResult lotteryResult;

    public LotteryResultClickListener(LotteryResultFragment presenter, LotteryResult lotteryResult) {
        this.presenter = presenter;
        this.lotteryResult = lotteryResult;
    }

    @Override
    public void onClick(View v) {
        this.presenter.openDetail(this.lotteryResult);
    }
}
