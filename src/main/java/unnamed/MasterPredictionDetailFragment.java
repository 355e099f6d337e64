/*
 * Shows one master's prediction detail for a lottery and issue. It reads the ids from its
 * arguments, requests the detail from the rank API, and fills the header and list when onSuccess
 * delivers a page. loadDetail disables the header until either callback re-enables it. switchIssue
 * reads the previous or next issue stored from the last page, so it needs one successful load
 * first. A priced prediction with no open result yet opens another prediction screen and leaves
 * this list empty.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.rank.predictiondetail.PredictionDetailHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预测详情
 */
public class MasterPredictionDetailFragment extends SpecFragment implements RequestCallback {
    public String  issue;
    public String  masterId;
    public String  lotteryKey;
    public PredictionDetailAdapter adapter;
    public ListView listView;

    public PredictionDetailHeader header;
    public PageState data;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_prediction_detail_for_master, container, false);
        this.applySpecTitle("预测详情", contentView);
        contentView.findViewById(R.id.logoutLayout).setOnClickListener(new PredictionShareClickListener(this));

        // getArguments() must be set before the view is built; fb holds the issue, fc the lottery key
        // and fa the master id.
        BaseBundle arguments = this.getArguments();
        this.issue     = arguments.getString("fb");
        this.lotteryKey  = arguments.getString("fc");
        this.masterId    = arguments.getString("fa");

        this.listView = (ListView) contentView.findViewById(R.id.list);

        this.header = (PredictionDetailHeader) contentView.findViewById(R.id.prediction_detail_header);
        this.header.fragment = this;

        PredictionDetailAdapter adapter = new PredictionDetailAdapter();
        this.adapter = adapter;
        this.listView.setAdapter(adapter);

        // The first load uses the issue from the arguments.
        this.loadDetail(this.masterId, this.lotteryKey, this.issue);

        return contentView;
    }

    /**
     * 加载详情
     */
    public final void loadDetail(final String masterId, final String lotteryKey, final String issue) {
        ApiManager instance = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"v3/rank/predictiondetail"});
        // Lottery key and master id are always sent, while issue is added only when non-empty. For
        // example, a null issue gives just two params.
        HashMap params = AppUtils.mapOf("lottery_key", lotteryKey, "master_id", masterId);
        if (!TextUtils.isEmpty(issue)) {
            params.put("issue", issue);
        }

        ApiRequest request = new ApiRequest();
        request.authType = 1;
        request.url         = url;
        request.callback    = this;
        request.parser      = new LotteryJsonParser(lotteryKey, (byte) 2);
        request.params      = params;
        request.user        = User.getCurrentUser();
        request.authType = 1;
        // Since the callback is this fragment, the result comes back through onSuccess or onError
        // below.
        instance.makeRequest(request);

        // The header is disabled right after the request is queued and re-enabled by whichever
        // callback runs.
        this.header.setEnabled(false);
    }

    /**
     * 切换期次
     */
    public final void switchIssue(String type) {
        // Any type other than "left" or "right" is ignored. Both branches read this.data, so this
        // must only be called after onSuccess has stored a page.
        if ("left".equals(type)) {
            this.loadDetail(this.masterId, this.lotteryKey, this.data.view.previousIssue);
        }
        else if ("right".equals(type)) {
            this.loadDetail(this.masterId, this.lotteryKey, this.data.view.nextIssue);
        }
    }

    @Override
    public final boolean onError(int what, Object data, Object extra) {
        // On error only the header is re-enabled; the list and header texts keep what the last
        // success set.
        this.header.setEnabled(true);
        return true;
    }

    @Override
    public final void onSuccess(final int what, final Object data, Object extra) {
        this.header.setEnabled(true);
        // The header is re-enabled in every case, but the page is ignored once the fragment has no
        // activity or when the request code is not 1.
        if (this.getActivity() != null && 1 == what) {
            PageState pageState = (PageState) data;
            this.data = pageState;

            // 更新头部：期号、上一期/下一期和开奖号码
            PredictionDetailHeader header = this.header;
            PageView info = pageState.view;
            // The label is the issue followed by " 期". For example, issue "88" shows "88 期".
            header.issueText.setText(StringHelper.appendTwoStrings(new StringBuilder(), info.issue, " 期"));
            if (TextUtils.isEmpty(info.previousIssue)) {
                // The values 4 and 0 match View.INVISIBLE and View.VISIBLE, so a hidden arrow
                // keeps its space.
                AppUtils.setVisibilityAll(4, header.leftLayout);
            }
            else {
                header.leftText.setText(info.previousIssue);
                AppUtils.setVisibilityAll(0, header.leftLayout);
            }
            if (TextUtils.isEmpty(info.nextIssue)) {
                AppUtils.setVisibilityAll(4, header.rightLayout);
            }
            else {
                header.rightText.setText(info.nextIssue);
                AppUtils.setVisibilityAll(0, header.rightLayout);
            }
            // With no open result, the description text is shown in place of the drawn numbers.
            if (TextUtils.isEmpty(info.openResult)) {
                AppUtils.setVisibilityAll(0, header.descriptionText);
                AppUtils.setVisibilityAll(4, header.lotteryResultView);
            }
            else {
                // A config must be cached for this lottery key. It creates a result object and
                // parses the open-result string into it.
                LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(this.lotteryKey);
                LotteryResult result = config.createResult();
                config.fillNumbers(info.openResult, result);
                AppUtils.setVisibilityAll(4, header.descriptionText);
                AppUtils.setVisibilityAll(0, header.lotteryResultView);
                header.lotteryResultView.setLotteryResult(result);
            }

            PageView v = this.data.view;

            // Only a priced prediction that has no open result yet takes this branch.
            if (v.price > 0.0 && TextUtils.isEmpty(v.openResult)) {
                LotteryCategoryUtil categoryUtil = (LotteryCategoryUtil) LotteryCache.categoryMap.get(this.lotteryKey);

                // The category name is the sortKey of the first entry in the category's item map,
                // so that map must be non-empty.
                String catName = ((NamedSortableItem) ((Map.Entry) categoryUtil.itemsByKey.entrySet().iterator().next()).getValue()).sortKey;
                PredictionDetailFragment.startPredictionDetail(PredictionNumbersFragment.class,
                        this.getActivity(), this.lotteryKey, v.issue, this.masterId, (v.price > 0.0), v.ready, "", "多", "", catName, "");

                PredictionDetailAdapter adapter = this.adapter;
                // A fresh empty list is assigned, and the notify makes the list view redraw empty.
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
            else {
                PredictionDetailAdapter adapter = this.adapter;
                // The adapter gets the page's own item list, by reference.
                adapter.items = this.data.items;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
