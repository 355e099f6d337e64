/*
 * Shows a two-column ranking grid for one lottery key and rank type. onCreateView reads the
 * arguments, sets the header texts and wires the recycler view and adapter. It fills items from a
 * cached JSON copy if one exists, then requests fresh data. onSuccess parses the response, stores
 * its text under cacheKey and updates tips and the empty view; onError only updates tips and the
 * empty view. parseRankData flattens the data array into header and entry items grouped by title.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankGridFragment extends SpecFragment implements View.OnClickListener, RequestCallback {

    public String lotteryKey;

    public int type;

    /**
     * The same list instance is given to RankGridAdapter, so it is cleared and refilled in place,
     * never replaced.
     */
    public final ArrayList items;

    public XRecyclerView recyclerView;

    public XRecyclerViewWithTips recyclerViewWithTips;

    public CommonViewStatusLayout statusLayout;

    public RankGridAdapter rankAdapter;

    public String cacheKey;

    /**
     * Starts false; it controls whether requestRankData shows the loading state and whether
     * updateErrorState acts at all.
     */
    public boolean loaded = false;

    public RankGridFragment() {
        items = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.predictionrankgrid_layout, container, false);
        // getArguments must be non-null and carry "lotterykey" and "type".
        lotteryKey = getArguments().getString("lotterykey");
        type = getArguments().getInt("type");

        // Only types 0 and 1 set the header title; any other type leaves it unchanged.
        if (type == 0) {
            AppUtils.setTextById(R.id.page_header_title, "\u5f53\u524d\u6392\u884c", rootView);
        } else if (type == 1) {
            AppUtils.setTextById(R.id.page_header_title, "\u6700\u5927\u8fde\u4e2d", rootView);
        }

        AppUtils.setTextById(R.id.page_header_title_dou_sub, TrendUtil.getDisplayName(lotteryKey), rootView);
        AppUtils.setTextById(R.id.introduction, "\u8bf4\u660e", rootView);
        AppUtils.setClickListeners(rootView, this, R.id.back_btn, R.id.introduction);

        recyclerViewWithTips = (XRecyclerViewWithTips) rootView.findViewById(R.id.xrecycle_list);
        statusLayout = (CommonViewStatusLayout) rootView.findViewById(R.id.empty_view);
        recyclerView = recyclerViewWithTips.getRecyclerView();
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        // A FollowStateListener bound to this fragment handles pull-to-refresh; another is used
        // for retry in updateEmptyView.
        recyclerView.setLoadingListener(new FollowStateListener(this));

        rankAdapter = new RankGridAdapter(this, getActivity(), items);
        recyclerView.setAdapter(rankAdapter);
        // The span size lookup decides how many of the 2 columns each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, (byte) 1));
        recyclerView.setLayoutManager(layoutManager);

        // Joins prefix, lottery key and type; lottery key "abc" with type 1 gives
        // "predictionrankgrid_cache_keyabc1", so each key and type pair has its own cache.
        cacheKey = "predictionrankgrid_cache_key" + lotteryKey + type;
        String cache = CacheStore.getString(getActivity(), cacheKey);

        // Cached data fills the grid before the network reply; malformed cache text is only
        // printed and skipped.
        try {
            if (!TextUtils.isEmpty(cache)) {
                parseRankData(new JSONObject(cache));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is sent whether or not cached data was shown.
        requestRankData();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.introduction) {
            AppUtils.openWebFragment(getActivity(), "/html/rank_plain?lottery_key=" + lotteryKey);
        }
    }

    @Override
    public final boolean onError(int method, Object rcv1, Object rcv2) {
        updateErrorState(false);
        updateEmptyView(false);
        // The result of the superclass handler is returned after the views are updated.
        return super.onError(method, rcv1, rcv2);
    }

    @Override
    public final void onSuccess(int method, Object rcv1, Object rcv2) {
        // rcv1 must be a JSONObject. Its text is cached and parsed again on the next onCreateView.
        parseRankData((JSONObject) rcv1);
        CacheStore.saveString(getActivity(), cacheKey, rcv1.toString());
        updateErrorState(true);
        updateEmptyView(true);
    }

    public final void requestRankData() {

        // The loading state appears only while loaded is false.
        if (!loaded) {
            statusLayout.showLoading();
        }

        // Lottery key and type are appended without escaping; "abc" with type 0 gives
        // "/v7/rank/rankindex?lottery_key=abc&rank_type=0" before UrlBuilder.build.
        String rankDataUrl = UrlBuilder.build(new String[]{
                "/v7/rank/rankindex?lottery_key=" + lotteryKey + "&rank_type=" + type});
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.authType = 0;
        apiRequest.url = rankDataUrl;
        apiRequest.callback = this;
        MasterApi.instance.makeRequest(apiRequest);
    }

    public final void parseRankData(JSONObject json) {

        items.clear();
        ArrayList newItems = new ArrayList();
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            // Starting with "" means a first item with an empty title gets no header.
            String lastTitle = "";

            for (int i = 0; i < data.length(); i++) {
                JSONObject dataItem = data.optJSONObject(i);
                String title = dataItem.optString("title", "");
                // a header item starts each new title group
                if (!lastTitle.equals(title)) {
                    RankGridItem metadata = new RankGridItem();
                    metadata.isHeader = true;
                    metadata.title = title;
                    newItems.add(metadata);
                    lastTitle = title;
                }

                RankGridItem prod = new RankGridItem();
                prod.id = dataItem.optInt("id");
                prod.name = dataItem.optString("name");
                prod.icon = dataItem.optString("predict_icon", "");
                JSONArray masters = dataItem.optJSONArray("masters");
                if (masters != null) {
                    ArrayList p2 = new ArrayList();
                    for (int j = 0; j < masters.length(); j++) {
                        JSONObject masterInfo = masters.optJSONObject(j);
                        RankGridItem.Master onePrdInfo = new RankGridItem.Master();
                        masterInfo.optInt("id");
                        masterInfo.optInt("rank");
                        onePrdInfo.record = masterInfo.optString("record");
                        JSONObject parentInfo = masterInfo.optJSONObject("user");
                        // Each master's record and parsed user form one Master entry in
                        // prod.masters.
                        onePrdInfo.user = UserInfo.parse(parentInfo);
                        p2.add(onePrdInfo);
                    }
                    prod.masters = p2;
                }
                newItems.add(prod);
            }
        }

        // items was emptied at the start; it is refilled and the adapter notified only when at
        // least one item was parsed.
        if (newItems.size() > 0) {
            items.addAll(newItems);
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With no items, the list is hidden and statusLayout shown. On success it shows an empty error
     * text. On failure it sets a retry listener and then picks the loading or content state by
     * network availability. With items, the list is shown and statusLayout hidden.
     */
    public final void updateEmptyView(boolean ok) {
        if (items.size() <= 0) {
            recyclerViewWithTips.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            if (ok) {
                statusLayout.showErrorText("");
            } else {
                statusLayout.setOnClickToRetry(new FollowStateListener(this));
                boolean networkAvailable = AppUtils.isNetworkAvailable();
                if (networkAvailable) {
                    statusLayout.setLoadingVisible(true);
                } else {
                    statusLayout.showContent();
                }
            }
        } else {
            recyclerViewWithTips.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only once loaded is true: it ends the refresh and shows no tip on success, WIFI_ERROR
     * when offline, or SERVER_ERROR when the network is up.
     */
    public final void updateErrorState(boolean ok) {
        if (loaded) {
            recyclerView.refreshComplete();
            if (ok) {
                recyclerViewWithTips.showTip(LoadState.NONE, "");
            } else {
                boolean networkAvailable = AppUtils.isNetworkAvailable();
                if (!networkAvailable) {
                    recyclerViewWithTips.showTip(LoadState.WIFI_ERROR, "");
                } else {
                    recyclerViewWithTips.showTip(LoadState.SERVER_ERROR, "");
                }
            }
        }
    }
}
