/*
 * Shows a paged list of draw entries for one lottery, chosen by the "klk11c" code taken from the
 * page spec or from the fragment arguments. onCreateView builds the pull-to-refresh list and its
 * adapter, resets the paging state and starts the first request through the adapter. Replies
 * arrive in onSuccess; failures arrive in onError, which falls back to a cached copy of the same
 * page. Both paths feed updateData, which adds the entries and updates the refresh tip and the
 * empty view. Page numbers count down, and page 0 is the last page.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class DrawListFragment extends SpecFragment implements RequestCallback {

    public LotteryEntryAdapter adapter;

    /**
     * The page to request next: -1 until a reply arrives, then one below the page the last reply
     * reported.
     */
    public int currentPage = -1;
    public LotteryConfig lotteryConfig;
    public XRecyclerView recyclerView;
    public XRecyclerViewWithTips recyclerViewWithTips;
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    /**
     * Raw list of entries. updateData changes it in place and then notifies the adapter.
     */
    public ArrayList dataList;
    public CommonViewStatusLayout emptyView;
    public LinearLayout linearLayout;
    /**
     * Together with isRefreshing, decides whether updateData replaces the list and whether
     * updateErrorState finishes the refresh header. onSuccess clears it before it chains a
     * follow-up request.
     */
    public boolean isFirstLoad = false;
    public final ColorList attentionPrefs = new ColorList();

    /**
     * Used as the empty view's retry handler. A separate PlayerController serves as the list's
     * loading listener.
     */
    public final PlayerController retryListener = new PlayerController(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_page_2, container, false);

        View ad = view.findViewById(R.id.ad);
        linearLayout = ad.findViewById(R.id.ll_banner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The banner height scales with screen width in the ratio 249/1080, using integer
        // division. Example: width 1080 gives 249 px, and width 720 gives 179280 / 1080 = 166 px.
        params.height = 249 * AppUtils.getScreenWidth(getActivity()) / 1080;
        linearLayout.setLayoutParams(params);

        dataList = new ArrayList();

        emptyView = (CommonViewStatusLayout) view.findViewById(R.id.list_empty_des);

        recyclerViewWithTips = (XRecyclerViewWithTips) view.findViewById(R.id.xrecycle_list);
        recyclerView = recyclerViewWithTips.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setHomeStyle(true);
        recyclerView.setLoadingListener(new PlayerController(this));

        String lotteryCode = null;
        // The spec's extras take priority over the arguments. The page header is hidden only when
        // the code comes from the arguments.
        if (spec != null && spec.extras != null) {
            lotteryCode = spec.extras.getString("klk11c");
        } else if (getArguments() != null) {
            lotteryCode = getArguments().getString("klk11c");
            view.findViewById(R.id.page_header_root).setVisibility(View.GONE);
        }
        lotteryConfig = (LotteryConfig) LotteryCache.configs.get(lotteryCode);

        adapter = new LotteryEntryAdapter(this, getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        // Paging state is reset before the first request, so a recreated view starts again at page
        // -1 with no refresh or load-more in progress.
        isRefreshing = false;
        isLoadingMore = false;
        isFirstLoad = false;
        currentPage = -1;
        adapter.requestNumbers();

        LotteryType lotteryType = TrendUtil.findLotteryType(lotteryCode);
        // Types are compared by identity. The trend button is set up and shown only when the
        // lottery's type is in LotteryTypes.allTypes; otherwise it keeps its layout state.
        for (LotteryType type : LotteryTypes.allTypes) {
            if (lotteryType == type) {
                ImageView imageView = (ImageView) view.findViewById(R.id.trendBtn);
                imageView.setImageResource(R.drawable.icon_btn_trend);
                imageView.setOnClickListener(new LotteryTrendClickListener(this, lotteryType));
                imageView.setVisibility(View.VISIBLE);
                break;
            }
        }

        // 关注
        LotteryConfig config = lotteryConfig;
        attentionPrefs.name = "_vct_attention";
        attentionPrefs.limit = -1;
        attentionPrefs.load();
        View attention = view.findViewById(R.id.attention);
        AppUtils.setVisibilityAll(View.VISIBLE, attention);
        if (config != null) {
            // The button is selected when the lottery's code is among the saved codes. With no
            // config it is left unselected, but it still gets a click listener that receives the
            // null config.
            attention.setSelected(attentionPrefs.items.indexOf(config.code) != -1);
        }
        attention.setOnClickListener(new LotteryFollowClickListener(this, config, attention));
        return view;


    }

    public void updateData(ArrayList data, boolean isFirstRequest) {
        // Only a refresh that isFirstLoad also marks replaces the list; in every other case the
        // new entries are appended to those already shown.
        if (isRefreshing && isFirstLoad) {
            dataList.clear();
        }

        dataList.addAll(data);
        // Both views are updated from the same flag: true after a network reply, false after
        // cached or failed data.
        this.updateErrorState(isFirstRequest);
        this.updateEmptyState(isFirstRequest);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, Object result, Object requestId) {

        try {
            // The cache is read under the same URL the request uses, built from the lottery code
            // and currentPage. Example: for code x and page 5, the path passed to UrlBuilder.build
            // is v6/lotterynums/list/x/5.
            String path = UrlBuilder.build(
                    "v6/lotterynums/list/" + lotteryConfig.code + "/" + Integer.toString(currentPage));
            String cache = CacheUtils.readCache(getActivity(), path);
            if (!TextUtils.isEmpty(cache)) {
                EntryPage entryPage = JsonReplyParsers.parseEntryPage(new JSONObject(cache), lotteryConfig);

                int pageIndex = entryPage.current;
                // A cached last page turns off load-more but leaves currentPage as it was; any
                // other page moves currentPage one page lower.
                if (pageIndex == 0) {
                    recyclerView.setNoMore(true);
                } else {
                    currentPage = pageIndex - 1;

                    // The fragment has an options menu; the host invalidates it when added and not hidden.
                    setHasOptionsMenu(true);
                }

                // Cached data is shown as a non-first request, and true is returned, so
                // super.onError is not reached.
                updateData(entryPage.entries, false);
                return true;
            }

            // With no cache, the views are updated as for a failed request and handling passes to
            // super.onError. A thrown exception is printed and also passes there.
            updateErrorState(false);
            updateEmptyState(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onError(code, result, requestId);
    }

    @Override
    public void onSuccess(int code, Object message, Object result) {

        EntryPage entryPage = (EntryPage) message;

        int pageIndex = entryPage.current;
        // Unlike the cached path, a last page here also sets currentPage to 0; a non-last page
        // completes the load-more footer.
        if (pageIndex == 0) {
            recyclerView.setNoMore(true);
            currentPage = 0;
        } else {
            currentPage = pageIndex - 1;
            recyclerView.loadMoreComplete();
        }

        updateData(entryPage.entries, true);

        // A non-last page with fewer than 10 entries that did not come from a load-more triggers
        // the next request at once, with isFirstLoad cleared so the result is appended. Example:
        // page 7 with 4 entries sets currentPage to 6 and requests again.
        if (entryPage.current != 0) {
            if (!isLoadingMore && entryPage.entries.size() < 10) {
                isFirstLoad = false;
                adapter.requestNumbers();
            }
        }
    }

    public void updateEmptyState(boolean isFirstRequest) {
        // With an empty list, the list is hidden and the status view is shown. After a network
        // reply it shows an empty message. After a failure it gets the retry handler and shows its
        // loading indicator when the network is up, or its content state when it is not.
        if (dataList.size() <= 0) {
            recyclerViewWithTips.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (isFirstRequest) {
                emptyView.showErrorText("");
            } else {
                emptyView.setOnClickToRetry(retryListener);
                if (AppUtils.isNetworkAvailable()) {
                    emptyView.setLoadingVisible(true);
                } else {
                    emptyView.showContent();
                }
            }
        } else {
            recyclerViewWithTips.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void updateErrorState(boolean isFirstRequest) {
        // The tip is NONE after a network reply, WIFI_ERROR when offline, and SERVER_ERROR
        // otherwise. It is shown only during a refresh that isFirstLoad marks.
        if (isRefreshing && isFirstLoad) {
            recyclerView.refreshComplete();
            if (isFirstRequest) {
                recyclerViewWithTips.showTip(LoadState.NONE, "");
            } else if (!AppUtils.isNetworkAvailable()) {
                recyclerViewWithTips.showTip(LoadState.WIFI_ERROR, "");
            } else {
                recyclerViewWithTips.showTip(LoadState.SERVER_ERROR, "");
            }
        }
    }
}
