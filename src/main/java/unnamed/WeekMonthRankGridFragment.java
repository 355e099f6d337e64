/*
 * Shows a two-column grid of weekly and monthly ranking groups for one lottery. onCreateView wires
 * the header, pull-to-refresh and adapter, fills the list from cached JSON if any, then requests
 * fresh data. Replies come back through onSuccess or onError. onSuccess reparses the list and
 * rewrites the cache, and either callback then updates the refresh tip and the empty or status
 * view. The items list is shared with the adapter, so every parse clears and refills it in place
 * before notifying.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeekMonthRankGridFragment extends SpecFragment implements View.OnClickListener, RequestCallback {

    public final ArrayList items;

    public MultiTypeAdapter4 adapter;
    public boolean isLoaded;
    public String lotteryKey;
    public String cacheKey;
    public XRecyclerViewWithTips recyclerViewWithTips;
    public XRecyclerView recyclerView;
    public CommonViewStatusLayout statusLayout;

    public WeekMonthRankGridFragment() {
        super();

        this.items = new ArrayList();
        this.isLoaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.predictionrankgrid_layout, container, false);
        // The arguments must contain lotterykey, which drives the title, cache key and request
        // URL.
        this.lotteryKey = this.getArguments().getString("lotterykey");
        applySpecTitle("周月榜", view);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, TrendUtil.getDisplayName(this.lotteryKey), view);
        AppUtils.setTextById(R.id.introduction, "说明", view);
        AppUtils.setClickListeners(view, this, R.id.back_btn, R.id.introduction);
        this.recyclerViewWithTips = view.findViewById(R.id.xrecycle_list);
        this.statusLayout = view.findViewById(R.id.empty_view);
        this.recyclerView = this.recyclerViewWithTips.getRecyclerView();
        // Pull-to-refresh only; the list never pages in more data.
        this.recyclerView.setLoadingMoreEnabled(false);
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingListener(new ForegroundObserver(this));

        this.adapter = new MultiTypeAdapter4(this, getActivity(), this.items, (byte) 2);
        this.recyclerView.setAdapter(this.adapter);
        // Two columns, with the span lookup deciding per position how many columns an item takes.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        gridManager.setSpanSizeLookup(new SpanSizeLookup(this, (byte) 0));
        this.recyclerView.setLayoutManager(gridManager);
        // The cache key is per lottery, so different lotteries never read each other's cached
        // lists.
        this.cacheKey = "predictionnotice_cache_key" + this.lotteryKey;
        String cacheData = CacheStore.getString(getActivity(), this.cacheKey);
        // Cached JSON is parsed before the request so the list can show at once. Malformed cache
        // is printed and ignored, and an empty cache is skipped.
        try {
            if(!TextUtils.isEmpty(cacheData)){
                parseRankData(new JSONObject(cacheData));
            }
        } catch(JSONException e){
            e.printStackTrace();
        }
        requestRankData();
        return view;
    }

    /**
     * Adds one row per user that has userInfo to the container, and users without it get no row.
     * Names are trimmed and cut to four characters, so " abcdefg " becomes "abcd".
     */
    public final void addNoticeItems(ViewGroup container, ArrayList rankUserList){
        for(int i=0;i<rankUserList.size();i++){
            RankGroup.RankUser rankUser = (RankGroup.RankUser) rankUserList.get(i);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View itemView = inflater.inflate(R.layout.prerank_notice_sub_layout, container, false);
            if (rankUser.userInfo != null) {
                String name = rankUser.userInfo.name.trim();
                if(name.length() > 4){
                    name = name.substring(0, 4);
                }
                AppUtils.setTextById(R.id.text, name, itemView);
                container.addView(itemView);
            }
        }
    }

    public final void requestRankData(){
        // The full loading view is shown only while isLoaded is false.
        if (!this.isLoaded) {
            this.statusLayout.showLoading();
        }
        MasterApi api = MasterApi.instance;
        String[] parts = new String[1];
        // authType 0 and this fragment as callback route the reply to onSuccess or onError.
        parts[0] = ("/v7/rank/weekmonthindex?lottery_key=" + this.lotteryKey);
        String url = UrlBuilder.build(parts);
        ApiRequest params = new ApiRequest();
        params.authType = 0;
        params.url = url;
        params.callback = this;
        api.makeRequest(params);
    }

    public final void parseRankData(JSONObject responseData){
        // The shared list is cleared first, so each reply fully replaces what was shown.
        this.items.clear();

        ArrayList<RankGroup> groups = new ArrayList<>();
        JSONArray array = responseData.optJSONArray("data");
        String first = "";
        if(array != null){
            RankGroup group = null;
            int len = array.length();
            for(int i=0;i<len;i++){
                group = new RankGroup();
                JSONObject object = array.optJSONObject(i);

                String title = object.optString("title", "");
                // A title header is inserted whenever an entry's title differs from the previous
                // one. Titles A, A, B give header A, entry, entry, header B, entry. Because first
                // starts as "", a leading entry with an empty title gets no header.
                if(!first.equals(title)){
                    RankGroup titleGroup = new RankGroup();
                    titleGroup.isTitle = true;
                    titleGroup.titleText=title;
                    groups.add(titleGroup);

                    first = title;
                }

                group.categoryName = object.optString("predict_name");
                group.iconUrl = object.optString("predict_icon", "");
                group.categoryId = object.optInt("predict_id");

                // Week rankings go on the left and month rankings on the right of each group.
                ArrayList users = RankGroup.RankUser.parseList(object.optJSONArray("week_rank"));
                group.leftBalls = users;

                users = RankGroup.RankUser.parseList(object.optJSONArray("month_rank"));
                group.rightBalls = users;

                groups.add(group);
            }
        }
        if(groups.size() > 0){
            this.items.addAll(groups);
        }
        // The adapter is notified even when nothing parsed, so an empty reply clears the list on
        // screen.
        this.adapter.notifyDataSetChanged();
    }

    public final void updateEmptyView(boolean success){
        // With no items, the list is hidden and the status layout shown. Success shows its error
        // text with an empty message. Failure sets a retry click and then either shows loading
        // when the network is up or calls showContent when it is not. With items, the list is
        // shown and the status layout hidden.
        if (this.items.size() <= 0) {
            this.recyclerViewWithTips.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            if(success){
                this.statusLayout.showErrorText("");
            } else {
                this.statusLayout.setOnClickToRetry(new ForegroundObserver(this));
                if (AppUtils.isNetworkAvailable()) {
                    this.statusLayout.setLoadingVisible(true);
                } else {
                    this.statusLayout.showContent();
                }
            }
        } else {
            this.recyclerViewWithTips.setVisibility(View.VISIBLE);
            this.statusLayout.setVisibility(View.GONE);
        }
    }

    public final void updateRefreshState(boolean success){
        // Acts only once isLoaded is true. It ends the refresh animation and shows no tip on
        // success, a server-error tip on failure with the network up, or a Wi-Fi tip when the
        // network is down.
        if (this.isLoaded) {
            this.recyclerView.refreshComplete();
            if(success){
                this.recyclerViewWithTips.showTip(LoadState.NONE, "");
            } else {
                if (AppUtils.isNetworkAvailable()) {
                    this.recyclerViewWithTips.showTip(LoadState.SERVER_ERROR, "");
                } else {
                    this.recyclerViewWithTips.showTip(LoadState.WIFI_ERROR, "");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if(id == R.id.introduction){
            // Opens the ranking explanation page for the current lottery.
            String url = "/html/rank_plain?lottery_key=" + this.lotteryKey;
            AppUtils.openWebFragment(getActivity(), url);
        }
    }

    @Override
    public final boolean onError(int statusCode, Object url, Object request) {
        updateRefreshState(false);
        updateEmptyView(false);
        // After updating the views, the result of the superclass's onError is returned unchanged.
        return super.onError(statusCode, url, request);
    }

    @Override
    public final void onSuccess(int statusCode, Object responseData, Object request) {
        JSONObject data = (JSONObject) responseData;
        // Parsing happens before the view updates because updateEmptyView checks the item count.
        // The raw reply is cached so the next onCreateView can show it before the request returns.
        parseRankData(data);
        CacheStore.saveString(getActivity(), this.cacheKey, data.toString());
        updateRefreshState(true);
        updateEmptyView(true);
    }
}
