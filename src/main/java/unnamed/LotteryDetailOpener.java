/*
 * Opens the trend feature screen for the lottery shown in a result-detail fragment, in response to
 * a debounced click. It does nothing unless the fragment's lottery code maps to a game and the
 * fragment already holds a result with a config. The target screen is keyed by that config's code.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryDetailOpener extends DebouncedClickListener {

    public final LotteryResultDetailFragment fragment;

    public LotteryDetailOpener(LotteryResultDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick() {
        LotteryResultDetailFragment fragment = this.fragment;
        // Stops here when the lottery code does not resolve to a game, so no trend screen is
        // opened for it.
        if (TrendUtil.createGame(TrendUtil.findLotteryType(fragment.lotteryCode)) == null) {
            return;
        }
        LotteryResult result = fragment.lotteryResult;
        // Both the result and its config must be loaded, because the config's code becomes the
        // screen argument below.
        if (result == null || result.config == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // The fragment is named by class name and given no extra bundle; its one argument goes in
        // under "lottery_key".
        FragmentSpec spec = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
        spec.putString("lottery_key", fragment.lotteryResult.config.code);
        HostActivity.startFragmentSpec(activity, spec);
    }
}
