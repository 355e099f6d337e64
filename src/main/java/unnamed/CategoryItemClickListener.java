/*
 * Opens a screen for a tapped lottery item row, choosing it by the item config's type:
 * recommendations (1), number selection (2), draw history for a result (3), rules (4), trend
 * feature (5), or one of two list modes (8 and 9). Most targets read the lottery code from the
 * item's first result, but types 8 and 9 pass the config's lotteryKey instead. Every launch goes
 * through HostActivity using the adapter's context. Any other type ignores the click.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.util.ItemConfig;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final LotteryItem item;
    public final LotteryItemByCategoryRecyclerAdapter adapter;
    public final ItemConfig config;

    public CategoryItemClickListener(LotteryItemByCategoryRecyclerAdapter adapter, ItemConfig config, LotteryItem item) {
        this.adapter = adapter;
        this.config = config;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Read up front but used only by types 8 and 9; every other branch takes its code from
        // item.firstResult.config.
        String lotteryKey = this.config.lotteryKey;
        int type = this.config.type;
        // Type 5 falls to the else branch at the end, which opens the trend feature screen.
        if (type != 5) {
            switch (type) {
                case 1:
                    Bundle bundle = new Bundle();
                    // Each target reads its own argument key, so these keys differ between
                    // branches: "lotterykey" here, "lottery_key" for types 2 and 5, and "klk11c"
                    // for type 3.
                    bundle.putString("lotterykey", this.item.firstResult.config.code);
                    HostActivity.startFragmentClass(this.adapter.context, RecommendFragment.class, bundle);
                    return;
                case 2:
                    FragmentSpec fragmentSpec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
                    fragmentSpec.putString("lottery_key", this.item.firstResult.config.code);
                    HostActivity.startFragmentSpec(this.adapter.context, fragmentSpec);
                    return;
                case 3:
                    // The adapter's context must be an Activity here, or the cast throws;
                    // startFragmentSpecForResult needs an Activity and uses request code 0.
                    Activity activity = (Activity) this.adapter.context;
                    FragmentSpec historySpec = new FragmentSpec(DrawHistoryFragment.class.getName(), null);
                    // The history screen's title is the display name looked up from the lottery
                    // code.
                    historySpec.title = TrendUtil.getDisplayName(this.item.firstResult.config.code);
                    historySpec.putString("klk11c", this.item.firstResult.config.code);
                    HostActivity.startFragmentSpecForResult(activity, 0, historySpec);
                    return;
                case 4:
                    // The rules screen is opened with no arguments, so it gets no lottery context.
                    HostActivity.startFragmentClass(this.adapter.context, LotteryRulesFragment.class, null);
                    return;
                case 8:
                    Bundle firstTypeArgs = new Bundle();
                    // Types 8 and 9 open the same list fragment and differ only in this "type"
                    // argument: 0 for type 8 and 1 for type 9.
                    firstTypeArgs.putInt("type", 0);
                    firstTypeArgs.putString("lotteryKey", lotteryKey);
                    HostActivity.startFragmentClass(this.adapter.context, TuzimiListFragment.class, firstTypeArgs);
                    return;
                case 9:
                    Bundle secondTypeArgs = new Bundle();
                    secondTypeArgs.putInt("type", 1);
                    secondTypeArgs.putString("lotteryKey", lotteryKey);
                    HostActivity.startFragmentClass(this.adapter.context, TuzimiListFragment.class, secondTypeArgs);
                    return;
                // Types 6, 7 and any unlisted value do nothing.
                default:
                    return;
            }
        } else {
            FragmentSpec trendSpec = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
            trendSpec.putString("lottery_key", this.item.firstResult.config.code);
            HostActivity.startFragmentSpec(this.adapter.context, trendSpec);
        }
    }
}
