package unnamed;

import android.view.View;

import com.pelmebex.rank.dom.RankEntry;

/**
 * A master row of a RankListAdapter page: opens that master's prediction detail for the page's
 * lottery and category (free unless priced above zero) and counts the view, as CategoryRankFragment
 * does for its list rows.
 */
public final class RankItemClickListener implements View.OnClickListener {
    public final RankListAdapter adapter;
    public final int position;

    public RankItemClickListener(RankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RankEntry entry = (RankEntry) adapter.entries.get(position);
        String category = adapter.state != null ? adapter.state.sortKey : null;
        MasterPredictionFragment.startPredictionDetail(adapter.activity, adapter.lotteryCode, entry.user.id, !(entry.price > 0.0d),
                entry.user.name, entry.views + "", entry.user.icon, category,
                entry.recentResult + "    最近连中" + entry.recentHit + "期", entry.vTag);
        MasterApi.instance.getRankViews(entry.user.id, category);
    }
}
