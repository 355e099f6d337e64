/*
 * Shows a paged list of masters in a prediction rank, either the current rank or the longest hit
 * streak. onCreateView reads the lottery, prediction and rank type from its arguments, builds a
 * cache key, wires up the list, the adapter and the public-only checkbox, then loads the first
 * page. loadData asks MasterApi for 20 rows after pageIndex, and the callback appends the results,
 * moves pageIndex to the last row's rank, and shows the empty state when the list has nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.NewCommonLoadingDialog;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import com.pelmebex.experimentalprediction.module.Master;

import java.util.ArrayList;

import org.json.JSONObject;

public class PredictionRankDetailFragment extends SpecFragment implements View.OnClickListener {
    public MasterRankAdapter adapter;
    /**
     * Backs the adapter; it is cleared only when a load starting at page 0 succeeds.
     */
    public final ArrayList dataList = new ArrayList();
    public XRecyclerView recyclerView;
    public XRecyclerViewWithTips tipsRecyclerView;
    public CommonViewStatusLayout statusLayout;

    public CheckBox publicOnlyCheckBox;

    public String lotteryKey, titleText, subTitle;

    public int rankType; // 0 当前排行 1 最大连中
    public int predictId;

    /**
     * Per-list key under which the public-only checkbox state is cached.
     */
    public String cacheKey;

    public boolean isRefreshing = false;
    /**
     * Not a page number: it holds the rank of the last row loaded, and 0 means start from the top.
     */
    public int pageIndex;
    public NewCommonLoadingDialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.predictionrankgrid_detail_text_layout, container, false);
        loadingDialog = NewCommonLoadingDialog.buildDialog(this.getActivity());
        lotteryKey = getArguments().getString("lottery_key");
        predictId = getArguments().getInt("predict_id");
        rankType = getArguments().getInt("rank_type");
        subTitle = getArguments().getString("sub_title");
        // Built from the package name, lottery key and predict id, plus the rank type and a fixed
        // tag, so each rank list keeps its own checkbox state.
        cacheKey = StringHelper.appendIntThenString(new StringBuilder().append(SysInfo.packageName).append(lotteryKey).append(predictId), rankType, "PREDICTIONRANKDETAILFRAGMENT");
        // Rank types other than 0 and 1 leave titleText null.
        switch (rankType) {
            case 0: {
                titleText = "当前排行";
                break;
            }
            case 1: {
                titleText = "当前最大连中";
                break;
            }
        }
        AppUtils.setTextById(R.id.page_header_title, titleText, rootView);
        AppUtils.setClickListeners(rootView, this, R.id.back_btn, R.id.introduction);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, subTitle, rootView);
        tipsRecyclerView = (XRecyclerViewWithTips) rootView.findViewById(R.id.xrecycle_list);
        statusLayout = (CommonViewStatusLayout) rootView.findViewById(R.id.empty_view);
        recyclerView = tipsRecyclerView.getRecyclerView();

        adapter = new MasterRankAdapter(this, getActivity(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new MultiModeCallback(this, (byte) 19));

        publicOnlyCheckBox = (CheckBox) rootView.findViewById(R.id.cb_pubonly);
        // The checkbox state is restored from the cache under publishtest plus cacheKey before the
        // change listener is attached, so restoring it does not trigger the listener.
        boolean isChecked = CacheStore.getBoolean(getActivity(), "publishtest"+ cacheKey);
        publicOnlyCheckBox.setChecked(isChecked);
        publicOnlyCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 2));
        loadData();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
            return;
        }
        if (id == R.id.introduction) {
            // The help page follows the rank type: current rank for 0, longest streak for any
            // other value.
            AppUtils.openWebFragment(this.getActivity(), rankType == 0 ? "/html/rank_nowrank" : "/html/rank_maxcontinuehit");
        }
    }

    public final void loadData() {
        LogUtil.logger.logFormatted(6, "nodilog load", new Object[0]);
        // The full loading view shows only for a first page that is not a pull refresh.
        if (pageIndex == 0 && !this.isRefreshing) {
            statusLayout.showLoading();
        }
        boolean publicOnly = publicOnlyCheckBox.isChecked();
        // The rank of the prediction kind from the rank after pageIndex (0: the first page), as
        // FilteredRankDetailFragment asks for it; is_predict 1 keeps only masters who published.
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(int code, Object result, Object extra) {
                loadingDialog.dismiss();
                recyclerView.refreshComplete();
                // A first-page response replaces the list, and later pages append to it.
                if (pageIndex == 0) {
                    dataList.clear();
                }
                ArrayList<Master> masters = Master.parseRankList((JSONObject) result, lotteryKey);
                dataList.addAll(masters);
                // An empty page marks the end of the list; otherwise the next request starts after
                // the last rank, so rows ranked 1 to 20 set pageIndex to 20.
                if (masters.isEmpty()) {
                    recyclerView.setNoMore(true);
                } else {
                    pageIndex = masters.get(masters.size() - 1).rank;
                    recyclerView.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusLayout.showErrorText("");
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onError(int code, Object result, Object extra) {
                loadingDialog.dismiss();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // On failure the rows already shown stay, and the error view appears only when
                // there are none.
                if (dataList.isEmpty()) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusLayout.showErrorText("");
                }
                return false;
            }
        };
        // publicOnly is sent as 1 or 0, with an empty string argument and a page size of 20.
        MasterApi.instance.getRankList(callback, lotteryKey, rankType, predictId, "", publicOnly ? 1 : 0, pageIndex, 20);
    }
}
