/*
 * Shows a ranked list of prediction masters for one lottery key and category across the pages of a
 * ViewPager. createSpec packs the tab index, category and lottery key, and onCreateView reads them
 * back under the same keys. onCreateView builds the title from LotteryCache, sets up a popup that
 * holds a radio group for filtering, and links the pager to a TabSwicher indicator. A radio choice
 * resets the current page's RankListAdapter with or without the predicted-only filter and records
 * the choice for page 0 or for the other pages. A tapped row opens the master's prediction detail
 * and reports the view.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.core.R;
import com.pelmebex.rank.dom.RankEntry;

import java.util.HashMap;

import mango.common.a.FragmentSpec;

public class CategoryRankFragment extends SpecFragment implements RequestCallback, AdapterView.OnItemClickListener, TabSelectedListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the filter radio group; each handled check change dismisses it.
     */
    public com.pelmebex.core.view.PopupMenu popupMenu;
    public RadioGroup predictRadioGroup;
    public String category;
    public String lotteryKey;
    public ViewPager viewPager;
    /**
     * Records the last filter choice for page 0 (true means all masters); allMastersSecondTab
     * records it for every other page.
     */
    public boolean allMastersFirstTab = true;
    public boolean allMastersSecondTab = true;

    // While set, onCheckedChanged ignores check changes.
    public boolean suppressCheckEvents = false;

    /**
     * The keys written here must match those read in onCreateView; putInt takes the value first
     * and then the key.
     */
    public static FragmentSpec createSpec(int tabIndex, String category, String lotteryKey) {
        FragmentSpec spec = new FragmentSpec(CategoryRankFragment.class.getName(), null);
        spec.putString("lotterykey", lotteryKey);
        spec.putString("category", category);
        spec.putInt(tabIndex, "tab-index");
        return spec;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int tabIndex = getArguments().getInt("tab-index");
        category = getArguments().getString("category");
        lotteryKey = getArguments().getString("lotterykey");
        // A null or empty category finishes the host activity and returns no view.
        if (TextUtils.isEmpty(category)) {
            getActivity().finish();
            return null;
        }

        View ui = inflater.inflate(com.pelmebex.core.R.layout.fragment_rank_list_new, container, false);
        TextView text = (TextView) ui.findViewById(com.pelmebex.core.R.id.more);
        // Applies the icon font from the app's assets to the "more" view.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        text.setTypeface(iconfont);
        // Inflated with no parent because the view lives inside the popup and not in this layout.
        View predictOptionView = LayoutInflater.from(getActivity()).inflate(com.pelmebex.core.R.layout.prediction_option_layout, null);
        popupMenu = new com.pelmebex.core.view.PopupMenu(predictOptionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        predictRadioGroup = (RadioGroup) popupMenu.findContentViewById(com.pelmebex.core.R.id.container);
        ui.findViewById(com.pelmebex.core.R.id.more).setOnClickListener(new MoreOptionsClickListener(this));
        predictRadioGroup.setOnCheckedChangeListener(this);
        View categoryTitle = ui.findViewById(com.pelmebex.core.R.id.category_title);
        if (LotteryCache.categoryMap.get(lotteryKey) == null) {
            LotteryCache.loadCache(getActivity());
        }
        // A missing category map falls back to an empty map, so categoryItem ends up null when
        // either the map or the category is absent.
        NamedSortableItem categoryItem = (NamedSortableItem) (((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)) == null
                        ? new HashMap()
                        : ((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)).itemsByKey).get(category);
        // Joins the lottery name, the category name and a fixed suffix with " - "; a null
        // categoryItem leaves the middle part empty.
        String title = TrendUtil.getDisplayName(lotteryKey) + " - "
                + (categoryItem == null ? "" : categoryItem.displayName)
                + " - 大师预测排行榜";
        AppUtils.setTextView(categoryTitle, title);

        ViewPager pager = (ViewPager) ui.findViewById(com.pelmebex.core.R.id.pager);
        com.pelmebex.core.view.TabSwicher indicator = (com.pelmebex.core.view.TabSwicher) ui.findViewById(com.pelmebex.core.R.id.tab_strip);
        PagerRecordAdapter adapter = new PagerRecordAdapter(this);
        pager.setAdapter(adapter);
        // Keeps up to 10 pages on each side of the current one alive, so those pages keep their
        // views and loaded lists while the user switches tabs.
        pager.setOffscreenPageLimit(10);
        // The indicator gets the pager, page-change events and adapter data changes before
        // attachViewPager is called.
        indicator.viewPager = pager;
        pager.addOnPageChangeListener(indicator);
        pager.getAdapter().registerDataSetObserver(indicator.adapterObserver);
        indicator.attachViewPager(pager);
        indicator.setTabSelectedListener(this);
        // Jumps to the requested tab without animation before the PageChangeListener on the next
        // line is added.
        pager.setCurrentItem(tabIndex, false);
        pager.addOnPageChangeListener(new PageChangeListener(this, (byte) 8));
        // Marks the requested tab on the indicator directly as well.
        indicator.setSelectedTabIndex(tabIndex);
        this.viewPager = pager;
        return ui;
    }

    /**
     * Responses are ignored; the fragment takes no action on any request result.
     */
    @Override
    public final void onSuccess(int requestId, Object response, Object requestContext) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item is cast to RankEntry, so the list must hold only RankEntry rows at
        // tapped positions.
        Object obj = parent.getAdapter().getItem(position);
        RankEntry rankEntry = (RankEntry) obj;
        String category = CategoryRankFragment.this.category;
        // The free flag is true when price is 0 or below; the detail also gets the view count as
        // text and a line built from the recent result and the recent hit count.
        MasterPredictionFragment.startPredictionDetail(getActivity(), lotteryKey, rankEntry.user.id, !(rankEntry.price > 0.0d), rankEntry.user.name, rankEntry.views + "", rankEntry.user.icon, category, rankEntry.recentResult + "    最近连中" + rankEntry.recentHit + "期", rankEntry.vTag);
        // Reports a view of this master for the category after the detail screen is started.
        MasterApi.instance.getRankViews(rankEntry.user.id, category);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (suppressCheckEvents) {
            return;
        }
        // Applies the predicted-only filter, first recording it for page 0 or for the other pages.
        if (checkedId == R.id.had_predict_master) {
            if (viewPager.getCurrentItem() == 0) {
                allMastersFirstTab = false;
            } else {
                allMastersSecondTab = false;
            }
            // Without a RecyclerView on the current page, only the recorded flag and the popup
            // change.
            if (getCurrentAdapter() != null) {
                RankListAdapter adapter = getCurrentAdapter();
                // Restarts paging from offset 0 and replaces the list on the next load. Master type,
                // state and order are read and written back unchanged, so only the predicted-only
                // filter differs.
                adapter.loadingFirstPage = true;
                adapter.hasMore = true;
                String masterType = adapter.masterType;
                NamedSortableItem state = adapter.state;
                String orderBy = adapter.orderBy;
                adapter.masterType = masterType;
                adapter.offset = 0;
                adapter.state = state;
                adapter.orderBy = orderBy;
                adapter.hasPredicted = true;
                adapter.requestData();
            }
        } else if (checkedId == R.id.all_masters) {
            if (viewPager.getCurrentItem() == 0) {
                allMastersFirstTab = true;
            } else {
                allMastersSecondTab = true;
            }
            if (getCurrentAdapter() != null) {
                RankListAdapter adapter = getCurrentAdapter();
                adapter.loadingFirstPage = true;
                adapter.hasMore = true;
                String masterType = adapter.masterType;
                NamedSortableItem state = adapter.state;
                String orderBy = adapter.orderBy;
                adapter.masterType = masterType;
                adapter.offset = 0;
                adapter.state = state;
                adapter.orderBy = orderBy;
                adapter.hasPredicted = false;
                adapter.requestData();
            }
        }
        // Runs for any checkedId that is not suppressed, including ids outside both branches.
        popupMenu.dismiss();
    }

    // Adapter of the list on the current page, or null when that list has no RecyclerView.
    public final RankListAdapter getCurrentAdapter() {
        // Finds the current page's view by its position, which PagerRecordAdapter tags it with.
        View pageView = viewPager.findViewWithTag(viewPager.getCurrentItem());
        // Looks up the current page's list by a fixed id, so every page layout must contain that
        // view.
        XRecyclerViewWithTips listView = (XRecyclerViewWithTips) pageView.findViewById(R.id.xrecycle_list);
        RecyclerView recyclerView = listView.getRecyclerView();
        if (recyclerView != null) {
            // The RecyclerView's adapter is a HeaderFooterAdapter, and the RankListAdapter is the
            // adapter it wraps.
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
            RankListAdapter rankListAdapter = (RankListAdapter) adapter.wrappedAdapter;
            return rankListAdapter;
        }
        return null;
    }
}
