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
        // host.extra must be a PredictionRankFragment3; anything else throws ClassCastException.
        PredictionRankFragment3 predictionRankFragment3 = (PredictionRankFragment3) this.host.extra;
        FragmentActivity activity = predictionRankFragment3.getActivity();
        FragmentSpec fragmentSpec = new FragmentSpec(RankPagerFragment.class.getName(), null);
        fragmentSpec.putString("lottery_key", predictionRankFragment3.lotteryKey);
        // The subtitle is the game's display name, a hyphen, then the ranking title.
        fragmentSpec.putString("subTitle", TrendUtil.getDisplayName(predictionRankFragment3.lotteryKey) + "-" + this.info.title);
        fragmentSpec.putInt(this.info.rank, "predictId");
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }
}
