/*
 * Shows the user's purchase records in a pull-to-refresh list that loads pages from the server.
 * onCreateView builds the list, resets the static maxId cursor to 0 and calls requestRecords. The
 * request names this fragment as its callback, so each reply lands in onSuccess or onError.
 * onSuccess appends the parsed records and moves maxId to a record's id, which the next
 * requestRecords sends as max_id. When isRefreshing is set, the old records are cleared before the
 * new page is added. An empty list swaps the recycler for the status layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyRecordFragment extends SpecFragment implements RequestCallback {

    public MyListAdapter adapter;
    public XRecyclerView recyclerView;
    public ArrayList records;
    public boolean isRefreshing = false;
    /**
     * Static, so it is shared by all instances; onCreateView sets it back to 0 so that a new
     * screen starts from the first page.
     */
    public static int maxId = 0;
    public XRecyclerViewWithTips tipsRecyclerView;
    public CommonViewStatusLayout statusLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_buyrecord_list, viewGroup, false);
        records = new ArrayList();
        adapter = new MyListAdapter(getActivity(), records);
        tipsRecyclerView = (XRecyclerViewWithTips) view.findViewById(R.id.xrecycle_list);
        recyclerView = tipsRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setHomeStyle(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new LotteryHomeRefreshListener(this));
        statusLayout = (CommonViewStatusLayout) view.findViewById(R.id.ll_empty);
        ((HostActivity) getActivity()).showTitleBar();
        ((HostActivity) getActivity()).setTitleText(getString(R.string.mybuyrecored));
        maxId = 0;
        requestRecords();
        return view;
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        // During a refresh, end the spinner and pick the tip by network state: a server error when
        // connected, a network error otherwise.
        if (isRefreshing) {
            recyclerView.refreshComplete();
            if (AppUtils.isNetworkAvailable()) {
                tipsRecyclerView.showTip(LoadState.SERVER_ERROR, "");
            } else {
                tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
            }
        }
        // With nothing loaded yet, the status layout replaces the list and gets a retry listener.
        if (records.size() <= 0) {
            statusLayout.setVisibility(View.VISIBLE);
            tipsRecyclerView.setVisibility(View.GONE);
            statusLayout.setOnClickToRetry(new LotteryHomeRefreshListener(this));
            if (AppUtils.isNetworkAvailable()) {
                statusLayout.setLoadingVisible(true);
            } else {
                statusLayout.showContent();
            }
        }
        // Any failure turns load-more off.
        recyclerView.setNoMore(true);
        return super.onError(id, result, extras);
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        if (isRefreshing) {
            records.clear();
            recyclerView.refreshComplete();
            tipsRecyclerView.showTip(LoadState.NONE, "");
        }
        JSONObject response = (JSONObject) result;
        ArrayList page = new ArrayList();
        // A JSONException, such as from a missing master object, ends parsing there; records
        // parsed before it are still added below.
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                BuyRecord userProfile = new BuyRecord();
                JSONObject item = data.getJSONObject(i);
                userProfile.userId = item.optString("master_id");
                userProfile.issue = item.optString("issue");
                userProfile.keyName = item.optString("key_name");
                userProfile.lotteryKey = item.optString("lottery_key");
                userProfile.isUnwin = item.optInt("is_unwin");
                userProfile.result = item.optString("result");
                // The last record's id becomes the next max_id.
                userProfile.id = item.optInt("id");
                userProfile.userInfo = UserInfo.parse(item.getJSONObject("master"));
                page.add(userProfile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        records.addAll(page);
        if (records.size() <= 0) {
            tipsRecyclerView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            statusLayout.showErrorText("你暂时还没有购买过预测");
        } else {
            tipsRecyclerView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
        // A full page of 12 keeps load-more on. A short page turns it off only once 7 or more
        // records are held: 5 new on top of 12 gives 17 and stops, while 5 on their own just
        // completes the load.
        if (page.size() < 12) {
            if (records.size() >= 7) {
                recyclerView.setNoMore(true);
            } else {
                recyclerView.loadMoreComplete();
            }
        } else {
            recyclerView.loadMoreComplete();
        }
        // Skipped when the list is empty, so maxId keeps its old value.
        if (records.size() > 0) {
            maxId = ((BuyRecord) ListUtils2.getFromEnd(1, records)).id;
        }
    }

    public final void requestRecords() {
        MasterApi dispatcher = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"/v7/rank/mypurchase"});
        // max_id is 0 on the first request and afterwards the id taken in onSuccess.
        HashMap map = AppUtils.mapOf(new String[]{"max_id", String.valueOf(maxId)});
        ApiRequest params = new ApiRequest();
        params.requestCode = 1001;
        params.url = url;
        params.params = map;
        params.callback = this;
        dispatcher.makeRequest(params);
    }
}
