/*
 * Builds one tab of a lottery home list. The constructor creates four named categories;
 * onCreateView reads the tab's type, flags and order from the arguments, wires a pull-to-refresh
 * list with a horizontal toolbox header, and loads the attention and recently viewed code lists.
 * After a load, onDataLoaded (success) or onLoadFailed (falls back to a cached response) turns
 * grouped results into adapter rows through convertToItems, which also fills the shared
 * LotteryCache maps keyed by lottery code. buildFavoriteItems then assembles category 0 from those
 * cached entries, and openLotteryItem records a view and opens a draw history or result screen.
 * lazyLoad replays onDataLoaded when pendingRefresh is set at first visibility.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.util.SysInfo;

import java.util.ArrayList;
import java.util.HashMap;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;

/**
 * Implements LifecycleCallbacks because onCreateView hands this fragment to the row adapter as its
 * callback.
 */
public class LotteryHomeFragment extends LazyLoadFragment implements LifecycleCallbacks {
    /**
     * Lottery code moved to the front of each quanguo group in onDataLoaded; an empty or null
     * value skips that reordering. Filled from the "order" argument.
     */
    public String order = "";
    /**
     * When set, both result handlers clear it, end the pull-refresh indicator and show a tip, so
     * each refresh is closed once.
     */
    public boolean loading;

    public LotteryHomePresenter presenter;
    public XRecyclerViewWithTips tipsRecyclerView;
    public XRecyclerView recyclerView;
    public CommonViewStatusLayout statusLayout;

    public LotteryItemByCategoryRecyclerAdapter adapter;
    /**
     * Index into categories choosing the list this tab shows. 0 also picks the attention layout,
     * and 0 or 1 picks code-specific parsers in convertToItems.
     */
    public int type;
    /**
     * From the "needLogo" argument; when true, category 0 is rebuilt from favorites after every
     * load.
     */
    public boolean showLogo;
    /**
     * Checked by lazyLoad; when true on first visibility, the deferred onDataLoaded runs and the
     * flag is cleared.
     */
    public boolean pendingRefresh;
    public final ArrayList toolboxItems = new ArrayList<>();
    /**
     * Pending games from GameConfig; a code found here makes openLotteryItem open the result
     * screen instead of draw history.
     */
    public ArrayList attentionList;
    public CallbackObserver subscription;
    /**
     * Usually the same list object as the selected category's items, not a copy, because it is
     * assigned by reference.
     */
    public ArrayList currentItems;
    /**
     * Fixed order matters: type indexes this list, and index 0 (shoucang) is the favorites list
     * built by buildFavoriteItems.
     */
    public final TypedArrayList categories;
    public final ColorList attentionIds;
    public final ColorList latestViewed;
    /**
     * Toolbox columns, each an ItemConfigPair holding up to two toolbox items; rebuilt in every
     * onCreateView.
     */
    public final ArrayList pagerItems;

    public LotteryHomeFragment() {
        TypedArrayList list = new TypedArrayList((byte) 4, 4);
        // Order sets the type index: shoucang 0, quanguo 1, difang 2, gaopin 3.
        list.add(new NamedList("shoucang"));
        list.add(new NamedList("quanguo"));
        list.add(new NamedList("difang"));
        list.add(new NamedList("gaopin"));
        this.categories = list;
        this.latestViewed = new ColorList();
        this.attentionIds = new ColorList();
        this.pagerItems = new ArrayList<>();
    }

