/*
 * Shows a paged list of prediction publications for one lottery key and master type. onCreateView
 * reads both from the arguments, binds a PredictionAdapter over the shared items list and starts
 * the first load. loadData requests the page after lastId, and onSuccess or onError then update
 * the list, the tip row and the status layout. lastId works as a cursor. At 0 it means the first
 * page, which clears items and may report the issue to issueChangeListener. Each non-empty page
 * moves it to the id of that page's last entry.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PredictionPubListFragment extends androidx.fragment.app.Fragment implements RequestCallback {
    public String lotteryKey;
    public PredictionAdapter adapter;
    public XRecyclerView recyclerView;
    public IssueChangeListener issueChangeListener;
    public XRecyclerViewWithTips tipsRecyclerView;
    public CommonViewStatusLayout statusLayout;
    public String masterType;
    /**
     * Sent as the count parameter of every request, so each page asks for 20 entries.
     */
    public final byte pageSize = 20;
    public final ArrayList items = new ArrayList();
    /**
     * While false, updateErrorView does nothing, and a first-page load shows the full loading
     * state.
     */
    public boolean isLoading = false;
    /**
     * Cursor sent as max_id; 0 requests the first page.
     */
    public int lastId = 0;


    public PredictionPubListFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle saveinstance) {
        View root = inflater.inflate(R$layout.prediction_newpub_layout, container, false);
        tipsRecyclerView = (XRecyclerViewWithTips) root.findViewById(R$id.xrecycle_list);
        statusLayout = (CommonViewStatusLayout) root.findViewById(R$id.empty_view);
        recyclerView = tipsRecyclerView.getRecyclerView();
        Bundle bundle = this.getArguments();
        // The arguments must be present. lotterykey and type go into the URL exactly as given.
        lotteryKey = bundle.getString("lotterykey");
        masterType = bundle.getString("type");
        XRecyclerView recycler = this.recyclerView;
        adapter = new PredictionAdapter(this, this.getActivity(), items);
        recycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recycler.setAdapter(adapter);
        // The same listener type is also installed as the retry handler in updateEmptyView.
        recycler.setLoadingListener(new PageLifecycleListener(this));
        loadData();
        return root;
    }

    public final void loadData() {
        // The full-screen loading state is shown only for the first page, never for load-more.
        if (lastId == 0 && !isLoading) {
            statusLayout.showLoading();
        }
        final ApiManager apiManager = MasterApi.instance;
        String[] paths = new String[1];
        // For example, lotteryKey k, masterType t and lastId 0 give
        // lottery_key=k&master_type=t&max_id=0&count=20.
        paths[0] = "/v7/rank/lastpredict?lottery_key=" + lotteryKey + "&master_type=" + masterType + "&max_id=" + lastId + "&count=" + (int) pageSize;
        String url = UrlBuilder.build(paths);
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = url;
        // The callback is this fragment, so the response arrives in onSuccess or onError.
        request.callback = this;
        apiManager.makeRequest(request);
    }

    /**
     * With no items, the list is hidden and the status layout is shown.
     * With items, the reverse. A failure with an empty list also installs a retry click.
     */
    public final void updateEmptyView(boolean isSucc) {
        if (this.items.size() <= 0) {
            tipsRecyclerView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            if (isSucc) {
                // A successful load with no entries shows the status layout with an empty error
                // text.
                statusLayout.showErrorText("");
            } else {
                statusLayout.setOnClickToRetry(new PageLifecycleListener(this));
                // A failed load with no entries shows the loading indicator when a network is
                // available, and the plain content state otherwise.
                if (AppUtils.isNetworkAvailable()) {
                    statusLayout.setLoadingVisible(true);
                } else {
                    statusLayout.showContent();
                }
            }
        } else {
            tipsRecyclerView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }

    }

    public final void updateErrorView(boolean isSucc) {
        // Tips change only while isLoading is true; otherwise the method does nothing.
        if (this.isLoading) {
            this.recyclerView.refreshComplete();
            if (isSucc) {
                this.tipsRecyclerView.showTip(LoadState.NONE, "");
            } else {
                // The tip separates a server error, shown when a network is present, from a
                // connection error, shown when none is.
                if (AppUtils.isNetworkAvailable()) {
                    this.tipsRecyclerView.showTip(LoadState.SERVER_ERROR, "");
                } else {
                    this.tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
                }

            }
        }

    }

    @Override
    public final void onSuccess(int code, Object data, Object extra) {
        recyclerView.refreshComplete();
        // Only the first page replaces the list and reads the issue; later pages append to it.
        if (lastId == 0) {
            items.clear();
            JSONObject data2 = ((JSONObject) data).optJSONObject("data");
            String issueText = data2 == null ? "" : data2.optString("issue", "");
            // No notice is sent when the issue is empty or missing, or when no listener is set.
            if (!TextUtils.isEmpty(issueText) && issueChangeListener != null) {
                issueChangeListener.onIssueChanged(0, issueText);
            }
        }

        ArrayList itemList = new ArrayList();
        JSONObject json = ((JSONObject) data).optJSONObject("data");
        // A missing data object or pub_list leaves itemList empty, which ends paging below.
        JSONArray jsonArray = json == null ? null : json.optJSONArray("pub_list");

        if (jsonArray != null) {
            for (int i = 0; i <= jsonArray.length() - 1; ++i) {
                JSONObject item = jsonArray.optJSONObject(i);
                item.optString("views", "");
                item.optString("orders", "");
                UserMessage pub = new UserMessage();
                // The entry id is stored in type, which later becomes the next cursor.
                pub.type = item.optInt("id");
                pub.timestamp = item.optLong("create_time");
                // content holds review_count as a string.
                pub.content = item.optString("review_count");
                pub.userInfo = UserInfo.parse(item.optJSONObject("user"));
                itemList.add(pub);
            }
        }

        items.addAll(itemList);
        if (itemList.size() > 0) {
            // For example, a page whose last entry has id 118 makes the next request use
            // max_id=118.
            lastId = ((UserMessage) CollectionsKt.last(itemList)).type;
            recyclerView.loadMoreComplete();
        } else {
            // An empty page stops any further load-more.
            recyclerView.setNoMore(true);
        }

        adapter.notifyDataSetChanged();
        // The tip row is updated before the empty view, and both run in success mode.
        updateErrorView(true);
        updateEmptyView(true);
    }

    @Override
    public final boolean onError(int code, Object data, Object extra) {
        // Both refresh and load-more are marked complete, so neither indicator keeps spinning.
        this.recyclerView.refreshComplete();
        this.recyclerView.loadMoreComplete();
        this.updateErrorView(false);
        this.updateEmptyView(false);
        return false;
    }

}
