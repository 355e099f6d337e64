package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.view.HeadPortraitView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The rewards (打赏) a user received, for SpecialistFragment type 105: pages of 20 by a max_id
 * cursor, each row the giver's portrait and name, the amount and the time (a UserMessage: id in
 * type, amount in content, time in timestamp). The status layout stands in for an empty list; a
 * tap on it asks again.
 */
public final class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RequestCallback {
    public static final int PAGE_SIZE = 20;

    public final Context context;
    public final ArrayList items;
    public Activity activity;
    public String userId;
    /** The list is the signed-in user's own. */
    public boolean self;
    public XRecyclerView recyclerView;
    public CommonViewStatusLayout statusLayout;
    public XRecyclerViewWithTips tipsRecyclerView;
    public int lastId;
    /** While paused (a pull-down is under way) an answer is kept back until flushPending. */
    public boolean paused;
    public boolean pendingRefresh;
    public Object pendingResult;

    public RewardAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /** First page again. */
    public void refresh() {
        lastId = 0;
        request();
    }

    /** A pull-down: the first page is asked again. */
    public void startRefresh() {
        refresh();
    }

    /** Asks the page after the last row again (retry of a failed page). */
    public void loadData() {
        request();
    }

    /** Shows the answer kept back while paused. */
    public void flushPending() {
        pendingRefresh = false;
        Object result = pendingResult;
        pendingResult = null;
        show(result);
    }

    /** The page after the last row. */
    public void loadMore() {
        request();
    }

    /** Retry from the status layout: spinner, then the first page. */
    public void reloadData() {
        if (statusLayout != null) {
            statusLayout.showLoading();
        }
        refresh();
    }

    public void handleClick() {
        reloadData();
    }

    public void request() {
        HashMap params = AppUtils.mapOf("user_id", userId, "max_id", String.valueOf(lastId), "count", String.valueOf(PAGE_SIZE));
        ApiRequest request = new ApiRequest();
        request.url = UrlBuilder.build(new String[]{"v6/social/rewardlist"});
        request.params = params;
        request.authType = 2;
        request.cacheable = false;
        request.callback = this;
        MasterApi.instance.makeRequest(request);
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        if (paused) {
            pendingResult = result;
            pendingRefresh = true;
            return;
        }
        show(result);
    }

    /** Puts one answer page in the list (the first page replaces it). */
    public void show(Object result) {
        boolean firstPage = lastId == 0;
        if (firstPage) {
            items.clear();
        }
        JSONObject json = (JSONObject) result;
        JSONArray list = json == null ? null : json.optJSONArray("data");
        int count = list == null ? 0 : list.length();
        for (int i = 0; i < count; i++) {
            JSONObject row = list.optJSONObject(i);
            if (row == null) {
                continue;
            }
            UserMessage reward = new UserMessage();
            reward.type = row.optInt("id");
            reward.content = row.optString("amount");
            reward.timestamp = row.optLong("create_time");
            reward.userInfo = UserInfo.parse(row.optJSONObject("user"));
            items.add(reward);
            lastId = reward.type;
        }
        notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            if (count < PAGE_SIZE) {
                recyclerView.setNoMore(true);
            } else {
                recyclerView.loadMoreComplete();
            }
        }
        updateEmptyState(true);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
        if (tipsRecyclerView != null) {
            tipsRecyclerView.showTip(AppUtils.isNetworkAvailable() ? LoadState.SERVER_ERROR : LoadState.WIFI_ERROR, "");
        }
        updateEmptyState(false);
        return true;
    }

    /** With rows the list shows; without, the status layout says so, or offers a retry after a failure. */
    public void updateEmptyState(boolean success) {
        if (statusLayout == null || tipsRecyclerView == null) {
            return;
        }
        if (items.size() > 0) {
            tipsRecyclerView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            return;
        }
        tipsRecyclerView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        if (success) {
            statusLayout.showErrorText(self ? "\u8fd8\u6ca1\u6709\u4eba\u6253\u8d4f\u4f60" : "\u8fd8\u6ca1\u6709\u4eba\u6253\u8d4fTA");
        } else {
            statusLayout.showContent();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entry_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder row = (CategoryViewHolder) holder;
        UserMessage reward = (UserMessage) items.get(position);
        UserInfo giver = reward.userInfo;
        ((HeadPortraitView) row.getView(R.id.icon)).loadPortrait(giver != null ? giver.icon : null);
        row.setText(R.id.username, giver == null || TextUtils.isEmpty(giver.name) ? "(\u65e0\u540d)" : giver.name);
        ((TextView) row.getView(R.id.result)).setText("\u6253\u8d4f " + reward.content);
        row.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(reward.timestamp * 1000L)));
    }
}
