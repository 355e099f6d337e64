package unnamed;

import com.pelmebex.core.database.RecentPreviewDbManager;

/**
 * Data side of the expert prediction detail page: the recently-viewed store that a loaded detail
 * is written to, and the request for the master's current prediction.
 */
public final class PredictionDetailData {
    public RecentPreviewDbManager dbManager;

    /**
     * Asks for the master's current prediction of one lottery; the reply is parsed into a
     * CurrentForecastBean and handed to the callback (TypedDelegate's forecast role).
     */
    public final void loadPredictDetail(ForecastCallback callback, String masterId, String lotteryKey, String predictId) {
        ApiRequest request = new ApiRequest();
        request.url = UrlBuilder.build(new String[]{"/v7/rank/currentpredict?master_id=" + masterId
                + "&lottery_key=" + lotteryKey + "&predict_id=" + predictId});
        request.callback = new TypedDelegate(callback, (byte) 0);
        MasterApi.instance.makeRequest(request);
    }
}
