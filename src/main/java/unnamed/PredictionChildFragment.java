/*
 * Paged, pull-to-refresh list of expert recommendations for one lottery, topped by a header whose
 * four links open the ranking, serial, newly published and period-rank screens. The initial
 * request is sent only once the view exists, the fragment is visible to the user and needLoad is
 * still true. onCreateView and setUserVisibleHint both check this, so whichever happens last sends
 * it. Responses with code 1 are handled as a refresh that replaces items and the cache; responses
 * with code 0 are a further page appended to items.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预测二级页面，各种彩种预测列表<br>
 * 实现功能：
 * <ul>
 * <li>呈现各种彩种预测</li>
 * <li>支持用户翻页</li>
 * <li>支持用户下拉刷新</li>
 * </ul>
 */
public class PredictionChildFragment extends Fragment implements View.OnClickListener, RequestCallback {
    /**
     * Number of entries asked for in each request.
     */
    public final byte pageSize = 10;
    /**
     * Count of further pages appended; a refresh resets it to 0 and each non-empty load-more
     * response adds 1.
     */
    public int page;
    public MultiTypeAdapter4 adapter;
    /**
     * Shared with the adapter; filled by loadCache and onSuccess.
     */
    public ArrayList items;
    /**
     * Set in onCreateView and cleared in onDestroy; gates the initial request.
     */
    public boolean viewCreated = false;
    /**
     * One-shot flag, cleared when the initial request is sent so later visibility changes don't
     * resend it.
     */
    public boolean needLoad = true;

    /**
     * 已显示的Tips
     */
    public boolean tipsShown;
    public View headerView;
    public CommonViewStatusLayout statusLayout;
    public XRecyclerViewWithTips listView;
    public XRecyclerView recyclerView;

    // args

    public String lotteryKey;
    /**
     * 缓存键名
     */
    public String cacheKey;

