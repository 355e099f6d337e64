/*
 * Supplies ViewPager pages in two modes. Mode 0 builds one head-portrait view per banner in
 * entries, and falls back to the strings in titles when entries is missing or empty. Mode 1 always
 * reports two pages. Each of those pages inflates a buy-record list whose RankListAdapter is
 * configured from the host fragment's lottery key and category and starts loading at once. Pages
 * are added to the container in instantiateItem and removed in destroyItem, and the object handed
 * back is the page view itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;

/**
 * Pager adapter with two modes chosen by constructor. Mode 0 shows head portraits from the titles
 * or entries lists; mode 1 shows two buy record list pages for a CategoryRankFragment.
 */
public final class PagerRecordAdapter extends PagerAdapter
{
    // 0: pager of head portraits, 1: pager of buy record lists
    public final byte mode;
    /**
     * In mode 0 this is the list of image strings used when entries has none; in mode 1 it is
     * overwritten with each new page's XRecyclerViewWithTips.
     */
    public Object titles;
    /**
     * Mode 0 expects an ArrayList of Banner. Mode 1 overwrites it with the newest page's status
     * layout.
     */
    public Object entries;
    /**
     * Holds the CategoryRankFragment in mode 1 and stays null in mode 0.
     */
    public Object host;

    public PagerRecordAdapter(CategoryRankFragment fragment)
    {
        super();
        this.mode = 1;
        this.host = fragment;
    }

    public PagerRecordAdapter()
    {
        super();
        this.mode = 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        switch (mode)
        {
            case 0:
                ((ViewPager) container).removeView((View) object);
                return;
            default:
                container.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount()
    {
        switch (mode)
        {
            case 0:
                // Entries take precedence, so titles is only counted when entries is null or
                // empty, and it must then be a non-null ArrayList.
                if (entries != null && ((ArrayList) entries).size() > 0)
                    return ((ArrayList) entries).size();
                return ((ArrayList) titles).size();
            default:
            {
                // read only so that LotteryFilterPopup gets initialized
                String[] expert_type_keys = LotteryFilterPopup.expertTypes;
                // The count is fixed at two, so positions 0 and 1 index
                // LotteryFilterPopup.expertTypes and expertTypeNames, and both arrays need at
                // least two elements.
                return 2;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        switch (mode)
        {
            case 1:
                return LotteryFilterPopup.expertTypeNames[position];
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        switch (mode)
        {
            case 0:
            {
                Context context = container.getContext();
                HeadPortraitView head_portrait_view = new HeadPortraitView(context);
                // This is the same test as in getCount, so a position that is valid for the count
                // is valid for whichever list is read here.
                if (entries != null && ((ArrayList) entries).size() > 0)
                {
                    Banner banner = (Banner) ((ArrayList) entries).get(position);
                    head_portrait_view.loadPortrait(banner.imageUrl);
                    // Only banner pages get a click listener; pages built from titles receive
                    // none.
                    head_portrait_view.setOnClickListener(new BannerClickListener(this, banner));
                }
                else
                    head_portrait_view.loadPortrait((String) ((ArrayList) titles).get(position));
                container.addView(head_portrait_view);
                return head_portrait_view;
            }
            default:
            {
                // The list passed to the constructor is the adapter's items.
                ArrayList items = new ArrayList<>();
                CategoryRankFragment fragment = (CategoryRankFragment) host;
                View v2 = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_buyrecord_list, container, false);
                v2.setTag(position);
                // Titles and entries keep only the latest page's views, so instantiating the
                // second page replaces those of the first.
                titles = (XRecyclerViewWithTips) v2.findViewById(R.id.xrecycle_list);
                entries = (CommonViewStatusLayout) v2.findViewById(R.id.ll_empty);
                XRecyclerView x_recyclerview = ((XRecyclerViewWithTips) titles).getRecyclerView();
                FragmentActivity activity = fragment.getActivity();
                String category = fragment.category;
                String lottery_key = fragment.lotteryKey;
                RankListAdapter adapter = new RankListAdapter(activity, items, (byte) 1);
                adapter.offset = 0;
                adapter.pageSize = 20;
                adapter.loadingFirstPage = true;
                adapter.activity = activity;
                adapter.lotteryCode = lottery_key;
                adapter.recyclerView = x_recyclerview;
                adapter.tipsView = (XRecyclerViewWithTips) titles;
                adapter.statusLayout = (CommonViewStatusLayout) entries;
                // The category node comes from the cache entry for the lottery key, looked up by
                // the fragment's category; a missing lottery entry or a missing category both fall
                // through to the fallback below.
                LotteryCategoryUtil categories = (LotteryCategoryUtil) LotteryCache.categoryMap.get(fragment.lotteryKey);
                NamedSortableItem selected_category_node = categories == null ? null : (NamedSortableItem) categories.itemsByKey.get(fragment.category);
                // A category the cache does not list is still ranked by its key, which is its id.
                if (selected_category_node == null) {
                    selected_category_node = new NamedSortableItem();
                    selected_category_node.sortKey = fragment.category;
                }
                // The page position picks the master type, so page 0 and page 1 request different
                // rankings for the same category.
                String master_type = LotteryFilterPopup.expertTypes[position];
                adapter.state = selected_category_node;
                adapter.offset = 0;
                adapter.masterType = master_type;
                adapter.orderBy = "recent_result";
                adapter.refreshing = false;
                // Data is requested with offset 0 and pageSize 20 before the recycler view below
                // is wired up.
                adapter.requestData();
                x_recyclerview.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                x_recyclerview.setPullRefreshEnabled(true);
                x_recyclerview.setLoadingMoreEnabled(true);
                x_recyclerview.setHomeStyle(true);
                x_recyclerview.setRefreshProgressStyle(-1);
                x_recyclerview.setLoadingMoreProgressStyle(-1);
                x_recyclerview.setAdapter(adapter);
                // The listener built around this adapter handles the pull-to-refresh and load-more
                // enabled above.
                x_recyclerview.setLoadingListener(new RankLoadingListener(adapter));
                // The page view is added here; destroyItem in mode 1 removes it from the
                // container.
                container.addView(v2);
                return v2;
            }
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        switch (mode)
        {
            case 0:
                // InstantiateItem returns the page view itself in both modes, so identity is the
                // whole test.
                return view == object;
            default:
                return view == object;
        }
    }
}
