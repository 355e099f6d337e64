/*
 * Sends two trade requests through MasterApi on behalf of the current user. requestPayChannels
 * asks for the pay channels of a business and routes the reply through a CodecHolder to handler,
 * together with a ProviderHolder for this requester. createOrder posts params to the trade host's
 * orders endpoint and routes the reply, tagged with the caller's requestCode, through a
 * FlaggedArray.
 */
package unnamed;

import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.util.HashMap;

public class PaymentRequester {
    public PaymentListener listener;
    public PayInfo handler;
    public final String[] payTypes = {"caibi", "alipay"};

    public final void requestPayChannels(String business) {
        PayInfo handler = this.handler;
        ProviderHolder holder = new ProviderHolder(this);
        String url = UrlBuilder.build(new String[]{"v7/trade/paychannels?business=" + business});
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = url;
        request.user = User.getCurrentUser();
        request.callback = new CodecHolder(handler, holder, (byte) 7, false);
        MasterApi.instance.makeRequest(request);
    }

    public final void createOrder(int requestCode, HashMap params) {
        FlaggedArray result = new FlaggedArray(requestCode, this);
        MasterApi client = MasterApi.instance;
        MultiModeCallback responseHandler = new MultiModeCallback(result, (byte) 14);
        String url = UrlBuilder.build(Constants.instance.hostTrade, new String[]{"v3/trade/orders"}, false);
        // The caller's map is changed in place: app_flag is added, replacing any value the caller
        // had put under that key.
        params.put("app_flag", SysInfo.APP_FLAG);
        ApiRequest request = new ApiRequest();
        request.requestCode = requestCode;
        request.url = url;
        request.user = User.getCurrentUser();
        // 1 signs the order parameters with the user's session and token
        request.authType = 1;
        request.params = params;
        request.callback = responseHandler;
        client.makeRequest(request);
    }

}
