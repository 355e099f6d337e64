package unnamed;

import android.os.Vibrator;
import android.view.View;

import com.pelmebex.core.view.NumsView;

public final class NumsClickListener2 implements View.OnClickListener {

    public final SubmitPresenter host;

    public final NumsView numsView;

    public NumsClickListener2(SubmitPresenter host, NumsView numsView) {
        super();
        this.host = host;
        this.numsView = numsView;
    }

    @Override
    public void onClick(View view) {
        // The host field must hold a NumberPickPresenter, or this assignment fails.
        NumberPickPresenter host = this.host;

        // For "jinuo" the set index is the popup position minus one, so position 1 gives set 0.
        // Other lotteries always use set 0.
        if ("jinuo".equals(host.lotteryInfo.key)) {
            numsView.setNumbers(NumberPickPresenter.buildNumbers(host.numberPopup.position - 1, host.numberConfig));
        } else {
            numsView.setNumbers(NumberPickPresenter.buildNumbers(0, host.numberConfig));
        }

        Vibrator vibrator = host.vibrator;

        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
