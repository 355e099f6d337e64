/*
 * Opens the detail screen for a clicked lottery result. The click first records the result's issue
 * on the owning adapter. It then packs the result into a FragmentSpec for
 * LotteryResultDetailFragment and starts it from the adapter host's activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryEntryClickListener implements View.OnClickListener {
    public final LotteryEntryAdapter owner;
    public final LotteryResult result;

    public LotteryEntryClickListener(LotteryEntryAdapter lotteryEntryAdapter, LotteryResult lotteryResult) {
        this.owner = lotteryEntryAdapter;
        this.result = lotteryResult;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LotteryEntryAdapter lotteryEntryAdapter = this.owner;
        LotteryResult lotteryResult = this.result;
        try {
            // Only the first click with a numeric issue sets lastPosition; once it is non-zero it
            // is kept. Issue "105" stores 105, while a non-numeric issue throws, is printed, and
            // leaves 0.
            if (lotteryEntryAdapter.lastPosition == 0) {
                lotteryEntryAdapter.lastPosition = Integer.parseInt(lotteryResult.issue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The whole result travels as a Parcelable. The lottery code and issue also go in as
        // separate strings under the keys "klk11c" and "kli11d".
        bundle.putParcelable("lottery_result", lotteryResult);
        FragmentActivity activity = lotteryEntryAdapter.host.getActivity();
        FragmentSpec fragmentSpec = new FragmentSpec(LotteryResultDetailFragment.class.getName(), null);
        LotteryConfig config = lotteryResult.config;
        fragmentSpec.title = config.name;
        fragmentSpec.putString("klk11c", config.code);
        fragmentSpec.putString("kli11d", lotteryResult.issue);
        fragmentSpec.putExtras(bundle);
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }
}
