/*
 * Ties the ViewPager's page lifecycle to one RankCategoryAdapter slot per lottery key.
 * instantiateItem fills the slot at the page's position and destroyItem clears it, so the adapters
 * array holds only pages the pager currently keeps. The count comes from the static lotteryKeys
 * and the titles from lotteryNames, which must line up by index. run() acts only on the filled
 * slots.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

/**
 * Pages of RankLandingFragment: one rank-category list per lottery of LotteryFilterPopup.lotteryKeys
 * (a RankCategoryAdapter each), built when the page is first shown. The selected page is kept as
 * the fragment's lastIndex and stored, so the landing reopens on it. A page's list reports its
 * changes (XRecyclerAdapterObserver kind 0), and the pages that have rows then show their list in
 * place of the status view.
 */
public final class BuyRecordPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, Runnable {
    public final RankLandingFragment fragment;
    public final RankCategoryAdapter[] adapters;
    public final Handler handler = new Handler();

    public BuyRecordPagerAdapter(RankLandingFragment fragment, int selectedIndex) {
        this.fragment = fragment;
        this.adapters = new RankCategoryAdapter[LotteryFilterPopup.lotteryKeys.length];
        // Only the in-memory index is set here. The preference is written only when onPageSelected
        // fires.
        fragment.lastIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return LotteryFilterPopup.lotteryKeys.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes lotteryNames with the pager position, so lotteryNames needs at least as many
        // entries as lotteryKeys or this throws.
        return LotteryFilterPopup.lotteryNames[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_buyrecord_list, container, false);
        XRecyclerViewWithTips tipsLayout = (XRecyclerViewWithTips) page.findViewById(R.id.xrecycle_list);
        CommonViewStatusLayout statusLayout = (CommonViewStatusLayout) page.findViewById(R.id.ll_empty);
        XRecyclerView list = tipsLayout.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // Rank lists are a single page. With load-more off, a stray load-more is just ended by
        // RankCategoryRefresh.onConfirm.
        list.setLoadingMoreEnabled(false);
        RankCategoryAdapter adapter = new RankCategoryAdapter(fragment.getActivity(), LotteryFilterPopup.lotteryKeys[position], list, tipsLayout, statusLayout);
        adapter.mbInitiated = true;
        // The observer is registered before the first request, so the change that request's rows
        // bring is reported.
        adapter.registerAdapterDataObserver(new XRecyclerAdapterObserver(this, (byte) 0));
        list.setAdapter(adapter);
        list.setLoadingListener(new RankCategoryRefresh(adapter));
        // The slot is filled before requestRank, so a change reported during that call already
        // finds this adapter when run() walks the array.
        adapters[position] = adapter;
        // Called with false for a new page. run() calls it with true only once this page has rows.
        adapter.updateStatusVisibility(false);
        adapter.requestRank();
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot lets run() skip pages the pager has dropped. A page built again later
        // gets a new adapter and sends a fresh request.
        adapters[position] = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void run() {
        for (RankCategoryAdapter adapter : adapters) {
            // Pages with no rows are left alone, so an empty result keeps its status view.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.updateStatusVisibility(true);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.lastIndex = position;
        // The value comes first because AppPrefs.putInt takes the value before the key. It is
        // committed under the fragment's lastIndexKey on every selection.
        AppPrefs.instance.putInt(position, fragment.lastIndexKey);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Pull-down on a page asks its lottery's rank categories again; the list has no next page. */
    public static final class RankCategoryRefresh implements LoadingListener {
        public final RankCategoryAdapter adapter;

        public RankCategoryRefresh(RankCategoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onCancel() {
            // A pull-down sends the same rank request as the first load, replacing the page's
            // rows.
            adapter.requestRank();
        }

        @Override
        public void onConfirm() {
            // There is never a next page, so a load-more only needs its footer state ended.
            adapter.mnRecyclerView.loadMoreComplete();
        }
    }
}
