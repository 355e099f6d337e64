package unnamed;

import android.view.View;

public final class FinishActivityListener
implements View.OnClickListener {
    public final LotteryLiveFragment host;

    public FinishActivityListener(LotteryLiveFragment lotteryLiveFragment) {
        this.host = lotteryLiveFragment;
    }

    @Override
    public void onClick(View view) {
        // Finishes the object returned by host.getActivity(), closing that screen entirely.
        this.host.getActivity().finish();
    }
}
