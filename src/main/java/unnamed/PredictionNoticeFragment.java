/*
 * Fragment that inflates a list with a status overlay, reads the lottery key, type, preId and
 * subtitle from its arguments, and fills the list from MasterApi.getPeriodRankList. onCreateView
 * wires an adapter over the shared items list and then calls updateEmptyState, which shows loading
 * until the first load and sends the request. The success callback replaces items with the parsed
 * masters, sets a header label from the first issue and shows or hides the status layout by
 * whether items is empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.NewCommonLoadingDialog;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PredictionNoticeFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public View rootView;
    public XRecyclerViewWithTips tipsRecyclerView;
    public CommonViewStatusLayout statusLayout;
    public XRecyclerView recyclerView;
    public PredictionNoticeAdapter adapter;
    public String lotteryKey;
    public String subtitle;
    public int periodType;
    public int preId;
    public boolean loaded = false;
    /**
     * Shared by reference with the adapter, so the callbacks change it in place and then notify.
     */
    public final ArrayList items = new ArrayList();

    public PredictionNoticeFragment() {
        new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R$layout.prediction_notice_child_layout, container, false);
        this.rootView = inflate;
        this.tipsRecyclerView = (XRecyclerViewWithTips) inflate.findViewById(R$id.xrecycle_list);
        this.statusLayout = (CommonViewStatusLayout) this.rootView.findViewById(R$id.empty_view);
        this.recyclerView = this.tipsRecyclerView.getRecyclerView();
        // getArguments() holds the fragment arguments, and the keys read below are expected in it.
        Bundle arguments = this.getArguments();
        this.lotteryKey = arguments.getString("lotterykey");
        this.periodType = arguments.getInt("type");
        this.preId = arguments.getInt("preId");
        this.subtitle = arguments.getString("subtitle");
        XRecyclerView recyclerView = this.recyclerView;
        // The adapter wraps this same items list, so it must exist before setAdapter below.
        this.adapter = new PredictionNoticeAdapter(this, getActivity(), this.items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loading more is off; only refresh reloads the list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLoadingListener(new MultiModeCallback(this, (byte) 6));
        NewCommonLoadingDialog.buildDialog(getActivity());
        // The first request goes out as soon as the view is created.
        updateEmptyState();
        return this.rootView;
    }

    public final void updateEmptyState() {
        // The loading state is shown only while loaded is false.
        if (!this.loaded) {
            this.statusLayout.showLoading();
        }
        // The week (type 1) or month (type 2) rank of the prediction, latest issue first, as
        // RankListPageFragment asks for it.
        MasterApi.instance.getPeriodRankList(new RequestCallback() {
            @Override
            public void onSuccess(int code, Object result, Object extra) {
                // refreshComplete runs in both callbacks so the refresh indicator always stops.
                recyclerView.refreshComplete();
                // Clearing before addAll replaces the old entries rather than appending to them.
                items.clear();
                JSONObject data = ((JSONObject) result).optJSONObject("data");
                items.addAll(RankListPageFragment.parseMasters((JSONObject) result));
                // A missing data object or issue list leaves the header label unchanged.
                JSONArray issues = data != null ? data.optJSONArray("issue_list") : null;
                if (issues != null && issues.length() > 0) {
                    // For example periodType 1 and first issue "123" give "周榜 123期"; any other
                    // type uses the "月榜 " prefix.
                    AppUtils.setTextById(R$id.tv_notice_header_name, (periodType == 1 ? "周榜 " : "月榜 ") + issues.optString(0) + "期", rootView);
                }
                adapter.notifyDataSetChanged();
                // An empty result shows the status layout with blank error text.
                if (items.isEmpty()) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusLayout.showErrorText("");
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onError(int code, Object result, Object extra) {
                recyclerView.refreshComplete();
                // On error, entries already shown stay visible; the status layout appears only
                // when the list is empty.
                if (items.isEmpty()) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusLayout.showErrorText("");
                }
                return false;
            }
        }, this.lotteryKey, this.preId, this.periodType, "0", 0, 20);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R$id.ll_notice_head_group) {
            throw null;
        }
    }
}