    /**
     * Passed to ExpertRecommend.parseList for each response.
     */
    public String isPaidKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.prediction_child_layout, container, false);


        this.viewCreated = true;

        // A new list is created on each view creation and handed to the adapter below.
        items = new ArrayList<>();

        listView = (XRecyclerViewWithTips) view.findViewById(R.id.list);
        statusLayout = (CommonViewStatusLayout) view.findViewById(R.id.empty_view);

        recyclerView = listView.getRecyclerView();

        // Argument keys here are camel-case "lotteryKey", while the screens opened from the header
        // receive "lotterykey".
        this.lotteryKey = this.getArguments().getString("lotteryKey");
        this.isPaidKey = this.getArguments().getString("isPaidKey");

        // 添加预测头排行榜相关
        headerView = inflater.inflate(R.layout.predication_child_layout, null);
        AppUtils.setClickListeners(headerView, this, R.id.tv_prechild_rankinglist, R.id.tv_prechild_serial,
            R.id.tv_prechild_publish, R.id.tv_prechild_notice);
        // The header is inflated without a parent and attached as the recycler's header; onError
        // and onSuccess hide or show it depending on whether items exist.
        this.recyclerView.addHeaderView(headerView);

        this.adapter = new MultiTypeAdapter4(this, this.getActivity(), items, (byte) 1);


        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(manager);

        // 下拉刷新，往后翻页
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingMoreEnabled(true);

        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLoadingListener(new StatusCallbacks(this));

        // 加载缓存
        this.cacheKey = CACHE_KEY_PREFIX + this.lotteryKey;
        // Shows the last refresh response at once, before the network answers.
        if (!TextUtils.isEmpty(CacheStore.getString(getActivity(), cacheKey))) {
            loadCache(CacheStore.getString(getActivity(), cacheKey));
        }

        // Full-screen loading state appears only when the cache supplied nothing.
        if (items.size() <= 0) {
            this.statusLayout.setVisibility(View.VISIBLE);
            this.statusLayout.showLoading();
        }

        // Requests pageSize entries; needLoad is cleared first, so this runs once per fragment.
        if (viewCreated && this.getUserVisibleHint() && needLoad) {
            needLoad = false;
            MasterApi.instance.getRecommendMasters(1, this, this.lotteryKey, 0, pageSize);
        }


        return view;
    }

    /**
     * 保存各种彩种预测
     */
    private static final String CACHE_KEY_PREFIX = "prediction_child_data_cache";

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so setUserVisibleHint does not send a request for a destroyed view.
        this.viewCreated = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing this makes a later successful refresh skip resetting the list tip.
        tipsShown = false;
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.viewCreated && this.getUserVisibleHint() && needLoad) {
            needLoad = false;
            MasterApi.instance.getRecommendMasters(1, this, this.lotteryKey, 0, this.pageSize);
        }
    }

    /**
     * Appends the parsed entries without clearing, so a refresh must clear items first; malformed
     * JSON is printed and leaves items unchanged.
     */
    public final void loadCache(String cacheData) {
        try {
            JSONObject json = new JSONObject(cacheData);
            ArrayList list = ExpertRecommend.parseList(isPaidKey, json);
            this.items.addAll(list);
            this.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_prechild_rankinglist) {
            // The ranking and serial links open the same PredictionRankGridFragment, differing
            // only in type 0 or 1.
            FragmentSpec fragmentSpec = new FragmentSpec(PredictionRankGridFragment.class.getName(), null);
            fragmentSpec.putString("lotterykey", lotteryKey);
            fragmentSpec.putInt(0, "type");
            HostActivity.startFragmentSpec(this.getActivity(), fragmentSpec);
        } else if (id == R.id.tv_prechild_serial) {
            FragmentSpec fragmentSpec2 = new FragmentSpec(PredictionRankGridFragment.class.getName(), null);
            fragmentSpec2.putString("lotterykey", lotteryKey);
            fragmentSpec2.putInt(1, "type");
            HostActivity.startFragmentSpec(this.getActivity(), fragmentSpec2);
        } else if (id == R.id.tv_prechild_publish) {
            FragmentSpec spec3 = new FragmentSpec(PredictionNewPubFragment.class.getName(), null);
            spec3.putString("lotterykey", lotteryKey);
            HostActivity.startFragmentSpec(this.getActivity(), spec3);
        } else if (id == R.id.tv_prechild_notice) {
            FragmentSpec fragmentSpec4 = new FragmentSpec(PeriodRankGridFragment.class.getName(), null);
            fragmentSpec4.putString("lotterykey", lotteryKey);
            HostActivity.startFragmentSpec(this.getActivity(), fragmentSpec4);
        }
    }

    /**
     * Code 0 only ends the load-more spinner. Code 1 shows a server or offline tip, and when
     * nothing is listed it hides the header and shows the status layout with a retry handler; it
     * then ends the refresh. False is returned in every case.
     */
    @Override
    public final boolean onError(int callbackCode, Object result, Object extras) {
        switch (callbackCode) {
            case 0:
                recyclerView.loadMoreComplete();

                break;

            case 1:
                boolean isNetworkAvailable = AppUtils.isNetworkAvailable();
                if (isNetworkAvailable) {
                    this.listView.showTip(LoadState.SERVER_ERROR, "");
                } else {
                    this.listView.showTip(LoadState.WIFI_ERROR, "");
                }

                if (items.size() <= 0) {
                    headerView.setVisibility(View.GONE);
                    this.statusLayout.setVisibility(View.VISIBLE);
                    this.statusLayout.setOnClickToRetry(new StatusCallbacks(this));

                    if (AppUtils.isNetworkAvailable()) {
                        this.statusLayout.setLoadingVisible(true);
                    } else {
                        this.statusLayout.showContent();
                    }
                }

                recyclerView.refreshComplete();
                break;

            default:
                return false;
        }

        return false;
    }

    @Override
    public final void onSuccess(int type, Object result, Object extras) {
        // The status layout is hidden for every response before the code is checked.
        statusLayout.setVisibility(View.GONE);
        switch (type) {
            case 0: // 加载更多
                try {
                    JSONObject json = new JSONObject(result.toString());
                    ArrayList list = ExpertRecommend.parseList(isPaidKey, json);
                    // An empty page marks the end of paging instead of advancing page; e.g. after
                    // two non-empty pages, page is 2.
                    if (list.size() > 0) {
                        items.addAll(list);
                        this.adapter.notifyDataSetChanged();
                        page++;
                        recyclerView.loadMoreComplete();
                    } else {
                        recyclerView.setNoMore(true);
                    }
                } catch (Exception e) {
                    // A parse failure still ends the load-more spinner so it does not stay
                    // visible.
                    e.printStackTrace();
                    recyclerView.loadMoreComplete();
                }
                break;

            case 1: // 下拉刷新
                // A non-empty response resets paging, replaces items and overwrites the cache with
                // the same text that loadCache then displays.
                if (!TextUtils.isEmpty(result.toString())) {
                    this.page = 0;
                    this.recyclerView.reset();
                    if (tipsShown) {
                        listView.showTip(LoadState.NONE, "");
                    }

                    headerView.setVisibility(View.VISIBLE);
                    items.clear();
                    CacheStore.saveString(getActivity(), cacheKey, result.toString());
                    loadCache(result.toString());
                }
                // 服务器返回数据为空
                else {
                    // An empty response keeps any items already shown and falls back to error text
                    // only when the list is empty.
                    listView.showTip(LoadState.EMPTY_ERROR, "");
                    if (items.size() <= 0) {
                        headerView.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.VISIBLE);
                        statusLayout.showErrorText("");
                    }
                }

                recyclerView.refreshComplete();
                break;
            default:
                break;
        }
    }
}
