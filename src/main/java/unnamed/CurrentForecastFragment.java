/*
 * Shows one master's current prediction for a lottery in a list header and pages through that
 * master's previous predictions below it. onCreateView builds the view. Loading waits until the
 * view exists and the fragment is visible, then runs once: a cached forecast, if any, fills the
 * header, and a previous-prediction request goes out through the presenter's model. Load-more
 * sends the same request with the next offset. A pay-success broadcast receiver is registered for
 * the lifetime of each view.
 */
package unnamed;

import androidx.recyclerview.widget.DividerItemDecoration;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.PredictionNums;

import java.util.ArrayList;

public class CurrentForecastFragment extends SpecFragment {
    public LotteryItemAdapter adapter;
    public ForecastPresenter presenter;
    /**
     * Backing list shared with the adapter and with the select-all listener; refreshEmptyState
     * shows the scroll view only while this list has no entries.
     */
    public final ArrayList forecastItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public final ArrayList loadedItems = new ArrayList<>();
    /**
     * True only between onCreateView and onDestroyView; loadDataIfReady does nothing while it is
     * false, so header views are never written without a view.
     */
    public boolean viewReady = false;
    /**
     * Copied from the forecast by bindForecast: -1 shows nothing, 0 shows the not-yet-issued
     * label, and any other value hands the decision on to predictionMode.
     */
    public int issueStatus;
    public int predictionMode;
    public int payType;
    public String masterId;
    public String predictId;
    public String predictName;
    public String firstPredictId;
    public XRecyclerView recyclerView;
    /**
     * max_id of the first request, where 0 asks for the newest page; load-more passes its own
     * offset instead.
     */
    public int maxId = 0;
    public int pageIndex = 0;
    public String lotteryKey;
    public String predictionTitle = "";
    public String issueNo = "";
    /**
     * Sent as is_hit on every previous-prediction request.
     */
    public String hitFilter = "1";
    public CurrentForecastBean.PredictInfo currentPrediction;
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList checkedItems = new ArrayList<>();
    /**
     * One-shot guard that is cleared on the first load; while it stays false, later visibility
     * changes and view rebuilds skip loading.
     */
    public boolean needLoad = true;
    public View headerView;
    public TextView weekRankText;
    public TextView monthRankText;
    public TextView issueText;
    public TextView issueTitleText;
    public TextView issueContentText;
    public TextView rankText;
    public TextView winText;
    public TextView ballNumberText;
    public NestedScrollView scrollView;
    public PredictionNums predictionNums;
    public ArrayList extraList;
    public CheckBox cbDisplayAll;
    public PaySuccessReceiver payReceiver;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currentForecastContainer = inflater.inflate(R.layout.fragment_current_forecast, container, false);
        // 注册支付成功广播接收器
        payReceiver = new PaySuccessReceiver(this, (byte) 2);
        // Paired with unregisterReceiver in onDestroyView, so each created view holds one
        // registration of its own receiver.
        IntentFilter filter = new IntentFilter("pay_success");
        getContext().registerReceiver(payReceiver, filter);

