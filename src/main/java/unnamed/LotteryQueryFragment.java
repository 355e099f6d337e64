/*
 * Shows lottery number statistics for one key and kind, one tab per QueryBean, each tab a
 * HistoryFilterFragment, with a dropdown that picks how many recent draws (30 to 500) are counted.
 * onCreateView reads the arguments, builds the title, the filter menu and the pages, then calls
 * requestData, which fills the pages from a cached reply for the chosen range and also sends a
 * network request. refreshAdapters copies each parsed group into its page, records the page's
 * largest count and sorts the rows by static flags that every instance shares. Picking a new range
 * in onClick updates the title and checkmark and calls requestData again.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.domain.QueryBean;
import com.pelmebex.core.view.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;

public class LotteryQueryFragment extends SpecFragment implements View.OnClickListener {
    /**
     * The sort flags are static, so a change made anywhere affects the order of every page on its
     * next refresh; this one decides which pair of comparators refreshAdapters chooses from.
     */
    public static boolean sortByHit = true;

    /**
     * With sortByHit set, true selects NameComparator and false ReverseKeyComparator.
     */
    public static boolean sortAscending = true;

    /**
     * With sortByHit clear, true selects ScoreDescComparator and false AscendingValueComparator.
     */
    public static boolean sortByMiss = false;
    public static final int redColor = Color.rgb(255, 25, 36);
    public static final int blueColor = Color.rgb(0, 119, 238);
    public String lotteryKey;
    public String lotteryKind;
    /**
     * Key of the cached reply, built from lotteryKey, lotteryKind and a fixed suffix.
     */
    public String cacheKey;

    public View rootView;

    /**
     * One page per QueryBean, in the same order as queryBeans and the parsed groups.
     */
    public ArrayList<HistoryFilterFragment> pages = new ArrayList();
    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public PopupMenu filterMenu;
    public MultiTypePagerAdapter pagerAdapter;

    /**
     * Set by resolveKindTitle from lotteryKind and handed to every page as its period.
     */
    public String lotteryKindTitle;

    /**
     * Tells requestData which range of the cached reply to parse; onClick keeps it in step with
     * rangeLabel and the visible checkmark.
     */
    public String dataRange = "data_30";

    public String rangeLabel = "近30期";

    public boolean dataLoaded;

    public FragmentActivity activity;

    /**
     * Parsed groups, one LotteryCountInfo per page index.
     */
    public ArrayList lotteryJsonData;

    /**
     * Tab definitions from the "lottery_title" argument; a page is built for each.
     */
    public ArrayList<QueryBean> queryBeans = new ArrayList();

    public LotteryQueryFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R$layout.fragment_other_and_filter_query_main, container, false);
        rootView = root;

        activity = getActivity();

        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        {
            // The loading indicator is raised before anything is requested.
            showLoading();
        }
        
        View check = rootView;

        {
            {
                pages = new ArrayList();
                lotteryKey = getArguments().getString("lottery_key");
                lotteryKind = getArguments().getString("lottery_kind");
                // The arguments must carry "lottery_key", "lottery_kind" and a serializable list
                // under "lottery_title", since the page loop below reads its size.
                queryBeans = (ArrayList<QueryBean>) getArguments().getSerializable("lottery_title");
                cacheKey = StringHelper.appendTwoStrings(new StringBuilder().append(this.lotteryKey).append("_"), lotteryKind, "_catch");
                // Must run before the page loop and after rootView is set: it calls
                // resolveKindTitle, which fills lotteryKindTitle for the pages, and applySpecTitle
                // draws into rootView.
                updateTitle(rangeLabel);
                
                TextView setHeader = check.findViewById(R$id.set_btn);
                
                tabLayout = check.findViewById(R$id.tabLayout);
                TextView setHeader2 = setHeader;
                
                {

                    setHeader2.setOnClickListener(this);
                    setHeader2.setVisibility(View.VISIBLE);
                    setHeader2.setText("筛选");
                    FragmentActivity activity = getActivity();
                    View contentView = LayoutInflater.from(activity).inflate(R$layout.lottery_query_screen, null);
                    // -2 is WRAP_CONTENT, so the popup sizes itself to the inflated menu layout.
                    PopupMenu popupMenu = new PopupMenu(contentView, -2, -2, true);
                    filterMenu = popupMenu;
                    {

                        {
                            int[] filterIds;
                            {
                                // The five range rows, from 30 to 500 draws, in menu order.
                                filterIds = new int[5];
                                filterIds[0] = R$id.lottery_thirty;
                                filterIds[1] = R$id.lottery_fifty;
                                filterIds[2] = R$id.lottery_one_hundred;
                                filterIds[3] = R$id.lottery_two_hundred;
                                filterIds[4] = R$id.lottery_five_hundred;
                            }
                            for (int filterId : filterIds) {

                                // Each row gets its own listener built around the menu and this
                                // fragment.
                                MenuItemClickListener listener = new MenuItemClickListener(this.filterMenu, this, false);
                                View filterView = this.filterMenu.getContentView().findViewById(filterId);
                                
                                filterView.setOnClickListener(listener);
                                
                            }

                        }
                        // The 30-draw row starts checked to match the default dataRange.
                        filterMenu.findContentViewById(R$id.lottery_thirty_check).setVisibility(View.VISIBLE);
                    }
                    
                }
                viewPager = check.findViewById(R$id.viewpager);
                lotteryJsonData = new ArrayList<>();
                for (int i = 0; i < queryBeans.size(); i++) {
                    HistoryFilterFragment fragment;
                    fragment = new HistoryFilterFragment();
                    String period = this.lotteryKindTitle;

                    boolean red;
                    ArrayList<QueryBean> bean;
                    bean = queryBeans;

                    {
                        // A page's loaded flag is true only when its bean's color equals "red";
                        // every bean needs a non-null color.
                        red = bean.get(i).color.equals("red");
                    }

                    ArrayList<HistoryFilterFragment> list = pages;
                    {
                        {
                            fragment.period = (period);
                            fragment.loaded = red;
                            // Every page receives the same pages list.
                            fragment.selectedItems = (list);
                            list.add(fragment);
                        }

                    }

                }
                // The adapter holds the page list itself, so the notify at the end of
                // refreshAdapters reflects changes made to these pages.
                MultiTypePagerAdapter adapter = new MultiTypePagerAdapter(this, getChildFragmentManager(), this.pages);
                pagerAdapter = adapter;
                
                viewPager.setAdapter(adapter);
                
                viewPager.setCurrentItem(0);
                // Tabs are built from the pager's adapter, so this must follow setAdapter.
                tabLayout.setupWithViewPager(viewPager);
            }

            // The first load uses the default 30-draw range.
            requestData();
        }

        return rootView;
    }


    /**
     * Hides all five checkmarks so onClick can then show only the chosen one.
     */
    public final void resetCheckmarks() {
        filterMenu.findContentViewById(R$id.lottery_thirty_check).setVisibility(View.INVISIBLE);
        filterMenu.findContentViewById(R$id.lottery_fifty_check).setVisibility(View.INVISIBLE);
        filterMenu.findContentViewById(R$id.lottery_one_hundred_check).setVisibility(View.INVISIBLE);
        filterMenu.findContentViewById(R$id.lottery_two_hundred_check).setVisibility(View.INVISIBLE);
        filterMenu.findContentViewById(R$id.lottery_five_hundred_check).setVisibility(View.INVISIBLE);
    }


    /**
     * Shows the cached reply at once when there is one, then asks the server afresh either way;
     * the reply goes to the ConsumerAction built below.
     */
    public final void requestData() {

        String cached = CacheStore.getString(this.activity, this.cacheKey);
        {

            // With no cached string the pages keep their rows until the reply arrives.
            if (!TextUtils.isEmpty(cached)) {
                String json = cached;
                try {

                    // Passes the current range along with the cached text, e.g. "data_50" after
                    // the 50-draw row is picked.
                    ArrayList res = JsonReplyParsers.parseNamedGroups(json, this.dataRange);

                    this.lotteryJsonData = res;

                    refreshAdapters();
                } catch (JSONException e) {

                    {
                        // A cache that fails to parse is only logged; the network request below
                        // still goes out.
                        e.printStackTrace();
                    }

                }

            }
        }

        MasterApi api = MasterApi.instance;
        String lotteryKey = this.lotteryKey;
        String lotteryKind = this.lotteryKind;


        {


            {
                ConsumerAction cb = new ConsumerAction(this, (byte) 24);

                {
                    {
                        {
                            {
                                {
                                    // The path carries only lotteryKey and lotteryKind, so the
                                    // same request is sent whatever range is chosen.
                                    String path = "v6/lottery/numquerybigshit?key=" + lotteryKey + "&kind=" + lotteryKind;

                                    {

                                        String url = UrlBuilder.build(path);

                                        {
                                            {
                                                ApiRequest request = new ApiRequest();

                                                {
                                                    {
                                                        (request.authType) = 0;
                                                        (request.url) = url;
                                                        (request.callback) = cb;
                                                    }

                                                }
                                                // Sent through the shared MasterApi instance.
                                                api.makeRequest(request);
                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

    }


    /**
     * Copies each parsed group into the page with the same index, then re-sorts and redraws that
     * page; a page with no matching group keeps its old rows.
     */
    public final void refreshAdapters() {
        for (int index = 0; index < this.pages.size(); index++) {


            {

                if (index < this.lotteryJsonData.size()) {

                    HistoryFilterFragment page = this.pages.get(index);
                    // Each group's data list holds LotteryCountItem rows.
                    ArrayList newData = ((LotteryCountInfo) this.lotteryJsonData.get(index)).data;
                    ArrayList dataList = page.dataList;

                    {

                        {
                            {
                                {
                                    // Replaces the rows in place, keeping the list object the page
                                    // owns.
                                    dataList.clear();
                                    dataList.addAll(newData);
                                    // itemCount becomes the largest row count, e.g. counts 3, 7
                                    // and 5 give 7; an empty group gives 0.
                                    int maxCount = 0;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        int count = ((LotteryCountInfo.LotteryCountItem) dataList.get(i)).data;
                                        if (maxCount < count) {
                                            maxCount = count;
                                        }
                                    }
                                    page.itemCount = maxCount;
                                }

                                // Sorting and redrawing wait until the page has built its adapter
                                // and has rows.
                                if (page.adapter != null && dataList != null && dataList.size() > 0) {
                                    BaseAdapter adapter2 = page.adapter;
                                    if (adapter2 != null) {
                                        adapter2.notifyDataSetChanged();
                                    }
                                    // With the defaults, sortByHit and sortAscending both true,
                                    // NameComparator is used.
                                    if (sortByHit) {
                                        boolean useHitSort = LotteryQueryFragment.sortAscending;
                                        if (useHitSort) {
                                            Comparator sortComparator = new NameComparator();
                                            {
                                                // page.dataList is the list filled above, so the
                                                // sort reorders the rows the adapter was just told
                                                // about, and the second notify shows the new order.
                                                Collections.sort(page.dataList, sortComparator);
                                                page.adapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            Comparator sortComparator = new ReverseKeyComparator();
                                            {
                                                Collections.sort(page.dataList, sortComparator);
                                                page.adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        boolean useHitSort = LotteryQueryFragment.sortByMiss;
                                        if (useHitSort) {
                                            Comparator sortComparator = new ScoreDescComparator();
                                            {
                                                Collections.sort(page.dataList, sortComparator);
                                                page.adapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            Comparator sortComparator = new AscendingValueComparator();
                                            {
                                                Collections.sort(page.dataList, sortComparator);
                                                page.adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }

                }

            }

        }
        {
            // Tells the pager adapter's observers (the pager and its tabs) that the pages changed.
            this.pagerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The title joins the key's display name, the range label and the kind title, e.g. the name
     * followed by "近50期" and "平均遗漏" for kind avg_miss.
     */
    public final void updateTitle(String label) {

        String t = new StringBuilder().append(TrendUtil.getDisplayName(this.lotteryKey))
                .append(label).append(resolveKindTitle())
                .toString();
        {

            applySpecTitle(t, this.rootView);
        }
    }

    /**
     * Maps lotteryKind to a display name and stores it in lotteryKindTitle. An empty kind returns
     * null; an unrecognised kind returns whatever lotteryKindTitle already held.
     */
    private String resolveKindTitle() {


        {
            {
                String key = lotteryKind;
                if (!TextUtils.isEmpty(key)) {
                    String name = key;
                    if (key.equals("max_miss")) {
                        {
                            {
                                lotteryKindTitle = "最大遗漏";
                            }
                        }
                    } else if (name.equals("avg_miss")) {
                        {
                            {
                                lotteryKindTitle = "平均遗漏";
                            }
                        }
                    } else if (name.equals("lian_hao")) {
                        {
                            {
                                lotteryKindTitle = "最大连号";
                            }
                        }
                    } else if (name.equals("total_appear")) {
                        {
                            {
                                lotteryKindTitle = "出球总次数";
                            }
                        }
                    }
                    return lotteryKindTitle;
                }
                return null;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The header button opens the range menu below itself.
        if (v.getId() == R$id.set_btn) {
            filterMenu.showAsDropDown(v);
        } else if (v.getId() == R$id.lottery_thirty) {
            // Choosing the range already shown does nothing and leaves the menu open.
            if (!dataRange.equals("data_30")) {
                resetCheckmarks();
                dataRange = "data_30";
                rangeLabel = "近30期";
                updateTitle("近30期");
                filterMenu.findContentViewById(R$id.lottery_thirty_check).setVisibility(View.VISIBLE);
                // Re-reads the cache under the new range and sends the request again, then closes
                // the menu.
                requestData();
                filterMenu.dismiss();
            }
        } else if (v.getId() == R$id.lottery_fifty) {
            // Same steps as the 30-draw row, for 50 draws.
            if (!dataRange.equals("data_50")) {
                resetCheckmarks();
                dataRange = "data_50";
                rangeLabel = "近50期";
                updateTitle("近50期");
                filterMenu.findContentViewById(R$id.lottery_fifty_check).setVisibility(View.VISIBLE);
                requestData();
                filterMenu.dismiss();
            }
        } else if (v.getId() == R$id.lottery_one_hundred) {
            if (!dataRange.equals("data_100")) {
                resetCheckmarks();
                dataRange = "data_100";
                rangeLabel = "近100期";
                updateTitle("近100期");
                filterMenu.findContentViewById(R$id.lottery_one_hundred_check).setVisibility(View.VISIBLE);
                requestData();
                filterMenu.dismiss();
            }
        } else if (v.getId() == R$id.lottery_two_hundred) {
            if (!dataRange.equals("data_200")) {
                resetCheckmarks();
                dataRange = "data_200";
                rangeLabel = "近200期";
                updateTitle("近200期");
                filterMenu.findContentViewById(R$id.lottery_two_hundred_check).setVisibility(View.VISIBLE);
                requestData();
                filterMenu.dismiss();
            }
        } else if (v.getId() == R$id.lottery_five_hundred) {
            if (!dataRange.equals("data_500")) {
                resetCheckmarks();
                dataRange = "data_500";
                rangeLabel = "近500期";
                updateTitle("近500期");
                filterMenu.findContentViewById(R$id.lottery_five_hundred_check).setVisibility(View.VISIBLE);
                requestData();
                filterMenu.dismiss();
            }
        }
    }
}
