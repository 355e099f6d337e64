/*
 * Click handler tied to a DrawListFragment and one LotteryType. On click it builds a FragmentSpec
 * naming TrendFeatureFragment and starts it in the fragment's activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryTrendClickListener implements View.OnClickListener {
    public final DrawListFragment host;

    public final LotteryType lotteryItem;

    public LotteryTrendClickListener(DrawListFragment host, LotteryType lotteryItem) {
        this.host = host;
        this.lotteryItem = lotteryItem;
    }

    @Override
    public void onClick(View view) {
        // Opens TrendFeatureFragment in the host activity for the clicked lottery.
        FragmentActivity activity = this.host.getActivity();

        String fragName = TrendFeatureFragment.class.getName();
        FragmentSpec fragmentSpec = new FragmentSpec(fragName, null);

        // The game code that TrendUtil builds from the clicked type is passed to the new fragment
        // as its lottery_key argument.
        String lotteryKey = TrendUtil.createGame(lotteryItem).code;
        fragmentSpec.putString("lottery_key", lotteryKey);
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }
}
