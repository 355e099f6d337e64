/*
 * Shows the user's favourite experts for one lottery, paged through the "/v7/rank/favslist"
 * endpoint, with a collapsible four-column grid of lottery keys above the list. onCreateView
 * resolves the lottery key, wires both lists and starts the first load. loadFavorites sends
 * currentPage as max_id, and the fragment's own onSuccess or onError handles the reply. Those
 * handlers refill the lists, switch between the list and the status layout, and move the cursor to
 * the last expert's id. The expanded flag, together with onClick, tracks whether the grid is
 * showing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.NewCommonLoadingDialog;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyCollectionFragment extends SpecFragment
        implements RequestCallback, View.OnClickListener {
    /**
     * Each instance keeps its own. It holds the max_id cursor, which is the last
     * expert's id, and 0 means the first page.
     */
    public int currentPage;
    /**
     * Holds ExpertPage.ExpertItem entries accumulated across pages; it is emptied only when a
     * first-page reply arrives.
     */
    public ArrayList expertList;
    /**
     * Replaced completely on every successful reply; the title row only toggles the grid when this
     * list has entries.
     */
    public ArrayList gridItems;
    public String userId;
    public String lotteryKey;
    public XRecyclerView recyclerView;
    public XRecyclerView gridRecyclerView;
    public XRecyclerViewWithTips tipsRecyclerView;
    public MyListAdapter expertAdapter;
    public ImageView arrowIcon;
    public CommonViewStatusLayout statusLayout;
    public LotteryKeyGridAdapter gridAdapter;
    public LinearLayout titleLayout;
    public RelativeLayout gridLayout;
    /**
     * Flipped by every title toggle and every tap on the grid area.
     */
    public boolean expanded = false;
    public boolean isRefreshing = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup,
                                   Bundle bundle) {

        var view = layoutInflater.inflate(R.layout.fragment_mycollection_list, viewGroup, false);

        new NewCommonLoadingDialog(
                getContext());
        userId = getArguments().getString("user_id");
        currentPage = 0;
        lotteryKey = getArguments().getString("lottery_key");

        // A non-empty argument wins and is saved to AppPrefs for later visits. An empty one falls
        // back to the saved key, and if that is empty too, "shuangseqiu" is used.
        if (TextUtils.isEmpty(lotteryKey)) {

            lotteryKey = AppPrefs.instance.getString("mycollection_mLotterykey");
        } else {

            AppPrefs.instance.putString("mycollection_mLotterykey", lotteryKey);
        }

        if (TextUtils.isEmpty(lotteryKey)) {

            lotteryKey = "shuangseqiu";
        }

        expertList = new ArrayList();
        gridItems = new ArrayList();
        titleLayout = (LinearLayout) view.findViewById(R.id.ll_title);
        expertAdapter = new MyListAdapter(getActivity(), expertList, new FavoriteClickListener(this));
        tipsRecyclerView = (XRecyclerViewWithTips) view.findViewById(R.id.xrecycle_list);
        recyclerView = tipsRecyclerView.getRecyclerView();
        arrowIcon = (ImageView) view.findViewById(R.id.iv_arrow);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setHomeStyle(true);
        recyclerView.setAdapter(expertAdapter);
        recyclerView.setLoadingListener(
                new LoadingStateListener(this));
        gridRecyclerView = (XRecyclerView) view.findViewById(R.id.gird_list);
        // This grid is filled only from onSuccess, so its own pull-to-refresh and load-more are
        // turned off.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridRecyclerView.setPullRefreshEnabled(false);
        gridRecyclerView.setLoadingMoreEnabled(false);
        gridAdapter = new LotteryKeyGridAdapter(
                getActivity(), gridItems, lotteryKey, new CodecHolder(this, view, (byte) 5, false));
        gridRecyclerView.setAdapter(gridAdapter);
        statusLayout = (CommonViewStatusLayout) view.findViewById(R.id.ll_empty);
        gridLayout = (RelativeLayout) view.findViewById(R.id.rl_grid_list);
        titleLayout.setOnClickListener(this);
        gridLayout.setOnClickListener(this);
        applySpecTitle("我的收藏-" + TrendUtil.getDisplayName(lotteryKey), view);
        // Resets the paging state right before the first load, so the first reply clears the lists
        // instead of appending to them.
        isRefreshing = false;
        currentPage = 0;
        loadFavorites();
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 reloads from the first page. Because currentPage is 0, onSuccess then
        // replaces the whole list rather than appending.
        if (requestCode == 1001) {
            currentPage = 0;
            loadFavorites();
        }
    }

    /** Empties the favourite experts list before a new lottery's first page. */
    public final void clearData() {
        expertList.clear();
        expertAdapter.notifyDataSetChanged();
    }

    public final void loadFavorites() {

        var getApiUrl = UrlBuilder.build("/v7/rank/favslist");

        var params = AppUtils.mapOf("max_id", String.valueOf(currentPage), "lottery_key", lotteryKey, "user_id", userId);

        var requestParams = new ApiRequest();

        // cacheable is false, so each call should reach the server. Passing the fragment itself as
        // callback routes the reply to its onSuccess or onError.
        requestParams.authType = 1;
        requestParams.url = getApiUrl;
        requestParams.cacheable = false;
        requestParams.params = params;
        requestParams.callback = this;

        MasterApi.instance.makeRequest(requestParams);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ll_title) {

            // With no grid items the title tap does nothing, so an empty grid can never be
            // expanded.
            if (this.gridItems.size() > 0) {
                if (this.expanded) {
                    this.expanded = !this.expanded;
                    this.arrowIcon.setImageResource(R.drawable.icon_arrow_down);
                    this.gridLayout.setVisibility(View.GONE);
                    this.gridRecyclerView.setVisibility(View.GONE);
                } else {
                    this.expanded = !this.expanded;
                    this.gridLayout.setVisibility(View.VISIBLE);
                    this.gridRecyclerView.setVisibility(View.VISIBLE);
                    this.arrowIcon.setImageResource(R.drawable.icon_arrow_up);
                }
            }
        } else if (view.getId() == R.id.rl_grid_list) {
            // This path flips the flag and hides gridLayout but leaves gridRecyclerView's
            // visibility alone. For example, if expanded was true, it becomes false, and the next
            // title tap takes the expand branch and shows both views again.
            this.expanded = !this.expanded;
            this.gridLayout.setVisibility(View.GONE);
            this.arrowIcon.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @Override
    public final boolean onError(int code, Object result, Object extra) {

        dismissLoading();
        // Only while refreshing does the pull indicator stop and a tip appear: SERVER_ERROR when
        // the network is up, WIFI_ERROR when it is down.
        if (this.isRefreshing) {

            this.recyclerView.refreshComplete();

            if (AppUtils.isNetworkAvailable()) {

                this.tipsRecyclerView.showTip(LoadState.SERVER_ERROR, "");
            } else {
                this.tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
            }
        }

        // When there is nothing to show, the status layout replaces the list and offers a retry.
        // It shows its loading state if the network is available, and showContent otherwise.
        if (this.expertList.size() <= 0) {

            this.statusLayout.setVisibility(View.VISIBLE);
            this.tipsRecyclerView.setVisibility(View.GONE);

            this.statusLayout.setOnClickToRetry(new LoadingStateListener(this));

            if (AppUtils.isNetworkAvailable()) {
                this.statusLayout.setLoadingVisible(true);
            } else {
                this.statusLayout.showContent();
            }
        }
        // Every error turns off further load-more, even when earlier pages loaded without trouble.
        this.recyclerView.setNoMore(true);

        return super.onError(code, result, extra);
    }

    @Override
    public final void onSuccess(int code, Object result, Object extra) {

        dismissLoading();

        if (this.isRefreshing) {

            this.recyclerView.refreshComplete();
            this.tipsRecyclerView.showTip(LoadState.NONE, "");
        }

        // The grid is rebuilt on every reply, but experts are cleared only on the first page
        // (cursor 0), so later pages append to the list.
        this.gridItems.clear();
        if (currentPage == 0) {
            this.expertList.clear();
        }

        var parseMasterList = JsonReplyParsers.parseMasterList((JSONObject) result);

        this.expertList.addAll(parseMasterList.experts);
        this.gridItems.addAll(parseMasterList.keys);
        this.gridAdapter.notifyDataSetChanged();
        this.expertAdapter.notifyDataSetChanged();

        if (this.expertList.size() <= 0) {

            this.tipsRecyclerView.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            this.statusLayout.showErrorText("暂时还没有收藏专家");
        } else {

            this.tipsRecyclerView.setVisibility(View.VISIBLE);
            this.statusLayout.setVisibility(View.GONE);
        }

        // A page with 10 or more experts keeps load-more on. A shorter page stops it only when the
        // total exceeds 7. For example, a first page of 5 gives a total of 5, so loadMoreComplete
        // runs and load-more stays on; a later page of 3 bringing the total to 12 calls setNoMore.
        if (parseMasterList.experts.size() < 10) {

            if (this.expertList.size() > 7) {
                this.recyclerView.setNoMore(true);
            } else {
                this.recyclerView.loadMoreComplete();
            }
        } else {
            this.recyclerView.loadMoreComplete();
        }

        // If the list is empty the cursor is left unchanged, so an empty first-page reply keeps it
        // at 0.
        if (this.expertList.size() > 0) {

            // the item's id is sent as max_id on the next load
            var expertItem = (ExpertPage.ExpertItem) CollectionsKt.last(this.expertList);
            currentPage = expertItem.id;
        }
    }
}
