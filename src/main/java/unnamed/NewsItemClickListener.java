/*
 * Each instance is bound to one row's game. A click builds a FragmentSpec for
 * SelectionNumberFragment that carries the game's code under lottery_key, and starts it from the
 * adapter host's activity.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.trend.TrendUtil;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

/**
 * A game row of the number-picking list (NumberTrendFragment): opens that game's number
 * selection pages.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    public final TrendUtil.LotteryGame game;

    public NewsItemClickListener(NewsListAdapter adapter, TrendUtil.LotteryGame game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", game.code);
        // The activity is looked up through adapter.host when the click happens, not when the
        // listener is built.
        HostActivity.startFragmentSpec(adapter.host.getActivity(), spec);
    }
}
