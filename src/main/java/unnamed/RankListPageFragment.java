/*
 * Loads a master rank list page by page from MasterApi.getPeriodRankList, passing itself as the
 * callback, and keeps every loaded row in dataList for PredictionRankAdapter. The page value sent
 * with each request is not a page index: after each non-empty reply it becomes the rank of the
 * last kept entry, and 0 marks the first load, whose reply clears dataList. While mode equals "0",
 * each successful reply also rebuilds the issue picker from data.issue_list and sets the header
 * text. LoadStateListener is given to the recycler view, the retry view and the picker, so reloads
 * and picker choices pass through it. The refreshing flag and page decide whether the full-screen
 * loading state or the list's refresh tip is used.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.NewCommonLoadingDialog;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged rank list for one lottery key and period, with an issue picker built from the first
 * response. Results arrive through RequestCallback as onSuccess and onError.
 */
public class RankListPageFragment extends androidx.fragment.app.Fragment implements RequestCallback, View.OnClickListener {
    /**
     * Read from the "preId" argument and sent with every request.
     */
    public int preId;
    public String lotteryKey;
    /**
     * A value of 1 makes the header read 周榜; any other value reads 月榜.
     */
    public int periodType;
    public final ArrayList dataList = new ArrayList();
    /**
     * Starts at 0; onSuccess replaces it with the rank of the last loaded entry.
     */
    public int page = 0;
    /**
     * Sent as the number of rows requested per call.
     */
    public final byte pageSize = 20;
    public String mode = "0";
    /**
     * When true, replies finish the list's pull-to-refresh and report through its tip instead of
     * the full-screen loading view.
     */
    public boolean refreshing = false;
    public XRecyclerViewWithTips tipsRecyclerView;
    public XRecyclerView recyclerView;
    public PredictionRankAdapter adapter;
    public CommonViewStatusLayout statusLayout;
    public View rootView;
    public OptionsPickerView pickerView;
    /**
     * Null until the first successful reply in mode "0" carries issues.
     */
    public ArrayList issueList;
    /**
     * Index into issueList used for the header text and the picker's preselection; must stay below
     * issueList.size().
     */
    public int selectedIssueIndex;
    public NewCommonLoadingDialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.prediction_notice_child_layout, container, false);
        this.tipsRecyclerView = rootView.findViewById(R.id.xrecycle_list);
        this.statusLayout = rootView.findViewById(R.id.empty_view);
        recyclerView = tipsRecyclerView.getRecyclerView();
        Bundle arguments = this.getArguments();
        this.lotteryKey = arguments.getString("lotterykey");
        this.periodType = arguments.getInt("type");
        this.preId = arguments.getInt("preId");
        // The adapter holds the dataList reference, so changes to the list show after
        // notifyDataSetChanged.
        this.adapter = new PredictionRankAdapter(this, this.getActivity(), this.dataList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLoadingListener(new LoadStateListener(this));
        // Hidden in both onSuccess and onError, but only while the activity is alive.
        this.loadingDialog = NewCommonLoadingDialog.buildDialog(this.getActivity());
        this.loadData();
        return this.rootView;
    }

    public final void loadData() {
        // The full-screen loading view is shown only for the first load that is not a
        // pull-to-refresh.
        if (this.page == 0 && !this.refreshing) {
            this.statusLayout.showLoading();
        }

        // The reply comes back through onSuccess or onError on this fragment.
        MasterApi.instance.getPeriodRankList(this, this.lotteryKey, this.preId, this.periodType, this.mode, this.page, this.pageSize);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The header click listener is set only in onSuccess after issues arrive, so pickerView
        // exists whenever this branch runs.
        if (id == R.id.ll_notice_head_group) {
            pickerView.setSelectOptions(selectedIssueIndex);
            // show the picker unless it is already attached or showing
            BasePickerView basePickerView = pickerView;
            if (basePickerView.rootView.getParent() == null && !basePickerView.showing) {
                // Set before the view is attached, so a repeated click fails the check above and
                // does not add the view twice.
                basePickerView.showing = true;
                ViewGroup contentView = basePickerView.rootView;
                basePickerView.decorView.addView(contentView);
                basePickerView.contentContainer.startAnimation(basePickerView.inAnim);
            }
        }
    }

    @Override
    public final boolean onError(int code, Object result, Object extra) {
        // A failed refresh ends the refresh and shows a server error tip when the network is up,
        // otherwise a connection error tip.
        if (this.refreshing) {
            this.recyclerView.refreshComplete();
            if (AppUtils.isNetworkAvailable()) {
                this.tipsRecyclerView.showTip(LoadState.SERVER_ERROR, "");
            } else {
                this.tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
            }
        }

        // With no rows at all the status layout takes over the screen and offers a retry that goes
        // through LoadStateListener.
        if (this.dataList.size() <= 0) {
            this.tipsRecyclerView.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            this.statusLayout.setOnClickToRetry(new LoadStateListener(this));
            if (AppUtils.isNetworkAvailable()) {
                this.statusLayout.setLoadingVisible(true);
            } else {
                this.statusLayout.showContent();
            }
        } else {
            this.tipsRecyclerView.setVisibility(View.VISIBLE);
            this.statusLayout.setVisibility(View.GONE);
        }
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.loadingDialog.hide();
        }
        this.recyclerView.loadMoreComplete();
        // Returns false in every case.
        return false;
    }

    @Override
    public final void onSuccess(int code, Object result, Object extra) {
        // A successful refresh ends the refresh and clears the tip.
        if (this.refreshing) {
            this.recyclerView.refreshComplete();
            this.tipsRecyclerView.showTip(LoadState.NONE, "");
        }
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.loadingDialog.hide();
        }
        // Only mode "0" replies rebuild the issue list and picker; other modes go straight to the
        // rank rows.
        if (mode.equals("0")) {
            JSONObject json = (JSONObject) result;
            ArrayList issues = new ArrayList();
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray issueArray = data.optJSONArray("issue_list");
                if (issueArray != null) {
                    for (int i = 0; i < issueArray.length(); i++) {
                        issues.add(issueArray.optString(i));
                    }
                }
            }
            // Replaced on every such reply; when it is empty the header and picker are left as
            // they were.
            issueList = issues;
            if (issueList.size() > 0) {
                AppUtils.setClickListeners(rootView, this, R.id.ll_notice_head_group);
                // E.g. periodType 1 with issue "105" at the selected index shows "周榜 105期".
                AppUtils.setTextById(R.id.tv_notice_header_name, (periodType == 1 ? "周榜 " : "月榜 ") + (String) issueList.get(selectedIssueIndex) + "期", rootView);
                pickerView = new OptionsPickerView(getActivity());
                // only the first wheel holds the issues, the other two are hidden
                PickerWheelOptions wheelOptions = pickerView.wheelOptions;
                wheelOptions.items = issueList;
                WheelView firstWheel = (WheelView) ((View) wheelOptions.view).findViewById(com.bigkoo.pickerview.R.id.options1);
                wheelOptions.firstWheel = firstWheel;
                firstWheel.setAdapter(new TypedDelegate(0, (ArrayList) wheelOptions.items));
                ((WheelView) wheelOptions.firstWheel).setCurrentItem(0);
                WheelView secondWheel = (WheelView) ((View) wheelOptions.view).findViewById(com.bigkoo.pickerview.R.id.options2);
                wheelOptions.secondWheel = secondWheel;
                // Aligns the hidden second wheel with the first wheel's position, which was just
                // set to 0.
                secondWheel.setCurrentItem(((WheelView) wheelOptions.firstWheel).getCurrentItem());
                WheelView thirdWheel = (WheelView) ((View) wheelOptions.view).findViewById(com.bigkoo.pickerview.R.id.options3);
                wheelOptions.thirdWheel = thirdWheel;
                thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
                ((WheelView) wheelOptions.firstWheel).setTextSize(25.0F);
                ((WheelView) wheelOptions.secondWheel).setTextSize(25.0F);
                ((WheelView) wheelOptions.thirdWheel).setTextSize(25.0F);
                ((WheelView) wheelOptions.secondWheel).setVisibility(View.GONE);
                ((WheelView) wheelOptions.thirdWheel).setVisibility(View.GONE);
                new WheelItemListener(wheelOptions, (byte) 0);
                new WheelItemListener(wheelOptions, (byte) 1);
                PickerWheelOptions cyclicOptions = pickerView.wheelOptions;
                ((WheelView) cyclicOptions.firstWheel).setCyclic(false);
                ((WheelView) cyclicOptions.secondWheel).setCyclic(false);
                ((WheelView) cyclicOptions.thirdWheel).setCyclic(false);
                // Preselects the issue the header already shows.
                pickerView.setSelectOptions(selectedIssueIndex);
                // A picked issue is passed to LoadStateListener.
                pickerView.optionsSelectListener = new LoadStateListener(this);
            }
        }
        // A first-page reply replaces the list instead of appending to it.
        if (this.page == 0) {
            this.dataList.clear();
        }

        ArrayList masters = parseMasters((JSONObject) result);
        this.dataList.addAll(masters);
        if (masters.size() > 0) {
            // the next request continues after the rank of the last loaded entry
            UserRecord lastRecord = (UserRecord) masters.get(masters.size() - 1);
            // E.g. entries ranked 1 to 20 set page to 20 for the next request.
            this.page = lastRecord.rank;
            this.recyclerView.loadMoreComplete();
        } else {
            // An empty reply ends paging for the list.
            this.recyclerView.setNoMore(true);
        }

        if (this.dataList.size() > 0) {
            this.tipsRecyclerView.setVisibility(View.VISIBLE);
            this.statusLayout.setVisibility(View.GONE);
        } else {
            this.tipsRecyclerView.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            // With no rows after a successful reply, the status layout shows an empty error text.
            this.statusLayout.showErrorText("");
        }
        this.adapter.notifyDataSetChanged();
    }

    /** The masters of a week or month rank reply (its data.masters), as UserRecords. */
    public static ArrayList parseMasters(JSONObject json) {
        ArrayList masters = new ArrayList();
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            JSONArray masterArray = data.optJSONArray("masters");
            if (masterArray != null) {
                for (int i = 0; i < masterArray.length(); i++) {
                    JSONObject item = masterArray.optJSONObject(i);
                    UserRecord record = new UserRecord();
                    // A missing or non-numeric hit_rate makes Float.parseFloat throw
                    // NumberFormatException, which stops parsing of the whole reply.
                    record.hitRate = Float.parseFloat(item.optString("hit_rate"));
                    record.rank = item.optInt("rank");
                    record.nInM = item.optString("n_in_m");
                    item.optString("max_m");
                    record.evenIn = item.optString("even_in");
                    item.optString("views", "");
                    item.optString("orders", "");
                    // Entries for which UserInfo.parse gives null are dropped. They do not
                    // count toward the next page value.
                    if ((record.user = UserInfo.parse(item.optJSONObject("user"))) != null) {
                        masters.add(record);
                    }
                }
            }
        }
        return masters;
    }
}
