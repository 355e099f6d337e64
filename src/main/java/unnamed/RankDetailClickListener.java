/*
 * Click handler that opens PredictionBuyFragment for the forecast's upcoming issue, passing the
 * fragment's master and lottery key plus the current user's id. It reads these values at click
 * time rather than at construction, so changes to the fragment's fields before the click are
 * picked up.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.core.domain.User;

import java.util.HashMap;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class RankDetailClickListener implements View.OnClickListener {
    public final CurrentForecastBean forecast;
    public final PredictionInfoFragment fragment;

    public RankDetailClickListener(PredictionInfoFragment fragment, CurrentForecastBean forecast) {
        this.fragment = fragment;
        this.forecast = forecast;
    }


    @Override
    public void onClick(View view) {
        String masterId = fragment.masterId;
        String lotteryKey = fragment.lotteryKey;
        String issue = forecast.willIssue;
        String userId = User.getCurrentUser().id;

        Bundle arguments = new Bundle();
        arguments.putBoolean("price_detail", true);
        // The same master, lottery and issue values also travel in a serializable map under data,
        // alongside the flat string extras added below.
        arguments.putSerializable("data", makeRankDetailData(masterId, lotteryKey, issue));
        FragmentActivity activity = fragment.getActivity();
        FragmentSpec spec = new FragmentSpec(PredictionBuyFragment.class.getName(), null);
        spec.putExtras(arguments);
        spec.putString("type", "预测结果");
        spec.putString("lottery_key", lotteryKey);
        spec.putString("issue", issue);
        spec.putString("category_id", "");
        spec.putString("user_id", userId);
        // Launches for a result with request code 2011, so the caller's result handling must match
        // that code.
        HostActivity.startFragmentSpecForResult(activity, 2011, spec);
    }

    private HashMap<String, Object> makeRankDetailData(String masterId, String lotteryKey, String issue) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("master_id", masterId);
        data.put("lottery_key", lotteryKey);
        data.put("issue", issue);
        data.put("category_id", "");
        data.put("first_page", "预测结果");
        data.put("business", "rank");

        return data;
    }
}
