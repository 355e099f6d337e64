package unnamed;

import android.os.Vibrator;
import android.view.View;

import com.pelmebex.core.view.NumsView;

/**
 * The shake icon of SubmitPresenter's blue row: refills the row at random with the second
 * column's minimum count and vibrates for 50 ms.
 */
public final class BlueRowListener implements View.OnClickListener {
    public final SubmitPresenter host;
    public final NumsView numsView;

    public BlueRowListener(SubmitPresenter host, NumsView numsView) {
        this.host = host;
        this.numsView = numsView;
    }

    @Override
    public void onClick(View view) {
        numsView.randomSelect(NumberSelectionFragment.secondItemStart(host.currentBet));
        Vibrator vibrator = host.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