    /**
     * Ends any pending refresh with a tip chosen by network availability, then rebuilds the lists
     * from the cached response for the latest-draws URL using the same per-category steps as
     * onDataLoaded. Exceptions, such as malformed cached JSON, are printed and swallowed.
     */
    public final void onLoadFailed() {
        TypedArrayList categories = this.categories;
        try {
            if (this.loading) {
                this.loading = false;
                this.recyclerView.refreshComplete();
                if (!AppUtils.isNetworkAvailable()) {
                    this.tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
                } else {
                    this.tipsRecyclerView.showTip(LoadState.SERVER_ERROR, "");
                }
            }
            // fall back to the cached latest draw results
            String url = UrlBuilder.build(new String[]{"v6/lotterynums/latest/all"});
            String cached = CacheUtils.readCache(this.getActivity(), url);
            // A missing or empty cache skips the rebuild; the adapter is still refreshed below
            // with the current rows.
            if (!TextUtils.isEmpty(cached)) {
                // Both shared maps are emptied first because convertToItems refills entries and
                // the loop below refills itemsByCategory.
                LotteryCache.entries.clear();
                LotteryCache.itemsByCategory.clear();
                HashMap map = JsonReplyParsers.parseRegionLotteries(new JSONObject(cached), LotteryCache.configs);
                for (Object entry : categories) {
                    NamedList category = (NamedList) entry;
                    String name = category.name;
                    // A category absent from the cached map keeps its earlier items, and those are
                    // still published to itemsByCategory.
                    if ((ArrayList) map.get(name) != null) {
                        category.items = this.convertToItems((ArrayList) map.get(name));
                    }

                    // shoucang is left out of itemsByCategory; its rows come from
                    // buildFavoriteItems instead.
                    if (!name.equals("shoucang")) {
                        LotteryCache.itemsByCategory.put(name, category.items);
                    }
                }
                // Runs after the loop so LotteryCache.entries holds every converted item that
                // buildFavoriteItems looks up by code.
                if (this.showLogo || SysInfo.packageName.equals("com.pelmebex.daletou")) {
                    ((NamedList) categories.get(0)).items = this.buildFavoriteItems();
                }
                // If the selected category has no items, currentItems stays as this just-cleared
                // list.
                this.currentItems.clear();
                if (((NamedList) categories.get(this.type)).items != null) {
                    this.currentItems = ((NamedList) categories.get(this.type)).items;
                }
            }
            // With no rows: offline shows the content state, online keeps the loading indicator
            // visible.
            if (this.currentItems != null && this.currentItems.size() <= 0 && this.statusLayout != null) {
                if (!AppUtils.isNetworkAvailable()) {
                    this.statusLayout.showContent();
                } else {
                    this.statusLayout.setLoadingVisible(true);
                }
            }
            this.adapter.setItems(this.currentItems);
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs arguments carrying needLogo, order and type; a null Bundle from getArguments throws on
     * the first read.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        (this.presenter = new LotteryHomePresenter()).view = this;
        Bundle arguments = this.getArguments();
        this.showLogo = arguments.getBoolean("needLogo");
        this.order = arguments.getString("order");
        this.type = arguments.getInt("type");
        this.currentItems = new ArrayList<>();
        View view;
        // Both showLogo branches pick the same layout for the same type, so only type matters: 0
        // gets the attention layout, any other value the tips list layout.
        if (this.showLogo) {
            if (0 == this.type) {
                view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_attention_layout, container, false);
            } else {
                view = LayoutInflater.from(this.getContext()).inflate(R.layout.xrecyclertips_list_layout, container, false);
            }
        } else if (0 == this.type) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_attention_layout, container, false);
        } else {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.xrecyclertips_list_layout, container, false);
        }
        contentView = view;

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.tipsRecyclerView = (XRecyclerViewWithTips) view.findViewById(R.id.xrecycle_list);
        this.recyclerView = this.tipsRecyclerView.getRecyclerView();
        FragmentActivity activity = this.getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Pull-to-refresh is on and load-more off; refresh events go to LotteryHomeCallback.
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingMoreEnabled(false);
        this.recyclerView.setLoadingMoreProgressStyle(-1);
        this.recyclerView.setHomeStyle(true);
        this.recyclerView.setVerticalScrollBarEnabled(false);
        this.recyclerView.setLoadingListener(new LotteryHomeCallback(this));
        View header = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_lottery_home_header, null);
        this.recyclerView.addHeaderView(header);
        this.adapter = new LotteryItemByCategoryRecyclerAdapter(this.getActivity());
        // The view with id list_empty_des plays two roles: for type 0 a plain empty view whose
        // add_attention button opens another fragment, otherwise a CommonViewStatusLayout whose
        // retry goes through LotteryHomeCallback.
        if (this.type == 0) {
            View emptyView = view.findViewById(R.id.list_empty_des);
            LotteryItemByCategoryRecyclerAdapter adapter = this.adapter;
            XRecyclerView recyclerView = this.recyclerView;
            adapter.recyclerView = recyclerView;
            adapter.emptyView = emptyView;
            recyclerView.setAdapter(adapter);

            emptyView.findViewById(R.id.add_attention).setOnClickListener(new OpenFragmentClickListener(this));
        } else {
            this.statusLayout = (CommonViewStatusLayout) view.findViewById(R.id.list_empty_des);
            this.statusLayout.setOnClickToRetry(new LotteryHomeCallback(this));
            LotteryItemByCategoryRecyclerAdapter adapter = this.adapter;
            XRecyclerView recyclerView = this.recyclerView;
            adapter.recyclerView = recyclerView;
            adapter.emptyView = this.statusLayout;
            recyclerView.setAdapter(adapter);
        }

        // categories are fragment fields, so after the view is recreated this picks up items from
        // an earlier load.
        if (((NamedList) this.categories.get(this.type)).items != null) {
            this.currentItems = ((NamedList) this.categories.get(this.type)).items;
        }

        this.adapter.setItems(this.currentItems);
        LotteryItemByCategoryRecyclerAdapter adapter = this.adapter;
        adapter.callback = this;
        adapter.notifyDataSetChanged();
        // Cleared first so a recreated view does not append the toolbox items a second time.
        this.toolboxItems.clear();

        // The first ItemConfig argument is an id per tool; the ids are not contiguous.
        toolboxItems.add(new ItemConfig(1, R.drawable.ic_grid_lishikaijiang, "历史开奖"));
        toolboxItems.add(new ItemConfig(2, R.drawable.ic_grid_zoushitu, "图表走势"));
        toolboxItems.add(new ItemConfig(3, R.drawable.ic_grid_xuanhao, "选号助手"));
        toolboxItems.add(new ItemConfig(4, R.drawable.ic_grid_haomatuijian, "号码推荐"));
        toolboxItems.add(new ItemConfig(13, R.drawable.ic_grid_jiangjinjisuan, "奖金计算"));
        toolboxItems.add(new ItemConfig(18, R.drawable.gcsj, "购彩随记"));
        toolboxItems.add(new ItemConfig(101, R.drawable.ic_grid_bigdata, "大数据分析"));
        toolboxItems.add(new ItemConfig(102, R.drawable.ic_grid_xiazaidizhi, "下载地址"));

        this.pagerItems.clear();

        // With the eight items added above, the dot indicator is hidden; it shows only for more
        // than ten items.
        if (this.toolboxItems.size() > 10) {
            header.findViewById(R.id.rl_dot_group).setVisibility(View.VISIBLE);
        } else {
            header.findViewById(R.id.rl_dot_group).setVisibility(View.GONE);
        }

        // each toolbox column holds up to two items
        int halfCount = this.toolboxItems.size() / 2 + this.toolboxItems.size() % 2;

        // Example with 8 items: halfCount is 8/2 + 8%2 = 4, and since 8 >= 5, columns is max(4, 5)
        // = 5. With fewer than 5 items each item gets its own column.
        int columns = this.toolboxItems.size() >= 5 ? Math.max(halfCount, 5) : this.toolboxItems.size();

        // The first columns items fill the first slot of every pair; selected stays true for a
        // column that ends up with a single item.
        for (int i = 0; i < columns; ++i) {
            ItemConfigPair pair = new ItemConfigPair();
            pair.first = (ItemConfig) this.toolboxItems.get(i);
            pair.selected = true;
            this.pagerItems.add(pair);
        }

        // Because columns >= halfCount, each column receives at most one second item. With 8 items
        // and 5 columns, items 5, 6, 7 go to columns 0, 1, 2, and columns 3 and 4 stay selected.
        for (int i = columns; i < this.toolboxItems.size(); ++i) {
            int column = i % columns;
            ((ItemConfigPair) this.pagerItems.get(column)).second = (ItemConfig) this.toolboxItems.get(i);
            ((ItemConfigPair) this.pagerItems.get(column)).second = (ItemConfig) this.toolboxItems.get(i);
            ((ItemConfigPair) this.pagerItems.get(column)).selected = false;
        }

        RecyclerView toolbox = (RecyclerView) header.findViewById(R.id.rcToolbox);
        toolbox.addOnScrollListener(new IndicatorScrollListener(header, (byte) 1));

        toolbox.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        toolbox.setNestedScrollingEnabled(false);
        Context context = this.getContext();
        // Five columns share the screen width when there are more than four pairs, otherwise four;
        // 5 pairs on a 1080-pixel screen give 216 pixels each.
        int itemWidth = (int) ((float) AppUtils.getScreenWidth(this.getActivity()) / (this.pagerItems.size() > 4 ? 5 : 4));
        ToolboxAdapter toolboxAdapter = new ToolboxAdapter();
        toolboxAdapter.context = context;
        toolboxAdapter.items = this.pagerItems;
        toolboxAdapter.itemWidth = itemWidth;
        toolboxAdapter.inflater = LayoutInflater.from(context);
        toolbox.setAdapter(toolboxAdapter);

        // Both code lists are named and loaded here so buildFavoriteItems can read them after a
        // load.
        this.latestViewed.name = "_vct_latest_view";
        this.latestViewed.limit = 6;
        this.latestViewed.load();

        this.attentionIds.name = "_vct_attention";
        this.attentionIds.limit = -1;
        this.attentionIds.load();

        this.attentionList = GameConfig.INSTANCE.getPendingGames();
        // The observer is kept in subscription so onDestroyView can dispose it; results reach
        // LotteryHomeCallback and errors go to CommonUtils.FACTORY.
        SubscribeTask source = TypedDelegate.getInstance().buildDeserializer(Object.class);
        LotteryHomeCallback callback = new LotteryHomeCallback(this);
        DeviceBindCallback errorHandler = CommonUtils.FACTORY;
        CallbackObserver observer = new CallbackObserver(callback, errorHandler);
        source.subscribe(observer);
        this.subscription = observer;

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.tipsRecyclerView = null;
        this.statusLayout = null;
        LotteryItemByCategoryRecyclerAdapter adapter = this.adapter;
        adapter.items = null;
        adapter.recyclerView = null;
        adapter.emptyView = null;
        adapter.context = null;

        this.adapter = null;
        CallbackObserver subscription = this.subscription;
        // Disposes only a subscription that exists and is still active.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Rebuilds all categories from LotteryCache.resultsByCategory after a successful load.
     * Nothing changes while that data is null.
     */
    public final void onDataLoaded() {
        // Same refresh ending as onLoadFailed, but the tip is NONE.
        if (this.loading) {
            this.loading = false;
            this.recyclerView.refreshComplete();
            this.tipsRecyclerView.showTip(LoadState.NONE, "");
        }
        if (LotteryCache.resultsByCategory != null) {
            LotteryCache.entries.clear();
            LotteryCache.itemsByCategory.clear();
            HashMap data = LotteryCache.resultsByCategory;
            if (!TextUtils.isEmpty(this.order)) {
                // move the preferred lottery to the top of each national group
                ArrayList groups = (ArrayList) data.get("quanguo");
                // Each group moves at most its first matching result to index 0 because of the
                // break; results [a, b, X] with order X become [X, a, b]. This edits the shared
                // resultsByCategory lists in place.
                for (int i = 0; i < groups.size(); i++) {
                    ArrayList results = ((ProvinceGroup) groups.get(i)).results;
                    for (int j = 0; j < results.size(); j++) {
                        LotteryResult result = (LotteryResult) results.get(j);
                        if (result.config.code.equals(this.order)) {
                            results.remove(j);
                            results.add(0, result);
                            break;
                        }
                    }
                }
            }
            TypedArrayList categories = this.categories;
            for (Object entry : categories) {
                NamedList category = (NamedList) entry;
                String name = category.name;
                // A category missing from data keeps its earlier items, which are still published
                // to itemsByCategory.
                ArrayList list = (ArrayList) data.get(name);
                if (list != null) {
                    category.items = this.convertToItems(list);
                }
                if (!name.equals("shoucang")) {
                    LotteryCache.itemsByCategory.put(name, category.items);
                }
            }
            if (this.showLogo || SysInfo.packageName.equals("com.pelmebex.daletou")) {
                ((NamedList) categories.get(0)).items = this.buildFavoriteItems();
            }
            this.currentItems.clear();
            if (((NamedList) categories.get(this.type)).items != null) {
                this.currentItems = ((NamedList) categories.get(this.type)).items;
            }
            this.adapter.setItems(this.currentItems);

            try {
                // Notifies only while the list is idle (state 0); during a scroll or fling the new
                // items are set without a notify. Exceptions from the notify are printed.
                if (this.recyclerView.getScrollState() == 0) {
                    this.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void lazyLoad(boolean isFirstVisible) {
        // Runs the deferred load only on first visibility, then clears the flag so it is not
        // replayed.
        if (isFirstVisible && this.pendingRefresh) {
            onDataLoaded();
            this.pendingRefresh = false;
        }
    }

    /**
     * Builds category 0 rows: an attention header token and the attention items, then, if there
     * are recent codes, a divider (only when attention exists), a section titled for recent views
     * and the recent items. Codes missing from LotteryCache.entries are skipped, so this must run
     * after convertToItems.
     */
    public final ArrayList buildFavoriteItems() {
        ArrayList items = new ArrayList<>();
        ArrayList attention = this.attentionIds.items;
        ArrayList latest = this.latestViewed.items;
        // Mutates latestViewed.items in place, so a code in both lists is shown only under
        // attention.
        latest.removeAll(attention);
        // attention may be null here, but latest is used above and must not be null.
        boolean hasAttention = attention != null && attention.size() > 0;
        boolean hasLatest = latest.size() > 0;
        if (hasAttention) {
            items.add(LotteryItemByCategoryRecyclerAdapter.attentionToken);
            for (Object key : attention) {
                LotteryItem item = (LotteryItem) LotteryCache.entries.get((String) key);
                if (item != null) {
                    items.add(item);
                }
            }
        } else if (hasLatest) {
            items.add(LotteryItemByCategoryRecyclerAdapter.attentionToken);
        }
        if (hasLatest) {
            if (hasAttention) {
                items.add(LotteryItemByCategoryRecyclerAdapter.dividerToken);
            }
            int icon = R.drawable.icon_eyes;
            // index carries the icon resource for the section header.
            SectionItem section = new SectionItem(0);
            section.title = "最近查看";
            section.index = icon;
            items.add(section);
            for (Object key : latest) {
                LotteryItem item = (LotteryItem) LotteryCache.entries.get((String) key);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Records the code as most recently viewed, then chooses the screen. Codes found in
     * attentionList and the BEIJINGKUAI3 game's code open LotteryResultFragment with code, name,
     * issue and the item; every other code opens DrawHistoryFragment titled with the lottery name.
     */
    public final void openLotteryItem(LotteryItem item) {
        LotteryResult result = item.firstResult;
        LotteryConfig config = result.config;
        String code = config.code;
        String name = config.name;
        String issue = result.issue;
        // Inserted at index 0 so the newest view comes first.
        this.latestViewed.add(0, code);
        openDetail:
        {
            if (this.attentionList != null && this.attentionList.size() > 0) {
                for (int i = 0; i < this.attentionList.size(); i++) {
                    if (((SelectionNums) this.attentionList.get(i)).name.equals(code)) {
                        // Leaving the labeled block skips the draw history branch and falls to the
                        // result screen below.
                        break openDetail;
                    }
                }
            }

            if (!code.equals(TrendUtil.createGame(LotteryType.BEIJINGKUAI3).code)) {
                FragmentActivity activity = this.getActivity();
                FragmentSpec spec = new FragmentSpec(DrawHistoryFragment.class.getName(), null);
                spec.title = name + "开奖列表";
                // The code travels under the "klk11c" key.
                spec.putString("klk11c", code);
                HostActivity.startFragmentSpecForResult(activity, 0, spec);
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("lottery_key", code);
        bundle.putString("lottery_name", name);
        bundle.putString("lottery_issue", issue);
        bundle.putParcelable("lottery_item", item);
        HostActivity.startFragmentClassForResult(this.getActivity(), 0, LotteryResultFragment.class, bundle);
    }

    /**
     * Flattens ProvinceGroups into rows: a section header with the locate icon for each titled
     * group, then one LotteryItem per result with parser-supplied results. Each item is also
     * stored in LotteryCache.entries by code, so a repeated code replaces the earlier entry.
     */
    public final ArrayList convertToItems(ArrayList lotteryResult) {
        ArrayList items = new ArrayList<>();
        int size = lotteryResult.size();
        for (int i = 0; i < size; ++i) {
            ProvinceGroup group = (ProvinceGroup) lotteryResult.get(i);
            if (!TextUtils.isEmpty(group.title)) {
                SectionItem section = new SectionItem();
                section.title = group.title;
                section.index = R.drawable.icon_locate;
                items.add(section);
            }

            for (Object entry : group.results) {
                LotteryResult result = (LotteryResult) entry;
                LotteryItem item = new LotteryItem();
                RedOnlyLotteryResult redOnlyResult;
                // Only fucai3d with non-empty extra gets a second result; "1,2,3" splits into
                // three red balls.
                if ("fucai3d".equals(result.config.code) && !TextUtils.isEmpty(result.extra)) {
                    redOnlyResult = new RedOnlyLotteryResult();
                    redOnlyResult.redBalls = result.extra.split(",");
                } else {
                    redOnlyResult = null;
                }
                item.secondResult = redOnlyResult;

                String code = result.config.code;
                // The fragment's type, not the category being converted, chooses the parsers, so
                // every category in this tab uses the same rule.
                int type = this.type;
                // Only types 0 and 1 get code-specific parsers; every other type always uses
                // SearchItemProvider.
                if (type != 0 && 1 != type) {
                    ParserHolder holder = new ParserHolder();
                    SearchItemProvider parser = new SearchItemProvider();
                    holder.value = parser;
                    item.results = parser.getItemsByKey(code);
                } else {
                    ParserHolder holder = new ParserHolder();
                    // Within types 0 and 1 only these five codes get their own provider; the guard
                    // admits only those five, so the switch's default case is never reached.
                    if (!"shuangseqiu".equals(code) && !"daletou".equals(code) && !"fucai3d".equals(code)
                            && !"pailie3".equals(code) && !"pailie5".equals(code)) {
                        holder.value = new SearchItemProvider();
                    } else {
                        switch (code) {
                            case "shuangseqiu":
                                holder.value = new ToolboxItemProvider();
                                break;
                            case "pailie3":
                                holder.value = new LiveItemProvider();
                                // falls through to the pailie5 parser
                            case "pailie5":
                                holder.value = new LiveItemProvider();
                                break;
                            case "fucai3d":
                                holder.value = new ItemConfigProvider();
                                break;
                            case "daletou":
                                holder.value = new DaletouItemProvider();
                                break;
                            default:
                                break;
                        }
                    }
                    item.results = holder.value.getItemsByKey(code);
                }

                item.firstResult = result;
                items.add(item);
                HashMap itemMap = LotteryCache.entries;
                // The null check guards the put; the conversion runs even without the shared map.
                if (itemMap != null) {
                    itemMap.put(code, item);
                }
            }
        }

        return items;
    }
}
