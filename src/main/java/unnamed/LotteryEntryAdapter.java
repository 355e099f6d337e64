/*
 * Binds LotteryResult rows for a draw list and fetches pages of draw numbers for the host
 * fragment. bindItem fills the issue, time, weekday and ball views, and picks which view ids to
 * use by whether the result's extra is empty. requestNumbers builds a page URL from the host's
 * config code and current page, names the host as the callback for the reply, and attaches a
 * LotteryParser for that config and URL. The host therefore both supplies the request inputs and
 * receives the result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Binds lottery result entries. A click on a row goes to LotteryEntryClickListener for that
 * result.
 */
public final class LotteryEntryAdapter extends BaseItemAdapter {
    /**
     * Supplies lotteryConfig and currentPage to requestNumbers, and is the callback that receives
     * its reply.
     */
    public final DrawListFragment host;
    public int lastPosition;

    public LotteryEntryAdapter(DrawListFragment host, FragmentActivity activity, ArrayList items) {
        super(activity, items, (byte) 0);
        this.lastPosition = 0;
        this.host = host;
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        // Items that are not LotteryResult return here, so no text and no click listener is set
        // for them.
        if (!(item instanceof LotteryResult)) {
            return;
        }
        LotteryResult lotteryResult = (LotteryResult) item;
        int visibility;
        String extra = lotteryResult.extra;
        boolean isEmpty = TextUtils.isEmpty(extra);
        String issue = lotteryResult.issue;
        // A null or empty extra uses the plain row's ball view id (lottery_result). Otherwise the
        // ids of the row with an extra ball line are used (lottery_view, extra_lottery_view,
        // shiji_container).
        if (isEmpty) {
            String issueStr = new StringBuilder(String.valueOf(issue)).toString();
            // Appends the issue suffix, so issue "123" shows as "123期". A null issue shows as
            // "null期", because String.valueOf on a null object gives "null".
            String issueLabel = new StringBuilder(String.valueOf(issueStr)).append("期").toString();
            holder.setText(R$id.issue, issueLabel);
            String time = lotteryResult.formattedTime;
            holder.setText(R$id.time, time);
            Calendar cal = Calendar.getInstance();
            long timestamp = lotteryResult.timestamp;
            Date date = new Date(timestamp);
            cal.setTime(date);
            String weekDay = TimeFormatUtils.getWeekdayName(lotteryResult.timestamp);
            TextView weekView = (TextView) holder.getView(R$id.week);
            weekView.setText(weekDay);
            LotteryResultView2 resultView = (LotteryResultView2) holder.getView(R$id.lottery_result);
            resultView.setLotteryResult(lotteryResult);
        } else {
            String issueStr = new StringBuilder(String.valueOf(issue)).toString();
            String issueLabel = new StringBuilder(String.valueOf(issueStr)).append("期").toString();
            holder.setText(R$id.issue, issueLabel);
            String time = lotteryResult.formattedTime;
            String timeStr = new StringBuilder(String.valueOf(time)).toString();
            // Only this branch adds the 开奖 suffix to the time; the plain branch shows
            // formattedTime as it is.
            String openLabel = new StringBuilder(String.valueOf(timeStr)).append("开奖").toString();
            holder.setText(R$id.time, openLabel);
            String weekDay = TimeFormatUtils.getWeekdayName(lotteryResult.timestamp);
            holder.setText(R$id.week, weekDay);
            LotteryResultView2 resultView = (LotteryResultView2) holder.getView(R$id.lottery_view);
            resultView.setLotteryResult(lotteryResult);
            String ext = lotteryResult.extra;
            if (!TextUtils.isEmpty(ext)) {
                View shijiContainer = holder.getView(R$id.shiji_container);
                visibility = View.VISIBLE;
                AppUtils.setVisibilityAll(visibility, shijiContainer);
                RedOnlyLotteryResult redOnly = new RedOnlyLotteryResult();
                // Each comma-separated part becomes one red ball, so "3,7,12" gives three balls.
                // String.split drops trailing empty parts, so "3,7," gives two.
                String[] redBalls = lotteryResult.extra.split(",");
                redOnly.redBalls = redBalls;
                LotteryResultView2 extraView = (LotteryResultView2) holder.getView(R$id.extra_lottery_view);
                extraView.setLotteryResult(redOnly);
            } else {
                View shijiContainer = holder.getView(R$id.shiji_container);
                visibility = View.GONE;
                AppUtils.setVisibilityAll(visibility, shijiContainer);
            }
        }
        View rootView = holder.rootView;
        // The listener keeps this adapter and the bound result, so a click acts on that row's own
        // result.
        View.OnClickListener clickListener = new LotteryEntryClickListener(this, lotteryResult);
        rootView.setOnClickListener(clickListener);
    }

    @Override
    public final int getChildLayoutRes(int viewType) {
        // View type 2 gets the layout with the extra ball line; any other type gets the plain item
        // layout.
        if (viewType == 2) {
            return R$layout.list_entry_lottery_f3d_result;
        }
        return R$layout.list_entry_lottery_item_result;
    }

    /**
     * Sends nothing when the host has no config or the config code is empty.
     */
    public final void requestNumbers() {
        ApiManager api = MasterApi.instance;
        DrawListFragment host = this.host;
        LotteryConfig config = host.lotteryConfig;
        int page = host.currentPage;
        if (config != null) {
            String lotteryKey = config.code;
            if (!TextUtils.isEmpty(lotteryKey)) {
                // With code "abc" and page 2, the path is "v6/lotterynums/list/abc/2", which
                // UrlBuilder turns into the request URL.
                String[] pathParts = {new StringBuilder("v6/lotterynums/list/").append(lotteryKey).append("/").append(Integer.toString(page)).toString()};
                String url = UrlBuilder.build(pathParts);
                ApiRequest request = new ApiRequest();
                request.authType = 0;
                request.url = url;
                // The reply goes to the host fragment, and the parser is built with the same
                // config and URL used for the request.
                request.callback = host;
                request.parser = new LotteryParser(config, url, (byte) 0);
                api.makeRequest(request);
            }
        }
    }
}
