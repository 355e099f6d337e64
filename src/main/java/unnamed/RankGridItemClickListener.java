/*
 * Each click builds a FragmentSpec from the clicked row's id and name plus the fragment's lottery
 * key and rank type, then starts it through HostActivity.startFragmentSpec.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.util.SysInfo;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

/**
 * Opens a detail screen for predictItem through HostActivity. Both branches pass the same four
 * extras. Only the target fragment differs, chosen by SysInfo.packageName.
 */
public final class RankGridItemClickListener implements View.OnClickListener {
    /**
     * Supplies the fragment whose activity, lotteryKey and type every click reads.
     */
    public final RankGridAdapter holder;
    /**
     * Fixed when the listener is built, so each row needs its own listener to open its own item.
     */
    public final RankGridItem predictItem;

    public RankGridItemClickListener(RankGridAdapter holder, RankGridItem predictItem) {
        this.holder = holder;
        this.predictItem = predictItem;
    }

    @Override
    public void onClick(View v) {
        RankGridFragment context = holder.fragment;
        // Only the exact value "oppo" picks PredictionRankDetailFragment. Any other value goes to
        // FilteredRankDetailFragment.
        if( SysInfo.packageName.equals("oppo")){
            FragmentActivity activity = context.getActivity();
            FragmentSpec fragmentSpec = new FragmentSpec(PredictionRankDetailFragment.class.getName(), null);
            fragmentSpec.putString("lottery_key", context.lotteryKey);
            // putInt takes the value first and the key second.
            fragmentSpec.putInt(predictItem.id, "predict_id");
            // The subtitle joins the lottery's display name and the item name with a hyphen, so
            // display name X and item name Y give "X-Y".
            fragmentSpec.putString("sub_title", TrendUtil.getDisplayName(context.lotteryKey)+"-"+predictItem.name);
            // The rank type comes from the fragment, not the item, so every row of one grid sends
            // the same value.
            fragmentSpec.putInt(context.type, "rank_type");
            HostActivity.startFragmentSpec(activity, fragmentSpec);
        }else {
            FragmentActivity activity = context.getActivity();
            FragmentSpec fragmentSpec = new FragmentSpec(FilteredRankDetailFragment.class.getName(), null);
            fragmentSpec.putString("lottery_key", context.lotteryKey);
            fragmentSpec.putInt(predictItem.id, "predict_id");
            fragmentSpec.putString("sub_title", TrendUtil.getDisplayName(context.lotteryKey)+"-"+predictItem.name);
            fragmentSpec.putInt(context.type, "rank_type");
            HostActivity.startFragmentSpec(activity, fragmentSpec);
        }
    }
}
