/*
 * Click listener that opens the trend page for the fragment's lottery key. The key is read when
 * the click happens, not when the listener is built.
 */
package unnamed;

import android.view.View;

public final class LookOldListenerNoDetail implements View.OnClickListener {
    public final LotteryResultFragment fragment;

    public LookOldListenerNoDetail(LotteryResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override
    public void onClick(View v) {
        LotteryResultFragment resultFragment = this.fragment;
        resultFragment.openTrendPage(resultFragment.lotteryKey);
    }
}
