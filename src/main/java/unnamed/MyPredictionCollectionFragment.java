/*
 * Shows the user's favourite experts for one lottery as a paged, pull-to-refresh list, with a
 * collapsible grid of lottery keys above it. onCreateView reads the stored key, wires both lists
 * and requests page zero. requestFavorites posts max_id and lottery_key, with this fragment as the
 * callback. onSuccess refills the key grid, replaces or appends experts depending on pageIndex,
 * switches between list and empty layout, and moves pageIndex to the last expert's id. onError
 * shows a network or server tip, and shows the empty layout with a retry when nothing is loaded.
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

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyPredictionCollectionFragment extends SpecFragment implements RequestCallback, View.OnClickListener {

    public MyListAdapter listAdapter;
    public LotteryKeyGridAdapter gridAdapter;
    /**
     * Expert items for the main list. listAdapter holds this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    public ArrayList lotteryList;
    /**
     * Lottery keys for the grid, shared with gridAdapter and rebuilt from each successful
     * response.
     */
    public ArrayList favoriteList;

    public CommonViewStatusLayout emptyLayout;

    public XRecyclerView listView;
    public XRecyclerViewWithTips tipsListView;
    public XRecyclerView gridView;
    public RelativeLayout gridContainer;
    public LinearLayout titleLayout;
    public ImageView arrowIcon;
    /**
     * Whether the key grid is open. Title clicks and grid-container clicks toggle it.
     */
    public boolean expanded = false;

    /**
     * Key of the lottery being shown; it is sent as lottery_key and drives the title.
     */
    public String lotteryKey;

    /**
     * Each instance keeps its own. It holds the max_id cursor: 0 means first page,
     * otherwise the nextPage of a loaded item.
     */
    public int pageIndex;
    /**
     * Read by onError and onSuccess to decide how to end loading. Reset to false before the first
     * request.
     */
    public boolean loadingMore = false;


    public MyPredictionCollectionFragment() {
        // Required empty public constructor
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_mycollection_list, container, false);

        // Reset before any request can start, so the first response replaces the list instead of
        // appending to it.
        pageIndex = 0;

        lotteryKey = AppPrefs.settings.getString("mycollection_mLotterykey");
         // A missing or empty setting falls back to shuangseqiu.
         if (TextUtils.isEmpty(lotteryKey)) {
            lotteryKey = "shuangseqiu";
        }

        lotteryList = new ArrayList<>();
        favoriteList = new ArrayList<>();

        titleLayout = rootView.findViewById(R.id.ll_title);
        // The adapter shares lotteryList by reference; later clear or addAll followed by
        // notifyDataSetChanged updates the rows.
        listAdapter = new MyListAdapter(getActivity(), lotteryList, new MasterItemClickListener(this));
        tipsListView = rootView.findViewById(R.id.xrecycle_list);
        // Tips go through the tipsListView wrapper, while refresh and paging calls go to the inner
        // recycler.
        listView = tipsListView.getRecyclerView();
        arrowIcon = rootView.findViewById(R.id.iv_arrow);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingMoreProgressStyle(-1);
        listView.setHomeStyle(true);
        listView.setAdapter(listAdapter);
        // PageLoadListener handles refresh and load-more. onError reuses the same type for the
        // retry action.
        listView.setLoadingListener(new PageLoadListener(this));

        gridView = rootView.findViewById(R.id.gird_list);
        // Four keys per row. The grid neither refreshes nor pages.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridView.setPullRefreshEnabled(false);
        gridView.setLoadingMoreEnabled(false);
        gridAdapter = new LotteryKeyGridAdapter(
                getActivity(),favoriteList,lotteryKey,new CodecHolder( this , rootView, (byte) 6 ,  false ) );
        gridView.setAdapter(gridAdapter);
        emptyLayout = rootView.findViewById(R.id.ll_empty);

        gridContainer = rootView.findViewById(R.id.rl_grid_list);
        titleLayout.setOnClickListener(this);
        gridContainer.setOnClickListener(this);

        // An unknown key gives an empty name, which leaves the title with nothing after the dash.
        applySpecTitle("我的收藏-" + lotteryName(lotteryKey), rootView);

        loadingMore = false;
        pageIndex = 0;
        // Results arrive in onSuccess or onError.
        requestFavorites();

        return rootView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1001 reloads from page zero, whatever the resultCode.
        if (requestCode == 1001) {
            pageIndex = 0;
            requestFavorites();
        }
    }

    /**
     * Sends a POST to /v7/rank/myfav carrying the current cursor and lottery key. params holds
     * alternating key/value pairs for AppUtils.mapOf, so the slot order matters.
     */
    public final void requestFavorites() {
        MasterApi api = MasterApi.instance;
        String[] params = new String[4];
        params[0] = "max_id";
        String url = UrlBuilder.build(new String[]{"/v7/rank/myfav"});
        params[1] = String.valueOf(pageIndex);
        params[2] = "lottery_key";
        params[3] = lotteryKey;
        HashMap map = AppUtils.mapOf(params);
        ApiRequest spec = new ApiRequest();
        spec.isPost = true;
        spec.url = url;
        spec.authType = 0;
        spec.params = map;
        spec.callback = this;
        api.makeRequest(spec);
    }

    /** Empties the favourite experts list before a new lottery's first page. */
    public final void clearData() {
        lotteryList.clear();
        // Notifies at once so the list stops showing rows that are gone.
        listAdapter.notifyDataSetChanged();
    }


    /**
     * Maps five known lottery keys to Chinese display names and returns an empty string for any
     * other key. A null key throws NullPointerException.
     */
    public final String lotteryName(String key) {

        String lotteryName = "";

        if (key.equals("shuangseqiu")) {
            lotteryName = "双色球";
        } else if (key.equals("daletou")) {
            lotteryName = "大乐透";
        } else if (key.equals("fucai3d")) {
            lotteryName = "福彩3d";
        } else if (key.equals("pailie3")) {
            lotteryName = "排列3";
        } else if (key.equals("qilecai")) {
            lotteryName = "七乐彩";
        }
        return lotteryName;
    }

    @Override
    public void onClick(View v) {
        // The title toggles the grid only when there are keys. With none, the click does nothing.
        if (v.getId() == R.id.ll_title) {
            if (favoriteList.size()>0){
                if(expanded) {
                    expanded = !expanded;
                    arrowIcon.setImageResource(R.drawable.icon_arrow_down);
                    gridContainer.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                } else {
                    expanded = !expanded;
                    gridContainer.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(R.drawable.icon_arrow_up);
                }
            }

        } else if (v.getId() == R.id.rl_grid_list) {
            // Only the container is hidden here, not gridView; opening the grid again from the
            // title shows both.
            expanded =  !expanded;
            gridContainer.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_arrow_down);
        }

    }


    @Override
    public final boolean onError(int type, Object target, Object arg0) {
        // Loading is dismissed only for a load-more error, but refreshComplete always runs to stop
        // the pull indicator.
        if (loadingMore)
            dismissLoading();
        listView.refreshComplete();
        // Picks the tip by connectivity: WIFI_ERROR when offline, SERVER_ERROR otherwise.
        if (AppUtils.isNetworkAvailable()) {
            tipsListView.showTip(LoadState.SERVER_ERROR, "");
        } else {
            tipsListView.showTip(LoadState.WIFI_ERROR, "");
        }
        // With no experts loaded, the empty layout replaces the list and offers a retry through a
        // new PageLoadListener.
        if (lotteryList.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            tipsListView.setVisibility(View.GONE);
            emptyLayout.setOnClickToRetry(new PageLoadListener(this));
            if (AppUtils.isNetworkAvailable())
                emptyLayout.setLoadingVisible(true);
            else
                emptyLayout.showContent();
        }
        // Paging is marked finished after any error.
        listView.setNoMore(true);
        return super.onError(type, target, arg0);
    }

    @Override
    public final void onSuccess(int type, Object target, Object response) {
        dismissLoading();
        if (loadingMore) {
            listView.refreshComplete();
            tipsListView.showTip(LoadState.NONE, "");
        }

        // The key grid is rebuilt from every response. Experts are replaced only for the first
        // page (pageIndex 0) and appended otherwise.
        favoriteList.clear();
        if (pageIndex == 0 ){
            lotteryList.clear();
        }
        // 后台返回数据格式为json
        JSONObject json =   (JSONObject)response;
        ExpertPage expertPage = JsonReplyParsers .parseMasterList(json);

        lotteryList.addAll(expertPage.experts);
        favoriteList.addAll(expertPage.keys);

        gridAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();

        if (lotteryList.size() <= 0) {
            tipsListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showErrorText("您暂时还没有收藏专家");
        } else {
            tipsListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // A page of fewer than 10 experts ends paging only when more than 7 are listed. For
        // example, a first page of 5 keeps load-more open, but a second page of 3 after 10 (13 in
        // total) sets no more.
        if (expertPage.experts.size() < 10) {
            if (lotteryList.size() > 7)
                listView.setNoMore(true);
            else
                listView.loadMoreComplete();
        } else {
            listView.loadMoreComplete();
        }

        // The next request's cursor becomes the last expert's id. An empty list leaves the cursor
        // unchanged.
        if (lotteryList.size() > 0) {
            ExpertPage.ExpertItem item = (ExpertPage.ExpertItem) CollectionsKt.last(lotteryList);
            pageIndex = item.id;
        }
    }
}
