/*
 * Pages lottery draw results for a given lottery and week value. loadNextPage sends a request
 * carrying the lottery code and week and hands the response to a LotteryParser. onSuccess receives
 * the parsed list as requestData, copies it onto the fragment, passes it to onPageLoaded and then
 * shows or hides the fragment's empty view. createItemView fills one of two row layouts depending
 * on the item's view type.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SameWeekLotteryAdapter extends LoadMoreAdapter
        implements RequestCallback {
    public final LayoutInflater inflater;
    /**
     * Sent as the week query value in every request.
     */
    public final int week;
    public final LotteryWeekDetailFragment fragment;

    public SameWeekLotteryAdapter(LotteryWeekDetailFragment fragment, FragmentActivity context, int week) {
        super();
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.week = week;
    }

    @Override
    public final void loadNextPage() {
        LotteryConfig lotteryConfig = fragment.lotteryConfig;
        String url = UrlBuilder.build(new String[]{"v6/lottery/sameweek?key=" + lotteryConfig
                .code + "&week=" + week});
        ApiRequest params = new ApiRequest();
        params.authType = 0;
        params.url = url;
        // This adapter is its own callback, so success and failure come back to onSuccess and
        // onError below.
        params.callback = this;
        params.parser = new LotteryParser(lotteryConfig, url, (byte) 2);
        MasterApi.instance.makeRequest(params);
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // View type 2 uses the layout with an extra row for the result's extra numbers, and every
        // other type uses the plain result layout.
        if (getItemViewType(position) == 2) {
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_week_lottery_f3d_result, parent, false);
            }
            // In both layouts the issue gets the suffix "期" and the time gets the suffix "开奖".
            LotteryResult result = (LotteryResult) items.get(position);
            ((TextView) convertView.findViewById(R.id.issue)).setText(new StringBuilder().append(result
                    .issue).append("期").toString());
            ((TextView) convertView.findViewById(R.id.time)).setText(new StringBuilder().append(result
                    .formattedTime).append("开奖").toString());
            ((TextView) convertView.findViewById(R.id.week)).setText(TimeFormatUtils.getWeekdayName(result.timestamp));
            ((LotteryResultView2) convertView.findViewById(R.id.lottery_view)).setLotteryResult
                    (result);
            // An empty or null extra hides the extra container; otherwise its comma-separated
            // values become the red balls, so "3,5,8" gives three balls. Visibility is set on
            // every bind because a recycled row keeps the visibility of its previous item.
            if (TextUtils.isEmpty(result.extra)) {
                AppUtils.setVisibilityAll(View.GONE, convertView.findViewById(R.id.shiji_container));
            } else {
                AppUtils.setVisibilityAll(View.VISIBLE, convertView.findViewById(R.id.shiji_container));
                RedOnlyLotteryResult extraResult = new RedOnlyLotteryResult();
                extraResult.redBalls = result.extra.split(",");
                ((LotteryResultView2) convertView.findViewById(R.id.extra_lottery_view)).setLotteryResult
                        (extraResult);
            }
        } else {
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_week_lottery_item_result, parent,
                        false);
            }
            LotteryResult result = (LotteryResult) items.get(position);
            ((TextView) convertView.findViewById(R.id.issue)).setText(new StringBuilder().append(result
                    .issue).append("期").toString());
            ((TextView) convertView.findViewById(R.id.time)).setText(result.formattedTime + "开奖");
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(result.timestamp));
            ((TextView) convertView.findViewById(R.id.week)).setText(TimeFormatUtils.getWeekdayName(result
                    .timestamp));
            ((LotteryResultView2) convertView.findViewById(R.id.lottery_result)).setLotteryResult
                    (result);
        }
        return convertView;
    }

    @Override
    public boolean onError(int requestId, Object requestData, Object reason) {
        // Every failure shows the same retry toast and leaves the list unchanged.
        AppUtils.showToastSafe("未成功获取数据, 请稍后重试", fragment.getContext());
        return true;
    }

    /**
     * The page's results are stored on the fragment (its entryPage) before onPageLoaded, and loading is cleared first so a
     * later page request is not blocked.
     */
    @Override
    public void onSuccess(int requestId, Object requestData, Object responseData) {
        // The parsed rows are taken from requestData. The fragment's entries are replaced, not
        // appended, so they hold only the latest page.
        ArrayList results = (ArrayList) requestData;
        fragment.entryPage.entries.clear();
        fragment.entryPage.entries.addAll(results);
        loading = false;
        onPageLoaded(results);
        // Runs only when both views exist. The empty check follows onPageLoaded and reads the
        // fragment's adapter, so it reflects the rows already loaded, and with none the empty view
        // shows "暂无信息".
        if (fragment.listView != null && fragment.emptyView != null) {
            fragment.emptyView.setVisibility(fragment.adapter.items.size() > 0 ? View.GONE :
                    View.VISIBLE);
            if (fragment.adapter.items.size() <= 0) {
                fragment.emptyView.setText("暂无信息");
            }
            fragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
