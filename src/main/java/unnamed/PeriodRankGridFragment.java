/*
 * Shows, for one lottery, a two-column pull-to-refresh grid where each cell holds a prediction's
 * weekly and monthly rankings. onCreateView first fills the grid from the cached JSON of the last
 * response and then calls loadRanks. The result reaches onSuccess, which parses it into rankList,
 * caches its text under cacheKey and updates the tip and empty views; onError updates the views
 * and defers to the superclass. rankList is the same list the adapter displays, so parseRanks
 * refreshes it in place.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预测周月榜页面
 */
public class PeriodRankGridFragment extends SpecFragment
    implements View.OnClickListener, RequestCallback {
    public XRecyclerViewWithTips listView;
    public XRecyclerView recyclerView;
    public MultiTypeAdapter4 adapter;
    public String lotteryKey;
    /**
     * Shared with the adapter; parseRanks clears and refills this same instance rather than
     * replacing it.
     */
    public final ArrayList rankList = new ArrayList();
    public CommonViewStatusLayout statusLayout;
    /**
     * While false, loadRanks shows the full-screen loading state and updateErrorView does nothing.
     */
    public boolean isLoaded = false;
    public String cacheKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewp = inflater.inflate(R.layout.predictionrankgrid_layout, container, false);

        // The key "lotterykey" matches what PredictionChildFragment puts when it opens this
        // screen.
        this.lotteryKey = this.getArguments().getString("lotterykey");
        applySpecTitle("周月榜", viewp);

        String tmp = TrendUtil.getDisplayName(lotteryKey);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, tmp, viewp);
        AppUtils.setTextById(R.id.introduction, "说明", viewp);
        AppUtils.setClickListeners(viewp, this, R.id.back_btn, R.id.introduction);

        this.listView = (XRecyclerViewWithTips) viewp.findViewById(R.id.xrecycle_list);
        this.statusLayout = (CommonViewStatusLayout) viewp.findViewById(R.id.empty_view);

        recyclerView = listView.getRecyclerView();
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setLoadingMoreEnabled(false);
        // 下拉刷新
        this.recyclerView.setPullRefreshEnabled(true);

        // Pull-to-refresh events go to a PredictionVisibilityListener around this fragment; the
        // same class serves as the retry handler in updateEmptyView.
        this.recyclerView.setLoadingListener(new PredictionVisibilityListener(this));
        this.adapter = new MultiTypeAdapter4(this, this.getActivity(), this.rankList, (byte) 3);
        this.recyclerView.setAdapter(this.adapter);


        // Appending the lottery key gives each lottery its own cached response.
        this.cacheKey = CACHE_KEY_PREFIX + this.lotteryKey;

        String CacheStorever = CacheStore.getString(getActivity(), cacheKey);
        // An empty or malformed cache string makes the JSONObject constructor throw; it is caught
        // here, so loadRanks still runs.
        try {
            JSONObject json = new JSONObject(CacheStorever);
            parseRanks(json);
            if (!TextUtils.isEmpty(CacheStorever)) {
                JSONObject jsonA = new JSONObject(CacheStorever);
                parseRanks(jsonA);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadRanks();
        return viewp;
    }

    /**
     * Inflates one row per ranked user into container and shows the trimmed name cut to four
     * characters, e.g. "ABCDEFG" shows "ABCD". Users with no UserInfo are inflated but not added.
     */
    public final void addRankUserViews(ViewGroup container, ArrayList users) {
        for (int i = 0; i < users.size(); i++) {
            RankingData.RankedUser rankedUser = (RankingData.RankedUser) users.get(i);
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.prerank_notice_sub_layout, container, false);
            UserInfo userInfo = rankedUser.user;
            if (userInfo != null) {
                // 名称最多显示4个字符
                String name = userInfo.name.trim();
                if (name.length() > 4) {
                    name = name.substring(0, 4);
                }
                AppUtils.setTextById(R.id.text, name, item);
                container.addView(item);
            }
        }
    }


    /**
     * 周月榜预测预览
     */
    final static String CACHE_KEY_PREFIX = "predictionnotice_cache_key";

    /**
     * Sends request code 0 with this fragment as the callback, so the response arrives in
     * onSuccess or onError.
     */
    public final void loadRanks() {
        if (!this.isLoaded) {
            this.statusLayout.showLoading();
        }

        MasterApi api = MasterApi.instance;
        String[] paths = new String[1];
        paths[0] = "/v7/rank/periodranklistindex?lottery_key=" + this.lotteryKey;
        String url = UrlBuilder.build(paths);
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = url;
        request.callback = this;
        api.makeRequest(request);
    }

    /**
     * Maps each element of "data": predict_name to title, predict_icon to note (default empty),
     * predict_id to rank, week_rank to users and month_rank to winners.
     */
    public final void parseRanks(JSONObject json) {
        rankList.clear();
        List<RankingData> tmp = new ArrayList<RankingData>();

        JSONArray array = json.optJSONArray("data");


        if (array != null) {
            for (int i = 0, count = array.length(); i < count; i++) {
                RankingData data = new RankingData();
                JSONObject objdata = array.optJSONObject(i);

                data.title = objdata.optString("predict_name");
                data.note = objdata.optString("predict_icon", "");
                data.rank = objdata.optInt("predict_id");

                data.users = RankingData.RankedUser.parseRankedUsers(objdata.optJSONArray("week_rank"));
                data.winners = RankingData.RankedUser.parseRankedUsers(objdata.optJSONArray("month_rank"));

                tmp.add(data);
            }

        }

        // rankList was already cleared, so a missing or empty "data" array leaves it empty without
        // notifying the adapter.
        if (tmp.size() > 0) {
            rankList.addAll(tmp);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With no ranks, swaps the list for the status layout. After a successful but empty response
     * it shows error text; after a failure it installs a retry handler and shows loading if the
     * network is up, otherwise content. With ranks, the list is shown and the status layout
     * hidden.
     */
    public final void updateEmptyView(boolean success) {
        if (rankList.size() <= 0) {
            this.listView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            if (success) {
                statusLayout.showErrorText("");
            } else {
                statusLayout.setOnClickToRetry(new PredictionVisibilityListener(this));

                if (AppUtils.isNetworkAvailable()) {
                    statusLayout.setLoadingVisible(true);
                } else {
                    statusLayout.showContent();
                }
            }
        } else {
            this.listView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the refresh animation and sets the tip: none on success, WIFI_ERROR when offline,
     * SERVER_ERROR otherwise.
     */
    public final void updateErrorView(boolean success) {
        if (!this.isLoaded) {
            return;
        }
        recyclerView.refreshComplete();

        if (success) {
            this.listView.showTip(LoadState.NONE, "");
        } else {
            boolean isNetworkAvailable = AppUtils.isNetworkAvailable();
            if (!isNetworkAvailable) {
                this.listView.showTip(LoadState.WIFI_ERROR, "");
            } else {
                this.listView.showTip(LoadState.SERVER_ERROR, "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.introduction) {
            String url = "/html/rank_plain?lottery_key=" + lotteryKey;
            AppUtils.openWebFragment(getActivity(), url);
        }
    }

    @Override
    public final boolean onError(int callbackCode, Object error, Object obj) {
        updateErrorView(false);
        updateEmptyView(false);

        // Views are updated first; the return value comes from the superclass.
        return super.onError(callbackCode, error, obj);
    }

    @Override
    public final void onSuccess(int requestCode, Object result, Object obj) {
        // The raw response text is cached so that the next onCreateView can rebuild the grid from
        // it before the network answers.
        parseRanks((JSONObject) result);

        CacheStore.saveString(getActivity(), cacheKey, result.toString());

        updateErrorView(true);
        updateEmptyView(true);
    }

}
