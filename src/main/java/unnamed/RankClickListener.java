/*
 * On click, gathers the fragment's master id, lottery key, issue and current prediction id into a
 * map tagged with business rank, then starts PreSingleBuyFragment for a result with price_detail
 * set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import mango.common.a.HostActivity;

public final class RankClickListener implements View.OnClickListener {
    public final CurrentForecastFragment fragment;

    public RankClickListener(CurrentForecastFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CurrentForecastFragment fragment = this.fragment;
        String s = String.valueOf(fragment.currentPrediction.predictId);
        String masterId = fragment.masterId;
        String lotteryKey = fragment.lotteryKey;
        String issueNo = fragment.issueNo;
        // Declared as HashMap because the Map interface is not Serializable, while putSerializable
        // needs a Serializable value.
        HashMap<String, String> map = new HashMap<>();
        map.put("master_id", masterId);
        map.put("lottery_key", lotteryKey);
        map.put("issue", issueNo);
        map.put("category_id", s);
        map.put("business", "rank");
        Bundle bundle = new Bundle();
        bundle.putBoolean("price_detail", true);
        bundle.putSerializable("data", map);
        // The result comes back under request code 2011, which the code handling the result must
        // match.
        HostActivity.startFragmentClassForResult(fragment.getActivity(), 2011, PreSingleBuyFragment.class, bundle);
    }
}
