/*
 * Shows the latest draw of one lottery game, picked by the "lottery_key" argument, as a header
 * inside a pull-to-refresh list, with a grid of game tools, follow and subscribe controls, and
 * links to older draws. onCreateView builds the views, picks the tool provider and pads the grid,
 * and shows any "lottery_item" passed in before the network answers. Each onResume calls
 * refreshData, whose answer reaches onSuccess/onError here, or the LotteryOpenStatusManager for
 * "shuangseqiu". onSuccess and showLotteryStatus both end in showResult, which swaps the layout
 * inside containerLayout. For "shuangseqiu" the wake lock and the manager's handler are acquired
 * on resume and released or cleared on pause.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.view.LotteryResultView2;
import com.pelmebex.core.view.ToolboxGridView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开奖结果详情
 */
public class LotteryResultFragment extends SpecFragment implements
        RequestCallback, View.OnClickListener {

    /**
     * Request code for the trend and draw-history pages opened by openTrendPage; onActivityResult
     * matches it to reload the follow state when one of them returns.
     */
    final static int ATTENTION_FRAGMENT_CODE = 0;
    public XRecyclerView recyclerView;
    public XRecyclerViewWithTips listContainer;
    public View rootView;
    /**
     * Games from GameConfig.getPendingGames(); each entry is cast to SelectionNums and its name
     * compared with lotteryKey to choose the grid provider.
     */
    public ArrayList subscribedList;
    public ToolboxGridView gridView;
    public MultiTypeAdapter gridAdapter;
    public LayoutInflater inflater;
    public View detailView;
    public LotteryOpenStatusManager refreshHelper;
    /**
     * Titles of the grid items in order, or null when the provider returns no items.
     */
    public String[] itemNames;
    /**
     * Created only when getActivity() is non-null during onCreateView, so every use checks it for
     * null.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Pairs this fragment (first) with MasterApi.instance (second); the push-landing request in
     * onCreateView runs only when second is non-null.
     */
    public ResultHolder presenter;
    /**
     * Set to false by onPause and by every setLoading call; setLoading reads the old value to
     * decide whether to finish the refresh and show a tip.
     */
    public boolean loading;
    public TabLayout tabLayout;
    public RelativeLayout containerLayout;
    public ViewGroup.LayoutParams layoutParams;
    public View tabLayoutView;

    /**
     * Number of grid columns; the item list is padded with nulls to a multiple of this value.
     */
    public final byte columnCount = 3;
    /**
     * Replaced in onCreateView by the "lottery_key" argument; every later branch on the game
     * compares against it.
     */
    public String lotteryKey = "";
    public ImageView attentionIcon;

    /**
     * Six red "?" balls and one blue "?" ball, shown by showLotteryStatus while a draw has not yet
     * produced numbers.
     */
    public static RedBlueLotteryResult placeholderResult() {
        RedBlueLotteryResult lotteryResult = new RedBlueLotteryResult();
        lotteryResult.redBalls = new String[]{"?", "?", "?", "?", "?", "?"};
        lotteryResult.blueBalls = new String[]{"?"};
        return lotteryResult;
    }

    /**
     * Reads the arguments, inflates the list and its header, then runs setup in order: tool grid,
     * follow and subscribe controls, push-landing request, the passed-in result, and the
     * "shuangseqiu" status manager.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // init key
        Bundle args = getArguments();
        // Used without a null check by the string comparisons below.
        lotteryKey = args.getString("lottery_key");
        AnalyticsUtil.logEvent("lottery_detail_open", "lottery", String.valueOf(lotteryKey));
        args.getString("msg_id");
        args.getString("fromNotificationIntent");

        // The presenter must exist before the request near the end of this method, which wraps it
        // in the callback chain.
        presenter = new ResultHolder();
        presenter.first = this;
        presenter.second = MasterApi.instance;

        ArrayList data = new ArrayList();
        rootView = inflater.inflate(R.layout.fragment_special_lottery_result,
                container, false);
        listContainer = rootView.findViewById(R.id.list);
        recyclerView = listContainer.getRecyclerView();
        detailView = inflater.inflate(R.layout.fragment_specia_lottery_result_detail, null);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter starts with an empty list; the detail view is added as a header, so the
        // whole draw panel scrolls and refreshes with the list.
        LotteryResultAdapter listAdapter = new LotteryResultAdapter(getActivity(), data, (byte) 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.addHeaderView(detailView);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLoadingListener(new ResultLoadingListener(this, (byte) 2));

        this.inflater = inflater;
        // Stored before the provider choice below, which reads it through a local copy.
        subscribedList = GameConfig.INSTANCE.getPendingGames();
        // A screen-dim wake lock; refreshData acquires it and onPause releases it, both for
        // "shuangseqiu" only.
        Context context = getActivity();
        if (context != null)
            wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ssq:lottery");
        this.tabLayout = detailView.findViewById(R.id.tabLayout);
        this.tabLayoutView = detailView.findViewById(R.id.tabLayout_view);
        this.containerLayout = detailView.findViewById(R.id.lottery_item_container);
        String lotteryName = args.getString("lottery_name");
        // name and limit must be set before load, which fills the items checked for the
        // attention icon.
        attentionStore.name = "_vct_attention";
        attentionStore.limit = -1;
        attentionStore.load();
        AppUtils.setTextById(R.id.page_header_title, lotteryName, rootView);
        gridView = detailView.findViewById(R.id.list);
        gridAdapter = new MultiTypeAdapter(this);

        int currentcolumnCount = this.columnCount;
        ParserHolder parserHolder = new ParserHolder();
        ArrayList arrayList = this.subscribedList;
        LotteryType dongfang6jia1 = LotteryType.DONGFANG6JIA1;
        LotteryType pailie5 = LotteryType.PAILIE5;
        LotteryType qixingcai = LotteryType.QIXINGCAI;
        LotteryType daletou = LotteryType.DALETOU;
        LotteryType shuangseqiu = LotteryType.SHUANGSEQIU;
        LotteryType fucai3d = LotteryType.FUCAI3D;


        // 列表中有该彩种且不是内置彩种时使用 SearchItemProvider
        boolean match = false;

        // Finds the first subscribed entry named lotteryKey; match becomes true only if that key
        // is none of the built-in codes, qilecai or huadong15x5. A built-in key leaves match
        // false, and so does a key missing from the list.
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < this.subscribedList.size(); i++) {
                if (((SelectionNums) this.subscribedList.get(i)).name.equals(this.lotteryKey)) {
                    if (!this.lotteryKey.equals(TrendUtil.createGame(shuangseqiu).code)
                            && !this.lotteryKey.equals(TrendUtil.createGame(daletou).code)
                            && !this.lotteryKey.equals(TrendUtil.createGame(fucai3d).code)
                            && !this.lotteryKey.equals(TrendUtil.createGame(qixingcai).code)
                            && !this.lotteryKey.equals(TrendUtil.createGame(LotteryType.PAILIE3).code)
                            && !this.lotteryKey.equals(TrendUtil.createGame(pailie5).code)
                            && !TrendUtil.isQilecai(this.lotteryKey)
                            && !TrendUtil.isHuadong15x5(this.lotteryKey)
                            && !this.lotteryKey.equals(TrendUtil.createGame(dongfang6jia1).code)) {
                        match = true;
                        break;
                    }
                    match = false;
                    break;
                }
            }
        }

        // Without a match, qixingcai, pailie5, qilecai, huadong15x5 and dongfang6jia1 share one
        // provider, and the four literal keys below get their own.
        if(!match){
            if (this.lotteryKey.equals(TrendUtil.createGame(qixingcai).code)
                    || this.lotteryKey.equals(TrendUtil.createGame(pailie5).code)
                    || TrendUtil.isQilecai(this.lotteryKey)
                    || TrendUtil.isHuadong15x5(this.lotteryKey)
                    || this.lotteryKey.equals(TrendUtil.createGame(dongfang6jia1).code)) {
                parserHolder.value = new LotteryToolItemProvider();
            } else {
                // The default branch sets no provider, so parserHolder.value keeps whatever
                // ParserHolder held when created.
                switch (this.lotteryKey) {
                    case "daletou":
                        parserHolder.value = new DaletouItemProvider();
                        break;
                    case "fucai3d":
                        parserHolder.value = new ItemConfigProvider();
                        break;
                    case "pailie3":
                        parserHolder.value = new LiveItemProvider();
                        break;
                    case "shuangseqiu":
                        parserHolder.value = new ToolboxItemProvider();
                        break;
                    default:
                        break;
                }
            }
        } else {
            parserHolder.value = new SearchItemProvider();
        }

        // The provider returns the grid items for this key; the first element of each is read as
        // an ItemConfig for its title.
        ArrayList data2 = parserHolder.value.getItemsByKey(this.lotteryKey);
        String[] strings = null;
        if (data2.size() > 0) {
            strings = new String[data2.size()];
            for (int i = 0, len = data2.size(); i < len; i++) {
                strings[i] = ((ItemConfig) data2.get(i)).title;
            }
        }
        this.itemNames = strings;
        this.gridAdapter.data = data2;
        // Pads to full rows, for example 7 items with 3 columns gives 7 % 3 = 1, so 3 - 1 = 2
        // nulls are added for a total of 9; an empty list gets no padding.
        if (data2.size() % currentcolumnCount != 0) {
            int length = currentcolumnCount
                    - ((ArrayList) this.gridAdapter.data).size() % currentcolumnCount;
            for (int i = 0; i < length; ++i) {
                ((ArrayList) this.gridAdapter.data).add(null);
            }
        }
        gridView.setAdapter(this.gridAdapter);
        this.gridView.setNumColumns(currentcolumnCount);

        attentionIcon = rootView.findViewById(R.id.attention);
        subscribeText = rootView.findViewById(R.id.subscribe);
        String key = lotteryKey;

        if (TrendUtil.createGame(shuangseqiu).code.equals(key) ||
                TrendUtil.createGame(daletou).code.equals(key) ||
                TrendUtil.createGame(fucai3d).code.equals(key)
        ) {
            // The subscribe control is shown only for the shuangseqiu, daletou
            // and fucai3d game codes, and its text and color follow the stored subscription state.
            AppUtils.setVisibilityAll(View.VISIBLE, subscribeText);
            subscribeText.setSelected(AppPrefs.instance.isSubscribed(lotteryKey));
            subscribeText.setText(subscribeText.isSelected() ? "已订阅" : "订阅");
            subscribeText.setTextColor(ResourceUtils.getColor(subscribeText.isSelected() ? R.color.color_7fffffff : R.color.white));
            subscribeText.setOnClickListener(new PushToggleListener(this));
        }
        AppUtils.setVisibilityAll(View.VISIBLE, attentionIcon);
        // The follow icon is shown for every game and is selected when the loaded attention list
        // contains lotteryKey.
        attentionIcon.setSelected(attentionStore.items.indexOf(lotteryKey) != -1);
        attentionIcon.setOnClickListener(new FollowClickListener(this));
        AppUtils.setClickListener(rootView, R.id.page_header_back_btn, this);

        // The push-landing request is sent uncached; its callback is a ResultLoadingListener
        // wrapping another that wraps the presenter.
        if (presenter.second != null) {
            ResultLoadingListener callback = new ResultLoadingListener(presenter, (byte) 1);
            String url = UrlBuilder.build(new String[]{"v7/pushlanding/getpushlanding?key=".concat(lotteryKey)});
            ApiRequest request = new ApiRequest();
            request.url = url;
            request.cacheable = false;
            request.callback = new ResultLoadingListener(callback, (byte) 0);
            presenter.second.makeRequest(request);
        }
        // When the caller passed a result, the header and the result are drawn at once from it,
        // before refreshData's request returns.
        LotteryItem lotteryItem = args.getParcelable("lottery_item");
        if (lotteryItem != null) {
            ((TextView) detailView.findViewById(R.id.issue)).setText(
                    Html.fromHtml((lotteryItem.firstResult.issue) + "<font color='#222222'> 期开奖结果</font>"));
            AppUtils.setTextById(
                    R.id.open_time,
                    new SimpleDateFormat("MM月dd日").format(new Date(
                            lotteryItem.firstResult.timestamp))
                            + "("
                            + TimeFormatUtils.getWeekdayName(lotteryItem.firstResult.timestamp)
                            + ")开奖",
                    detailView);
            showResult(lotteryItem.firstResult);
        }
        // Only "shuangseqiu" gets a status manager, which holds this fragment, a handler and three
        // refresh callbacks; onPause and refreshData use refreshHelper only under the same key
        // check, so it is non-null there.
        if ("shuangseqiu".equals(key)) {
            LotteryOpenStatusManager timer = new LotteryOpenStatusManager();
            timer.lotteryKey = "";
            timer.freq = 0L;
            timer.timeToNext = 0L;
            timer.handler = new Handler();
            timer.delayedRefreshTask = new RefreshCallback(timer, (byte) 0);
            timer.countdownTask = new RefreshCallback(timer, (byte) 1);
            timer.pollTask = new RefreshCallback(timer, (byte) 2);
            timer.lotteryKey = key;
            refreshHelper = timer;
            timer.fragment = this;
        }
        return rootView;
    }

    /**
     * Clears loading and, for "shuangseqiu", releases the wake lock taken in refreshData and
     * removes every pending callback from the manager's handler, so no timed refresh runs while
     * paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.loading = false;

        if ("shuangseqiu".equals(this.lotteryKey)) {
            if (this.wakeLock != null)
                this.wakeLock.release();

            this.refreshHelper.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every resume starts a new data request through refreshData.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * After a page opened by openTrendPage returns, the attention list is reloaded from storage
     * and the icon reselected, because the follow state may have changed there.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == ATTENTION_FRAGMENT_CODE)
                && (this.attentionIcon != null)) {
            this.attentionStore.load();
            this.attentionIcon.setSelected(this.attentionStore.items
                    .indexOf(this.lotteryKey) != -1);
        }
    }

    /**
     * 根据开奖状态刷新界面
     */
    public final void showLotteryStatus(String status, LotteryResult result, long timeToNext,
                                        String... issues) {
        // Completes any pull-to-refresh first. "preopen" and "opening" read issues[0] as the issue
        // and issues[1] as a millisecond timestamp, so they need two entries; "2" and "1" need
        // one. Other status values leave the layout unchanged.
        setLoading(true);
        if ("opened".equals(status)) {
            showResult(result);
        } else if ("preopen".equals(status)) {
            //未开奖
            containerLayout.removeAllViews();
            ((TextView) detailView.findViewById(R.id.issue)).setText(Html.fromHtml(issues[0] + "<font color='#222222'> 期开奖结果</font>"));
            // Long.parseLong throws NumberFormatException if issues[1] is not a whole number.
            AppUtils.setTextById(
                    R.id.open_time,
                    TimeFormatUtils.formatMonthDay(Long.parseLong(issues[1])) + "(" + TimeFormatUtils.getWeekdayName(Long.parseLong(issues[1])) + ")开奖",
                    detailView);

            // The live layout is inflated into containerLayout, which is inside detailView, so the
            // lookups below on detailView find its views.
            inflater.inflate(R.layout.special_lottery_result_ssq_live, containerLayout, true);
            AppUtils.setClickListener(detailView, R.id.tv_look_old, new LookOldListenerNoDetail(this));
            LotteryResultView2 view = detailView.findViewById(R.id.lottery_result);
            // Shows the "?" placeholder balls until the draw is known; the countdown text comes
            // from formatCountdownClock with timeToNext in seconds.
            view.setLotteryResult(placeholderResult());
            view.useLargeCells();
            ((TextView) detailView.findViewById(R.id.count_time_down)).setText(formatCountdownClock(timeToNext));
        } else if ("opening".equals(status)) {
            //开奖中
            containerLayout.removeAllViews();
            ((TextView) detailView.findViewById(R.id.issue)).setText(Html.fromHtml(issues[0] + "<font color='#222222'> 期开奖结果</font>"));
            AppUtils.setTextById(
                    R.id.open_time,
                    new SimpleDateFormat("MM月dd日").format(new Date(Long.parseLong(issues[1])))
                            + "(" + TimeFormatUtils.getWeekdayName(Long.parseLong(issues[1])) + ")开奖",
                    detailView);
            // Same header as "preopen" but with the opening layout and no countdown.
            inflater.inflate(R.layout.special_lottery_result_ssq_opening, containerLayout, true);
            LotteryResultView2 view = detailView.findViewById(R.id.lottery_result);
            view.setLotteryResult(placeholderResult());
            view.useLargeCells();

            AppUtils.setClickListener(detailView, R.id.tv_look_old, new LookOldListenerNoDetail(this));
        } else if ("time_count_down".equals(status)) {
            ((TextView) detailView.findViewById(R.id.count_time_down)).setText(formatCountdownClock(timeToNext));
        } else if ("2".equals(status)) {
            // Draws the given result in the current layout without inflating a new one.
            LotteryResultView2 view = (LotteryResultView2) detailView.findViewById(R.id.lottery_result);
            view.setLotteryResult(result);
            view.useLargeCells();
            ((TextView) detailView.findViewById(R.id.next_open_time2)).setText(issues[0]);
        } else if ("1".equals(status)) {
            ((TextView) detailView.findViewById(R.id.next_open_time2)).setText(issues[0]);
        }
    }


    /**
     * 刷新
     */
    public final void refreshData() {
        // For "shuangseqiu" the wake lock is taken and the status manager receives the answer; for
        // other games this fragment receives it in onSuccess or onError.
        if ("shuangseqiu".equals(this.lotteryKey)) {
            if (this.wakeLock != null)
                this.wakeLock.acquire();
            LotteryOpenStatusManager timer = this.refreshHelper;
            MasterApi.instance.getLotteryDetail(0, timer, timer.lotteryKey);
        } else {
            MasterApi.instance.getLotteryDetail(0, this, this.lotteryKey);
        }
    }

    /**
     * Opens LotteryResultDetailFragment with the result as a parcelable, the config name as title
     * and the game code and issue under the keys shown.
     */
    public final void openDetail(LotteryResult result) {
        Bundle args = new Bundle();
        args.putParcelable("lottery_result", result);
        FragmentSpec spec = new FragmentSpec(LotteryResultDetailFragment.class.getName(),
                null);
        spec.title = result.config.name;
        spec.putString("klk11c", result.config.code);
        spec.putString("kli11d", result.issue);
        spec.putExtras(args);
        HostActivity.startFragmentSpec(getActivity(), spec);
    }

    /**
     * Opens TrendFragment if lotteryKey appears in any cached "quanguo" group, otherwise
     * DrawHistoryFragment; both open for result with ATTENTION_FRAGMENT_CODE so onActivityResult
     * refreshes the follow icon.
     */
    public final void openTrendPage(String gameCode) {
        boolean gameInPage = false;
        ArrayList arrayList = (ArrayList) LotteryCache.resultsByCategory.get("quanguo");
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                ProvinceGroup resultGroup = (ProvinceGroup) arrayList.get(i);
                // A group whose results list is null ends the scan and sets the flag to false,
                // even if an earlier group matched.
                if (resultGroup.results == null) {
                    gameInPage = false;
                    break;
                }
                for (int j = 0; j < resultGroup.results.size(); j++) {
                    LotteryResult lotteryResult = (LotteryResult) resultGroup.results.get(j);
                    if (this.lotteryKey.equals(lotteryResult.config.code)) {
                        gameInPage = true;
                    }
                }
            }
        }
        // The search compares lotteryKey, while the page opened receives gameCode.
        if (gameInPage) {
            FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
            spec.title = TrendUtil.getDisplayName(gameCode);
            spec.putString("lottery_key", gameCode);
            HostActivity.startFragmentSpecForResult(getActivity(), ATTENTION_FRAGMENT_CODE, spec);
        } else {
            FragmentSpec spec = new FragmentSpec(DrawHistoryFragment.class.getName(),null);
            spec.title = TrendUtil.getDisplayName(gameCode);
            spec.putString("klk11c", gameCode);
            HostActivity.startFragmentSpecForResult(getActivity(), ATTENTION_FRAGMENT_CODE, spec);
        }
    }

    /**
     * Replaces the contents of containerLayout with one of four layouts: fucai3d or other games,
     * each with or without winner details. Only the non-fucai3d path sets the issue and date
     * header.
     */
    public final void showResult(LotteryResult result) {
        // Removing the old layout first matters because the lookups below search detailView by id,
        // and a leftover layout with the same ids could be found instead.
        containerLayout.removeAllViews();
        if ("fucai3d".equals(lotteryKey)) {
            // With details, the layout shows sales, time to next draw, the first winner row, a
            // detail link and share buttons. Without details, only the balls, extra numbers and
            // next-draw time appear.
            if (result.winnerDetails != null && result.winnerDetails.size() > 0) {
                inflater.inflate(R.layout.special_lottery_result_f3d, containerLayout, true);
                LotteryResultView2 view = (LotteryResultView2) detailView.findViewById(R.id.lottery_view);
                scaleResultView(view);
                view.setLotteryResult(result);
                // An empty extra hides its container. Otherwise the comma-separated numbers are
                // drawn as red-only balls, for example "1,2,3" gives three balls.
                if (TextUtils.isEmpty(result.extra)) {
                    AppUtils.setChildVisibility(detailView, R.id.shiji_container, View.GONE);
                } else {
                    RedOnlyLotteryResult eachResult = new RedOnlyLotteryResult();
                    eachResult.redBalls = result.extra.split(",");

                    LotteryResultView2 eachResultView = detailView.findViewById(R.id.extra_lottery_view);
                    scaleResultView(eachResultView);
                    eachResultView.setLotteryResult(eachResult);
                }
                ((TextView) detailView.findViewById(R.id.f3d_xiaoliang)).setText(Html.fromHtml("销售额 &nbsp;&nbsp;<font color='#d91d36'>" + moneyFormat.format(Long.valueOf(result.amount)) + "</font>"));
                // A timeToNext of zero or less makes the text invisible; INVISIBLE keeps the row's
                // space in the layout.
                if (result.timeToNext > 0) {
                    ((TextView) detailView.findViewById(R.id.f3d_next_open_time)).setText(Html.fromHtml("距下期开奖 &nbsp;&nbsp;<font color='#999999'>" + formatRemainingTime(result.timeToNext) + "</font>"));
                } else {
                    AppUtils.setVisibilityAll(View.INVISIBLE, detailView.findViewById(R.id.f3d_next_open_time));
                }

                ((TextView) detailView.findViewById(R.id.f3d_item1)).setText(Html.fromHtml(result.winnerDetails.size() >= 1 ? StringHelper.appendIntThenString(new StringBuilder().append(((LotteryResult.WinnerDetail) result.winnerDetails.get(0)).name).append("&nbsp;&nbsp;<font color='#CC1B14'>"), ((LotteryResult.WinnerDetail) result.winnerDetails.get(0)).count, "注</font>") : "本详情统计中"));
                // The first winner detail is shown as its name followed by its count and "注".
                AppUtils.setClickListener(detailView, R.id.goto_detail, new LotteryResultClickListener(this, result));
                adjustDetailLayout((TextView) detailView.findViewById(R.id.goto_detail), detailView.findViewById(R.id.shareLayout));
                AppUtils.setClickListener(detailView, R.id.iv_wechat, new LotteryShareClickListener(this, result, "wechat"));
                AppUtils.setClickListener(detailView, R.id.iv_circle_friend, new LotteryShareClickListener(this, result, "circle_friend"));
                AppUtils.setClickListener(detailView, R.id.iv_qq, new LotteryShareClickListener(this, result, "qq"));
            } else {
                // The fucai3d layout without details sets shiji_container visible explicitly when
                // extra is present.
                inflater.inflate(R.layout.special_lottery_result_f3d_no_detail, containerLayout, true);
                LotteryResultView2 view = (LotteryResultView2) detailView.findViewById(R.id.lottery_view);
                scaleResultView(view);
                view.setLotteryResult(result);
                if (TextUtils.isEmpty(result.extra)) {
                    AppUtils.setChildVisibility(detailView, R.id.shiji_container, View.GONE);
                } else {
                    AppUtils.setChildVisibility(detailView, R.id.shiji_container, View.VISIBLE);
                    RedOnlyLotteryResult eachResult = new RedOnlyLotteryResult();
                    eachResult.redBalls = result.extra.split(",");
                    LotteryResultView2 eachResultView = detailView.findViewById(R.id.extra_lottery_view);
                    scaleResultView(eachResultView);
                    eachResultView.setLotteryResult(eachResult);
                }
                if (result.timeToNext > 0) {
                    ((TextView) detailView.findViewById(R.id.next_open_time2)).setText(Html.fromHtml("距下期开奖 &nbsp;&nbsp;<font color='#d91d36'>" + formatRemainingTime(result.timeToNext) + "</font>"));
                } else {
                    AppUtils.setVisibilityAll(View.INVISIBLE, detailView.findViewById(R.id.next_open_time2));
                }

            }
            AppUtils.setClickListener(detailView, R.id.tv_look_old, new LookOldListenerNoDetail(this));
        } else {
            ((TextView) detailView.findViewById(R.id.issue)).setText(Html.fromHtml(result.issue + "<font color='#222222'> 期开奖结果</font>"));
            // The date shows month and day from the millisecond timestamp, plus the weekday name.
            AppUtils.setTextById(R.id.open_time, new SimpleDateFormat("MM月dd日").format(new Date(result.timestamp)) + "(" + TimeFormatUtils.getWeekdayName(result.timestamp) + ")开奖", detailView);
            // With details, sales and pool amounts go through moneyFormat, and the first two
            // winner rows show "本详情统计中" when the list has fewer entries.
            if (result.winnerDetails != null && result.winnerDetails.size() > 0) {
                inflater.inflate(R.layout.special_lottery_result_ssq_dlt, containerLayout, true);
                ((LotteryResultView2) detailView.findViewById(R.id.lottery_result)).setLotteryResult(result);
                ((TextView) detailView.findViewById(R.id.xiaoliang)).setText(Html.fromHtml("销售额 &nbsp;&nbsp;<font color='#CC1B14'>" + moneyFormat.format(Long.valueOf(result.amount)) + "</font>"));
                ((TextView) detailView.findViewById(R.id.jiangchi)).setText(Html.fromHtml("奖 &nbsp;&nbsp;&nbsp;&nbsp;池 &nbsp;&nbsp;<font color='#CC1B14'>" + moneyFormat.format(Long.valueOf(result.balance)) + "</font>"));
                if (result.timeToNext > 0) {
                    ((TextView) detailView.findViewById(R.id.next_open_time)).setText(Html.fromHtml("距下期开奖 &nbsp;&nbsp;<font color='#CC1B14'>" + formatRemainingTime(result.timeToNext) + "</font>"));
                } else {
                    AppUtils.setVisibilityAll(View.INVISIBLE, detailView.findViewById(R.id.next_open_time));
                }

                ((TextView) detailView.findViewById(R.id.item1)).setText(Html.fromHtml(result.winnerDetails.size() >= 1 ? StringHelper.appendIntThenString(new StringBuilder().append(((LotteryResult.WinnerDetail) result.winnerDetails.get(0)).name).append("&nbsp;&nbsp;<font color='#d91d36'>"), ((LotteryResult.WinnerDetail) result.winnerDetails.get(0)).count, "注</font>") : "本详情统计中"));
                ((TextView) detailView.findViewById(R.id.item2)).setText(Html.fromHtml(result.winnerDetails.size() >= 2 ? StringHelper.appendIntThenString(new StringBuilder().append(((LotteryResult.WinnerDetail) result.winnerDetails.get(1)).name).append("&nbsp;&nbsp;<font color='#d91d36'>"), ((LotteryResult.WinnerDetail) result.winnerDetails.get(1)).count, "注</font>") : "本详情统计中"));
                // For the listed main games adjustDetailLayout changes nothing; for others it
                // centers the link text and hides the share row.
                adjustDetailLayout((TextView) detailView.findViewById(R.id.goto_detail), detailView.findViewById(R.id.shareLayout));
                AppUtils.setClickListener(detailView, R.id.goto_detail, new LotteryResultClickListener(this, result));
                AppUtils.setClickListener(detailView, R.id.iv_wechat, new LotteryShareClickListener(this, result, "wechat"));
                AppUtils.setClickListener(detailView, R.id.iv_circle_friend, new LotteryShareClickListener(this, result, "circle_friend"));
                AppUtils.setClickListener(detailView, R.id.iv_qq, new LotteryShareClickListener(this, result, "qq"));
            } else {
                // This path shows only the balls and the next-draw time.
                inflater.inflate(R.layout.special_lottery_result_ssq_dlt_no_detail, containerLayout, true);
                ((LotteryResultView2) detailView.findViewById(R.id.lottery_result)).setLotteryResult(result);
                if (result.timeToNext > 0) {
                    ((TextView) detailView.findViewById(R.id.next_open_time2)).setText(Html.fromHtml("距下期开奖 &nbsp;&nbsp;<font color=\"red\">" + formatRemainingTime(result.timeToNext) + "</font>"));
                } else {
                    AppUtils.setVisibilityAll(View.INVISIBLE, detailView.findViewById(R.id.next_open_time2));
                }
            }
            AppUtils.setClickListener(detailView, R.id.tv_look_old, new LookOldListenerNoDetail(this));
        }
    }

    /**
     * Groups thousands with commas and drops any fraction, for example 123456789 formats as
     * "123,456,789".
     */
    public final DecimalFormat moneyFormat = new DecimalFormat("#,###");

    /**
     * Takes seconds and shows only the two largest units, dropping a lower unit that is zero. For
     * example, 90061 gives "1天1小时", 86400 gives "1天", 3725 gives "1小时2分" and 61 gives "1分1秒".
     * Under a minute, the seconds go to StringHelper.appendIntAndString with "0分" and "秒".
     */
    public static String formatRemainingTime(long second) {
        int d = TimeFormatUtils.DEFAULT_FLAG;
        // The seconds are converted to milliseconds and split into days, hours, minutes and
        // seconds by repeated division and subtraction. The day subtraction uses long arithmetic;
        // the smaller units stay within int range.
        long millisecond = second * 1000L;
        int day = (int) (millisecond / (24 * 3600 * 1000));
        millisecond = millisecond - day * (24 * 3600 * 1000L);
        int hour = (int) (millisecond / (3600 * 1000));
        millisecond = millisecond - hour * (3600 * 1000);
        int minute = (int) (millisecond / (60 * 1000));
        millisecond = millisecond - minute * (60 * 1000);
        int s = (int) (millisecond / 1000);
        String hourDesc = "";
        String minuteDesc = "";
        String secondDesc = "";
        if (day > 0) {
            if (hour != 0)
                hourDesc = hour + "小时";
            return day + "天" + hourDesc;
        } else if (hour > 0) {
            if (minute != 0)
                minuteDesc = minute + "分";
            return hour + "小时" + minuteDesc;
        } else if (minute > 0) {
            if (s != 0)
                secondDesc = s + "秒";
            return minute + "分" + secondDesc;
        } else {
            return StringHelper.appendIntAndString(s, "0分", "秒");
        }
    }

    /**
     * Formats seconds as a countdown using the two largest units. Days are followed by the hour
     * unpadded, or "00" when the hour is zero. Hours are followed by the minute padded to two
     * digits. Minutes are followed by the seconds padded to two digits. Under a minute, 0 seconds
     * gives "00:00" and other values are built on the "00:0" or "00:" prefix.
     */
    public static String formatCountdownClock(long second) {
        int d = TimeFormatUtils.DEFAULT_FLAG;
        long millisecond = second * 1000L;
        int day = (int) (millisecond / (24 * 3600 * 1000));
        millisecond = millisecond - day * (24 * 3600 * 1000L);
        int hour = (int) (millisecond / (3600 * 1000));
        millisecond = millisecond - hour * (3600 * 1000);
        int minute = (int) (millisecond / (60 * 1000));
        millisecond = millisecond - minute * (60 * 1000);
        int s = (int) (millisecond / 1000);
        String hourDesc = "00";
        String minuteDesc = "00";
        // In the day branch the hour is never zero-padded, so 1 day 5 hours ends in "5", while 1
        // day and 0 hours ends in "00".
        if (day > 0) {
            if (hour != 0)
                hourDesc = hour + "";
            return new StringBuilder(StringHelper.appendIntAndString(day, "", ":"))
                    .append(hourDesc)
                    .toString();
        } else if (hour > 0) {
            // For example 3660 seconds gives hour 1 and minute 1, so minuteDesc becomes "01"; a
            // zero minute keeps "00".
            if (minute != 0)
                minuteDesc = minute < 10 ? "0" + minute : minute + "";
            return new StringBuilder(StringHelper.appendIntAndString(hour, "", ":"))
                    .append(minuteDesc)
                    .toString();
        } else if (minute > 0) {
            // Minutes below 10 get a "0" prefix passed to the helper, and seconds below 10 are
            // padded by hand; for example 65 seconds has minute 1 and s 5, so "0" and "5" are
            // appended.
            if (minute < 10)
                minuteDesc = StringHelper.appendIntAndString(minute, "0", ":");
            else
                minuteDesc = StringHelper.appendIntAndString(minute, "", ":");
            if (s == 0) {
                return minuteDesc + "00";
            } else if (s < 10) {
                return new StringBuilder(minuteDesc)
                        .append("0")
                        .append(s)
                        .toString();
            } else {
                return StringHelper.appendInt(s, minuteDesc);
            }
        } else {
            // For example 7 seconds uses the "00:0" prefix, while 42 seconds uses "00:".
            if (s == 0) {
                return "00:00";
            } else if (s < 10) {
                return StringHelper.appendInt(s, "00:0");
            } else {
                return StringHelper.appendInt(s, "00:");
            }
        }
    }

    /**
     * Returns early for the listed main game keys, leaving their link and share row as inflated.
     * Otherwise it centers the link and hides the share layout, and does nothing if either view is
     * missing.
     */
    public final void adjustDetailLayout(TextView mGotoDetail, View mShareLayout) {
        if (!TextUtils.isEmpty(lotteryKey) && ("shuangseqiu".equals(lotteryKey) || "daletou".equals(lotteryKey)
                || "fucai3d".equals(lotteryKey) || "daletou".equals(lotteryKey) || "pailie3".equals(lotteryKey)
                || "pailie5".equals(lotteryKey) || "n7xingcai".equals(lotteryKey) || "qixingcai".equals(lotteryKey)
                || "jinuo".equals(lotteryKey) || "qilecai".equals(lotteryKey))) {
            return;
        }
        if (mGotoDetail != null && mShareLayout != null) {
                mGotoDetail.setGravity(Gravity.CENTER);
                mShareLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only the header back button is handled; it finishes the host activity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_header_back_btn) {
            getActivity().finish();
        }
    }

    /**
     * A failed request finishes the refresh and shows a network or server tip; returning true
     * reports the error as handled.
     */
    @Override
    public final boolean onError(int requestCode, Object response, Object extra) {
        this.setLoading(false);
        return true;
    }

    /**
     * Parses the "data" object with the cached config for lotteryKey, sets the issue and date
     * header, then calls showResult. This sets the header for fucai3d as well, which showResult
     * does not.
     */
    @Override
    public final void onSuccess(int requestCode, Object response, Object extra) throws JSONException {
        this.setLoading(true);
        // Expects LotteryCache.configs to hold a config for lotteryKey and the response to be a
        // JSONObject.
        LotteryResult result = ((LotteryConfig) LotteryCache.configs
                .get(this.lotteryKey)).parseSalesResult(((JSONObject) response)
                .optJSONObject("data"));
        ((TextView) this.detailView.findViewById(R.id.issue))
                .setText(Html.fromHtml((result.issue) + "<font color='#222222'> 期开奖结果</font>"));
        AppUtils.setTextById(
                R.id.open_time,
                new SimpleDateFormat("MM月dd日").format(new Date(
                        result.timestamp))
                        + "("
                        + TimeFormatUtils.getWeekdayName(result.timestamp)
                        + ")开奖",
                detailView);
        this.showResult(result);
    }

    /**
     * 屏幕宽度小于1080时按比例缩小开奖号码的间距和尺寸
     *
     * @param resultView LotteryResultView2
     */
    public final void scaleResultView(LotteryResultView2 resultView) {
        // 720f / 720f is 1, so the views shrink only when 1080 divided by the screen width exceeds
        // 1, that is, on screens narrower than 1080 pixels.
        float standard720X1280 = 720f / 720f;
        if (resultView != null) {
            int screenWidth = AppUtils.getScreenWidth(getActivity());
            int horizontalCellSpacing = resultView.getCHARACTER_HORIZONTAL_CELL_SPACING();
            int defaultCellSize = resultView.getDefaultCellSize();
            int defaultNoBallTextSize = resultView.getDEFAULT_NOBALL_TEXT_SIZE();
            // For example a 720-pixel-wide screen gives 1080 / 720 = 1.5, so a default cell size
            // of 90 becomes 60. Spacing and text size shrink by the same factor, cut down to whole
            // numbers.
            float scale = 1080f / (float) screenWidth;
            if (scale > standard720X1280) {
                resultView.setCHARACTER_HORIZONTAL_CELL_SPACING((int) (horizontalCellSpacing / scale));
                resultView.setDefaultCellSize((int) (defaultCellSize / scale));
                resultView.setDEFAULT_NOBALL_TEXT_SIZE((int) (defaultNoBallTextSize / scale));
            }
        }
    }

    /**
     * Acts only if a load was in progress. Success finishes the refresh and clears the tip.
     * Failure finishes it and shows a Wi-Fi tip when the activity exists and no network is
     * available, otherwise a server-error tip. Either way loading ends false.
     */
    public final void setLoading(boolean success) {
        boolean wasLoading = this.loading;
        if (success) {
            if (wasLoading) {
                this.recyclerView.refreshComplete();
                this.listContainer.showTip(LoadState.NONE, "");
            }
        } else if (wasLoading) {
            this.recyclerView.refreshComplete();
            if (this.getActivity() != null && !AppUtils.isNetworkAvailable()) {
                this.listContainer.showTip(LoadState.WIFI_ERROR, "");
            } else {
                this.listContainer.showTip(LoadState.SERVER_ERROR, "");
            }
        }
        this.loading = false;
    }



    /**
     * Follow list loaded from the store named "_vct_attention" in onCreateView and again in
     * onActivityResult; its items are checked for lotteryKey to select the follow icon.
     */
    public final ColorList attentionStore = new ColorList();
    /**
     * Shown and wired only for the shuangseqiu, daletou and fucai3d codes.
     */
    public TextView subscribeText;


}
