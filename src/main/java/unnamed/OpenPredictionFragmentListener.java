/*
 * On click, opens RankPagerFragment in HostActivity from the grid fragment held by the adapter,
 * passing the lottery key, a subtitle and the ranking's rank.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class OpenPredictionFragmentListener implements View.OnClickListener {
    public final MultiTypeAdapter4 host;
    public final RankingData info;

    public OpenPredictionFragmentListener(MultiTypeAdapter4 multiTypeAdapter4, RankingData rankingData) {
        this.host = multiTypeAdapter4;
        this.info = rankingData;
    }

    @Override
    public void onClick(View view) {
        // host.extra must be a PeriodRankGridFragment; anything else throws ClassCastException.
        PeriodRankGridFragment rankFragment = (PeriodRankGridFragment) this.host.extra;
        FragmentActivity activity = rankFragment.getActivity();
        FragmentSpec fragmentSpec = new FragmentSpec(RankPagerFragment.class.getName(), null);
        fragmentSpec.putString("lottery_key", rankFragment.lotteryKey);
        // The subtitle joins the lottery's display name and the ranking title with a dash, e.g.
        // name X and title Weekly give X-Weekly.
        fragmentSpec.putString("subTitle", TrendUtil.getDisplayName(rankFragment.lotteryKey) + "-" + this.info.title);
        // Here the value comes before the key name, the reverse of the putString calls.
        fragmentSpec.putInt(this.info.rank, "predictId");
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }
}
