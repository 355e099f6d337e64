/*
 * Handles a tap on one cell of a LotteryKeyGridAdapter grid. It stores the tapped key as the
 * selection, repaints the grid and colors the holder's name text. Through the adapter's
 * CodecHolder it then resets the owning fragment to that lottery. Either fragment type toggles
 * expanded, hides its grid, saves the key, retitles using pair.primary as a View, clears its list
 * and reloads favorites from page 0.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

public final class LotteryItemClickListener implements View.OnClickListener {

    public final LotteryKeyGridAdapter adapter;

    public final int position;


    public final CategoryViewHolder highlighter;

    public LotteryItemClickListener(LotteryKeyGridAdapter adapter, int position, CategoryViewHolder highlighter) {

       this.adapter=adapter;
       this.position=position;
       this.highlighter=highlighter;

    }

    @Override
    public void onClick(View view) {
        LotteryKeyGridAdapter adapter = this.adapter;
        // position indexes keyList here but the fragment's own list further down, so both lists
        // must stay in the same order.
        adapter.selectedKey = (String) adapter.keyList.get(position);
        adapter.notifyDataSetChanged();
        highlighter.setTextColor(R.id.name, adapter.context.getResources().getColor(R.color.color_d81e36));

        CodecHolder pair =adapter.listener;

        // Kind 5 goes to MyCollectionFragment and every other kind to MyPredictionCollectionFragment, so
        // secondary must match that type or the cast throws.
        switch (pair.kind){
            case 5: {
                MyCollectionFragment fragment=((MyCollectionFragment) pair.secondary);
                // The page counter is zeroed both here and again after reset and clearData, so
                // loading starts at page 0 whatever those calls do to it.
                fragment.currentPage = 0;
                fragment.expanded=!fragment.expanded;
                fragment.gridLayout.setVisibility(View.GONE);
                fragment.arrowIcon.setImageResource(R.drawable.icon_arrow_down);
                fragment.lotteryKey = (String) fragment.gridItems.get(position);
                // Both branches write the same preference key, so the last chosen key is shared by
                // the two fragment types.
                AppPrefs.SettingsPrefs.putString("mycollection_mLotterykey",fragment.lotteryKey);
                // The display name comes from TrendUtil here but from the fragment's own
                // lotteryName in the other branch.
                fragment.applySpecTitle("我的收藏-" + TrendUtil.getDisplayName(fragment.lotteryKey), (View) pair.primary);
                fragment.recyclerView.reset();
                fragment.clearData();
                fragment.isRefreshing = false;
                fragment.currentPage = 0;
                fragment.loadFavorites();
                break;
            }
            default: {
                MyPredictionCollectionFragment fragment=((MyPredictionCollectionFragment) pair.secondary);
                fragment.pageIndex = 0;

                fragment.expanded=!fragment.expanded;

                fragment.gridContainer.setVisibility(View.GONE);
                fragment.arrowIcon.setImageResource(R.drawable.icon_arrow_down);
                fragment.lotteryKey = (String) fragment.favoriteList.get(position);
                AppPrefs.SettingsPrefs.putString("mycollection_mLotterykey",fragment.lotteryKey);
                fragment.applySpecTitle("我的收藏-".concat(fragment.lotteryName(fragment.lotteryKey)), (View) pair.primary);
                fragment.listView.reset();
                fragment.clearData();
                fragment.loadingMore = false;
                fragment.pageIndex = 0;

                fragment.requestFavorites();
                break;
            }
        }

    }
}
