package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The answer to a trend page's trend group request (its parser has made the chart model): the
 * chart goes to the page. When the request fails, the last answer kept for the same lottery,
 * group and amount is shown instead; without one the page shows the failure with its retry.
 */
public final class TrendGroupListener implements RequestCallback {
    public final CodecHolder handler;
    public final String lotteryKey;
    public final String trendType;
    public final int amount;
    public final DelegateHolder panel;

    public TrendGroupListener(CodecHolder handler, String lotteryKey, String trendType, int amount, DelegateHolder panel) {
        this.handler = handler;
        this.lotteryKey = lotteryKey;
        this.trendType = trendType;
        this.amount = amount;
        this.panel = panel;
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        this.handler.applyTrendData((ChartLayoutCalculator) result);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        TrendFragment fragment = this.panel.delegate.owner;
        Context context = fragment.getActivity();
        if (context != null) {
            String url = UrlBuilder.build(StringHelper.newBuilderWith5("v6/lottery/trendgroup?lotteryKey=", this.lotteryKey,
                    "&trendGroup=", this.trendType, "&amount=").append(this.amount).toString());
            String cached = CacheUtils.readCache(context, url);
            if (!TextUtils.isEmpty(cached)) {
                try {
                    this.handler.applyTrendData(JsonReplyParsers.parseTrendChart(new JSONObject(cached), this.panel));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        fragment.dismissLoading();
        fragment.refreshVisibility(true);
        return true;
    }
}