        // The presenter is wired by hand with a back-reference to this view, a model and a task
        // holder; requestPreviousPredict reads presenter.model, so this wiring must happen before
        // loadDataIfReady runs below.
        ForecastPresenter forecastPresenter = new ForecastPresenter();
        presenter = forecastPresenter;
        forecastPresenter.view = this;
        forecastPresenter.model = new PreviousPredictModel();
        forecastPresenter.tasks = new PresenterTasks();
        // A missing master_id or lottery_key argument leaves the field null, and
        // requestPreviousPredict then sends nothing.
        lotteryKey = getArguments().getString("lottery_key");
        masterId = getArguments().getString("master_id");
        predictId = getArguments().getString("predict_id");
        predictName = getArguments().getString("predict_name");
        firstPredictId = getArguments().getString("first_pre_id");
        recyclerView = currentForecastContainer.findViewById(R.id.xrv_current_forecast);
        scrollView = currentForecastContainer.findViewById(R.id.ll_current_forecast);
        // onDestroyView sets headerView to null, so a rebuilt view inflates and attaches a fresh
        // header and re-finds every header field.
        if (headerView == null) {
            headerView = View.inflate(getContext(), R.layout.header_current_forecast, null);
            recyclerView.addHeaderView(headerView);

            weekRankText = headerView.findViewById(R.id.tv_item_current_forecast_week);
            monthRankText = headerView.findViewById(R.id.tv_item_current_forecast_month);
            issueText = headerView.findViewById(R.id.tv_issue);
            issueTitleText = headerView.findViewById(R.id.tv_item_current_forecast_issue);
            issueContentText = headerView.findViewById(R.id.tv_item_current_forecast_issue_content);
            rankText = headerView.findViewById(R.id.tv_item_current_forecast_rank);
            winText = headerView.findViewById(R.id.tv_item_current_forecast_win);
            ballNumberText = headerView.findViewById(R.id.tv_item_current_forecast_ball_number);
            predictionNums = headerView.findViewById(R.id.predict_nums_container);
            cbDisplayAll = headerView.findViewById(R.id.cb_display_all);
        }
        // The header fields must already be bound at this point, because loading may call
        // bindForecast, which writes into them.
        viewReady = true;
        loadDataIfReady();
        Context context = getContext();
        ArrayList list = forecastItems;
        // The adapter receives the same forecastItems list object, so rows come from filling that
        // list and notifying the adapter.
        LotteryItemAdapter itemAdapter = new LotteryItemAdapter(context, list, (byte) 2);
        itemAdapter.needOrderId = lotteryKey;
        itemAdapter.context = context;
        itemAdapter.needPersonId = predictName;
        adapter = itemAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 1 is the vertical orientation constant, which draws a divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Only load-more is enabled; with pull-to-refresh off, the first page comes only from
        // loadDataIfReady.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new ConsumerAction(this, (byte) 15));
        cbDisplayAll.setOnClickListener(new CheckAllClickListener(this, list));
        return currentForecastContainer;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing viewReady stops later loads from touching destroyed views, and clearing
        // headerView forces a new header on the next onCreateView.
        viewReady = false;
        headerView = null;
        getContext().unregisterReceiver(payReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        loadDataIfReady();
    }

