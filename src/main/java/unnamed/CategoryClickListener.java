/*
 * Builds a fragment spec for the clicked prediction rank and starts it in the host activity. The
 * lottery key and rank type come from the grid fragment that owns the adapter, and the rank
 * supplies the id and name.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.util.SysInfo;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

/**
 * Opens the rank of one prediction kind from the prediction rank grid, as RankGridItemClickListener
 * does from the rank grid.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryRankAdapter adapter;
    public final PredictionRank rank;

    public CategoryClickListener(CategoryRankAdapter adapter, PredictionRank rank) {
        this.adapter = adapter;
        this.rank = rank;
    }

    @Override
    public void onClick(View v) {
        PredictionRankGridFragment fragment = adapter.owner;
        FragmentActivity activity = fragment.getActivity();
        // One package name value picks PredictionRankDetailFragment and every other value picks
        // FilteredRankDetailFragment; both get the same arguments.
        String className = SysInfo.packageName.equals("oppo")
                ? PredictionRankDetailFragment.class.getName() : FilteredRankDetailFragment.class.getName();
        FragmentSpec fragmentSpec = new FragmentSpec(className, null);
        fragmentSpec.putString("lottery_key", fragment.lotteryKey);
        // putInt takes the value first and the key second, the reverse of putString.
        fragmentSpec.putInt(rank.id, "predict_id");
        fragmentSpec.putString("sub_title", TrendUtil.getDisplayName(fragment.lotteryKey) + "-" + rank.name);
        fragmentSpec.putInt(fragment.rankType, "rank_type");
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }
}
