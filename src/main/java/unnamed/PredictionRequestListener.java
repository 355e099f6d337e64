package unnamed;

import android.view.View;

import com.pelmebex.core.domain.User;

public final class PredictionRequestListener
    implements android.view.View.OnClickListener
{

    public PredictionRequestListener(MasterPredictionHistoryFragment predictionhost, String issueNo, String categoryValue)
    {
        host = predictionhost;
        this.issueNo = issueNo;
        this.categoryValue = categoryValue;
    }

    @Override
    public void onClick(View view)
    {
        MasterApi masterapi = MasterApi.instance;
        // Alternating key/value pairs for mapOf: master_id, category and issue, with the values
        // filled in as they become available.
        String[] params = new String[6];
        params[0] = "master_id";
        MasterPredictionHistoryFragment predictionhost = host;
        String lotteryKey = predictionhost.mPredictionId;
        params[1] = predictionhost.mMui;
        params[2] = "category";
        String url = UrlBuilder.build(new String[] {
            "v2/rank/predictiondata"
        });
        ApiRequest request = new ApiRequest();
        // the page shows this reply's dialog as its code 1
        request.requestCode = 1;
        // signed with the signed-in user, as the other signed rank requests are
        request.user = User.getCurrentUser();
        request.authType = 1;
        request.url = url;
        params[3] = categoryValue;
        params[4] = "issue";
        params[5] = issueNo;
        request.params = AppUtils.mapOf(params);
        request.callback = predictionhost;
        request.parser = new LotteryJsonParser(lotteryKey, (byte)3);
        // showLoading runs right after the request is handed off, not from the callback.
        masterapi.makeRequest(request);
        predictionhost.showLoading();
    }

    public final MasterPredictionHistoryFragment host;
    public final String issueNo;
    public final String categoryValue;
}