    public final void refreshEmptyState() {
        // The scroll view is shown only while there are no items; the adapter is refreshed in both
        // cases.
        if (forecastItems.size() == 0) {
            scrollView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            scrollView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the status flags and texts from the forecast, then fills the header from the first
     * PredictInfo whose predictId, turned into a string, equals this.predictId. If nothing
     * matches, the header keeps its previous contents.
     */
    public final void bindForecast(CurrentForecastBean forecast) {
        issueStatus = forecast.isPredicted;
        predictionMode = forecast.masterType;
        payType = forecast.isPaid;

        predictionTitle = forecast.kjData;
        issueNo = forecast.issue;
        CurrentForecastBean.PredictInfo currentPredictInfo;
        extraList = forecast.curPredicts;
        ArrayList forecastList = forecast.predictInfos;
        int size = forecastList.size();
        for (int i = 0; i < size; i++) {
            String key = predictId;
            String predictIdStr = String.valueOf(((CurrentForecastBean.PredictInfo) forecastList.get(i)).predictId);
            if (key.equals(predictIdStr)) {
                currentPredictInfo = ((CurrentForecastBean.PredictInfo) forecastList.get(i));
                currentPrediction = currentPredictInfo;
                // A rank of 0 or less leaves the label's visibility as it was; wRank 3 shows "周榜
                // 第3".
                if (currentPredictInfo.wRank > 0) {
                    weekRankText.setVisibility(View.VISIBLE);
                    weekRankText.setText(("周榜 第" + String.valueOf(currentPredictInfo.wRank)));
                }
                if (currentPredictInfo.mRank > 0) {
                    monthRankText.setVisibility(View.VISIBLE);
                    monthRankText.setText(("月榜 第" + String.valueOf(currentPredictInfo.mRank)));
                }
                // For example, issue "101" gives "101期", and n = 10 with m = 6 gives "最近10期" and
                // "中6期".
                issueText.setText(("" + issueNo + "期"));
                issueTitleText.setText(("最近" + currentPredictInfo.n + "期"));
                issueContentText.setText(("中" + currentPredictInfo.m + "期"));
                rankText.setText(currentPredictInfo.rank);
                winText.setText(("连中" + String.valueOf(currentPredictInfo.maxM) + "期"));
                // The checks run in this order. issueStatus -1 shows nothing, and 0 shows the
                // not-issued label. Otherwise predictionMode -1 shows nothing and 0 draws the
                // numbers. Any other mode depends on payType: 0 offers paid viewing, and any other
                // value shows a click-to-view link. For example, isPredicted 1, masterType 1 and
                // isPaid 0 give "需付费查看" with a RankClickListener.
                if (issueStatus != -1) {
                    if (issueStatus == 0) {
                        ballNumberText.setVisibility(View.VISIBLE);
                        ballNumberText.setBackgroundResource(R.color.gray8);
                        ballNumberText.setTextColor(getResources().getColor(R.color.color_888888));
                        ballNumberText.setText("未发号");
                    } else if (predictionMode != -1) {
                        if (predictionMode == 0) {
                            predictionNums.setVisibility(View.VISIBLE);
                            PredictionNums predictionNums = this.predictionNums;
                            FragmentActivity activity = getActivity();

                            String data = currentPredictInfo.data;
                            String predictName = currentPredictInfo.predictName;
                            String hit = currentPredictInfo.hit;
                            // A null hit or name is passed on as an empty string.
                            hit = hit == null ? "" : hit;
                            String title = predictionTitle;
                            predictName = predictName == null ? "" : predictName;
                            predictionNums.buildLayout(activity, data, hit, title, predictName, true);
                        } else if (payType == 0) {
                            ballNumberText.setVisibility(View.VISIBLE);
                            ballNumberText.setText("需付费查看");
                            ballNumberText.setOnClickListener(new RankClickListener(this));
                        } else {
                            ballNumberText.setVisibility(View.VISIBLE);
                            ballNumberText.setText("点击查看号码");
                            ballNumberText.setOnClickListener(new PredictionHistoryClickListener(this));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Loads only when the view exists and the fragment is visible, and only once, because needLoad
     * is cleared before anything else runs. A cached forecast from CurrentForecastHolder fills the
     * header first; the previous-prediction request is sent in both branches with the current
     * maxId.
     */
    public final void loadDataIfReady() {
        if (viewReady && getUserVisibleHint()) {
            Log.e("debug", "是否加载数据" + needLoad);
            if (needLoad) {
                needLoad = false;
                CurrentForecastBean forecast = CurrentForecastHolder.getInstance().forecast;
                if (forecast != null) {
                    bindForecast(forecast);
                    requestPreviousPredict(masterId, lotteryKey, predictId, hitFilter, maxId);
                } else {
                    requestPreviousPredict(masterId, lotteryKey, predictId, hitFilter, maxId);
                }
            }
        }
    }

    /**
     * An empty list ends load-more with a "没有更多数据了" toast; otherwise the offset becomes max_id for
     * the next page request.
     */
    public final void onLoadMore(int offset, ArrayList list) {
        if (list.size() == 0) {
            AppUtils.showToastSafe("没有更多数据了", getContext());
            recyclerView.loadMoreComplete();
        } else {
            requestPreviousPredict(masterId, lotteryKey, predictId, hitFilter, offset);
        }
    }

    public final void requestPreviousPredict(String masterId, String lotteryKey, String predictId, String isHit, int maxId) {
        // A null or empty masterId or lotteryKey means no request is made, so no callback will
        // run.
        if (!TextUtils.isEmpty(masterId) && !TextUtils.isEmpty(lotteryKey)) {
            ForecastPresenter forecastPresenter = this.presenter;
            PreviousPredictModel model = forecastPresenter.model;
            // The response handler is built from the presenter, and ConsumerAction with code 16
            // wraps it to become the request's callback.
            ForecastResponseHandler responseHandler = new ForecastResponseHandler(forecastPresenter);

            model.getClass();

            MasterApi client = MasterApi.instance;
            ConsumerAction resultHandler = new ConsumerAction(responseHandler, (byte) 16);
            client.getClass();
            final ApiRequest requestParams = previousPredictRequest(masterId, lotteryKey, predictId, isHit, maxId);
            requestParams.callback = resultHandler;
            client.makeRequest(requestParams);
        }
    }

    /** The request for the page of a master's previous predictions that comes after maxId (0: the newest page). */
    public static ApiRequest previousPredictRequest(String masterId, String lotteryKey, String predictId, String isHit, int maxId) {
        // The query parts are joined in the order master_id, lottery_key, predict_id, max_id,
        // is_hit; masterId "7", lotteryKey "k", predictId "3", maxId 0 and isHit "1" give
        // /v7/rank/previouspredict?master_id=7&lottery_key=k&predict_id=3&max_id=0&is_hit=1 before
        // UrlBuilder.build.
        String maxIdText = String.valueOf(maxId);
        UrlBuilder instance = UrlBuilder.instance;
        String[] params = new String[1];
        StringBuilder builder = StringHelper.newBuilderWith5("/v7/rank/previouspredict?master_id=", masterId, "&lottery_key=", lotteryKey, "&predict_id=");
        StringHelper.appendAll(builder, predictId, "&max_id=", maxIdText, "&is_hit=");
        params[0] = builder.append(isHit).toString();
        instance.getClass();
        String url = UrlBuilder.build(params);
        final ApiRequest requestParams = new ApiRequest();
        requestParams.authType = 0;
        requestParams.url = url;
        return requestParams;
    }
}
