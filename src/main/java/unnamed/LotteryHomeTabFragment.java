/*
 * Builds the lottery home screen: a ViewPager of three LotteryHomeFragment pages (types 0 to 2)
 * under an XTabLayout, plus a container that the today's-draw request fills. onCreateView picks
 * tabs by the arguments, the package name and the channel. It restores the last page from
 * AppPrefs, loads two ColorList stores and subscribes to String events through TypedDelegate.
 * onTabSelected saves the page back. onResume asks MasterApi for the latest numbers. The
 * subscription is disposed and the handler cleared when the fragment ends.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.view.LotteryHomeBannerBgView;

import java.util.ArrayList;
import java.util.HashMap;

public class LotteryHomeTabFragment extends SpecFragment implements LifecycleCallbacks {

    public View rootView;
    public ViewPager viewPager;
    public LotteryPagerAdapter pagerAdapter;
    public LotteryHomePresenter presenter;
    public CallbackObserver subscription;
    public LotteryHomeBannerBgView bannerBgView;
    public boolean showLogo;
    public ArrayList fragments;
    public int currentIndex;
    /**
     * Starts in the constructor with three tabs; onCreateView can remove some, so its size drives
     * the titles and the offscreen limit while fragments keeps three pages.
     */
    public final TypedArrayList tabs;
    public final String lastIndexKey;
    public final ColorList latestViewedStore;
    public final ColorList attentionStore;
    public String order;
    public final PageChangeListener pageChangeListener;
    public final Handler handler;

    public FrameLayout openLotteryContainer;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_lottery_home, viewGroup, false);

        // Both arguments must be read before the pages are made, because createTabFragment copies
        // showLogo and order into each page's Bundle.
        showLogo = getArguments().getBoolean("logo", true);
        order = getArguments().getString("order");
        fragments = new ArrayList<>();
        fragments.add(createTabFragment(0));
        fragments.add(createTabFragment(1));
        fragments.add(createTabFragment(2));

        if (!showLogo) {
            rootView.findViewById(R.id.logo_home).setVisibility(View.GONE);
            // The "com.pelmebex.daletou" package keeps the first ("关注") tab even without the logo.
            if (!SysInfo.packageName.equals("com.pelmebex.daletou")) {
                tabs.remove(0);
            }
        }

        try {
            // For this one channel, tabs keyed "gaopin" are removed; a failure here is printed and
            // the screen is still built.
            if ("huawei".equals(SysInfo.channel)) {
                for (int i = 0; i < tabs.size(); i++) {
                    if ("gaopin".equals(((LotteryTab) tabs.get(i)).key)) {
                        tabs.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppBarLayout appBarLayout = rootView.findViewById(R.id.smooth_app_bar_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        bannerBgView = rootView.findViewById(R.id.lhbBannerBgView);
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The adapter's fragments are the three pages built above, while titles gets one entry per
        // remaining tab.
        pagerAdapter = new LotteryPagerAdapter(getChildFragmentManager(), (byte) 0);
        pagerAdapter.fragments = new ArrayList<>();
        pagerAdapter.titles = new ArrayList<>();
        pagerAdapter.fragments = fragments;
        for (int i = 0; i < tabs.size(); i++) {
            pagerAdapter.titles.add(((LotteryTab) tabs.get(i)).title);
        }

        viewPager.setAdapter(pagerAdapter);
        XTabLayout tabLayout = rootView.findViewById(R.id.tab_strip);
        tabLayout.setupWithViewPager(viewPager);
        openLotteryContainer = rootView.findViewById(R.id.open_lottery_container);
        // openLotteryContainer must be assigned first, because loadTodayLottery clears it before
        // sending its request.
        loadTodayLottery();

        // Each store is named and given a limit before load(), so it loads under that name: 6 for
        // recently viewed and -1 for attention.
        latestViewedStore.name = "_vct_latest_view";
        latestViewedStore.limit = 6;
        latestViewedStore.load();

        attentionStore.name = "_vct_attention";
        attentionStore.limit = -1;
        attentionStore.load();

        AppPrefs appPrefs = AppPrefs.instance;
        // Without a saved value, either default lands on 全国. With the logo, or in the checked
        // package, the tabs are 关注, 全国, 地方 and index 1 is used; otherwise 关注 is gone and index 0
        // is used.
        if (showLogo) {
            currentIndex = appPrefs.preferences.getInt(lastIndexKey, 1);
        } else {
            if (SysInfo.packageName.equals("com.pelmebex.daletou")) {
                currentIndex = appPrefs.preferences.getInt(lastIndexKey, 1);
            } else {
                currentIndex = appPrefs.preferences.getInt(lastIndexKey, 0);
            }
        }

        // A saved index from a longer tab list, such as 2 when only two tabs remain, falls back to
        // 0.
        if (currentIndex >= tabs.size()) {
            currentIndex = 0;
        }

        viewPager.setCurrentItem(currentIndex);
        presenter = new LotteryHomePresenter();
        presenter.fragment = this;
        // String events from TypedDelegate reach an IconOwner for this fragment; the observer is
        // kept so onDestroyView and onDestroy can dispose it.
        SubscribeTask events = TypedDelegate.getInstance().buildDeserializer(String.class);
        CallbackObserver observer = new CallbackObserver(new IconOwner(this), CommonUtils.FACTORY);
        events.subscribe(observer);
        subscription = observer;
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Whichever of onDestroyView and onDestroy runs first disposes the subscription, and the
        // check stops the other from disposing it again; the null token clears every pending
        // callback and message on the main-thread handler.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LotteryHomePresenter lotteryHomePresenter = presenter;
        HashMap configs = LotteryCache.configs;
        lotteryHomePresenter.getClass();
        MasterApi.instance.getLatestLotteryNums(lotteryHomePresenter, configs);
    }

    public LotteryHomeTabFragment() {
        TypedArrayList tabList = new TypedArrayList((byte) 5, 4);
        tabList.add(new LotteryTab("关注", "shoucang"));
        tabList.add(new LotteryTab("全国", "quanguo"));
        tabList.add(new LotteryTab("地方", "difang"));
        tabs = tabList;
        lastIndexKey = "_last_index_lottery_home";
        latestViewedStore = new ColorList();
        attentionStore = new ColorList();
        order = "";
        pageChangeListener = new PageChangeListener(this, (byte) 2);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. The first page's stores are reloaded and its favorites
        // rebuilt, and they are pushed to its adapter when the page is type 0, has an adapter, and
        // either the logo shows or the package matches.
        if (requestCode != 0) {
            return;
        }
        LotteryHomeFragment homeFragment = (LotteryHomeFragment) fragments.get(0);
        homeFragment.attentionIds.load();
        homeFragment.latestViewed.load();
        ArrayList categories = homeFragment.categories;
        ((NamedList) categories.get(0)).items = homeFragment.buildFavoriteItems();
        if (homeFragment.type == 0 && homeFragment.adapter != null && ((homeFragment.showLogo) || (SysInfo.packageName.equals("com.pelmebex.daletou")))) {
            homeFragment.adapter.setItems(((NamedList) categories.get(0)).items);
        }
    }

    /**
     * These two methods broadcast "failed" and "load_home_data_success" through the TypedDelegate
     * instance that onCreateView subscribes to.
     */
    public final void onLoadFailed() {
        TypedDelegate.getInstance().dispatch("failed");
    }

    public final LotteryHomeFragment createTabFragment(int type) {
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle, and the index passed in becomes its type.
        bundle.putBoolean("needLogo", showLogo);
        bundle.putString("order", order);
        bundle.putInt("type", type);
        LotteryHomeFragment homeFragment = new LotteryHomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    public final void loadTodayLottery() {
        // The container is emptied before each request; the reply to the GET for
        // v6/lotterynums/lotterytoday goes to an IconOwner for this fragment with request code 0.
        openLotteryContainer.removeAllViews();
        MasterApi api = MasterApi.instance;
        IconOwner callback = new IconOwner(this);
        api.getClass();
        UrlBuilder urlBuilder = UrlBuilder.instance;
        String[] paths = {"v6/lotterynums/lotterytoday"};
        urlBuilder.getClass();
        String build = UrlBuilder.build(paths);
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = build;
        request.isPost = false;
        request.callback = callback;
        api.makeRequest(request);
    }

    public final void onLoadSuccess() {
        TypedDelegate.getInstance().dispatch("load_home_data_success");
    }

    /**
     * Told when the main tabs change while this one was showing: keeps the page on show under
     * lastIndexKey, where onCreateView reads it back.
     */
    public final void onTabSelected() {
        currentIndex = viewPager.getCurrentItem();
        AppPrefs.instance.preferences.edit().putInt(lastIndexKey, currentIndex).apply();
    }
}
