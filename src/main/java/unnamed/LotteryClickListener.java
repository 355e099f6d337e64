/*
 * On click, opens RankPagerFragment through HostActivity for the owning rank fragment's lottery
 * key, passing a subtitle and the group's category id.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryClickListener implements View.OnClickListener {
    public final MultiTypeAdapter4 owner;
    public final RankGroup info;

    @Override
    public void onClick(View view) {
        // owner.extra must be a WeekMonthRankGridFragment, or the cast fails.
        WeekMonthRankGridFragment rankFragment = (WeekMonthRankGridFragment) owner.extra;
        FragmentActivity activity = rankFragment.getActivity();
        FragmentSpec fragmentSpec = new FragmentSpec(RankPagerFragment.class.getName(), null);
        fragmentSpec.putString("lottery_key", rankFragment.lotteryKey);
        // The subtitle is the display name, a hyphen, then the category name, so X and Y give X-Y.
        StringBuilder sb = new StringBuilder();
        sb.append(TrendUtil.getDisplayName(rankFragment.lotteryKey));
        sb.append("-");
        sb.append(info.categoryName);
        fragmentSpec.putString("subTitle", sb.toString());
        // putInt takes the value first and the key second.
        fragmentSpec.putInt(info.categoryId, "predictId");
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }

    public LotteryClickListener(MultiTypeAdapter4 owner, RankGroup info) {
        this.owner = owner;
        this.info = info;
    }
}
