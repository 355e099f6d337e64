package unnamed;

import com.pelmebex.core.domain.User;

import java.util.HashMap;

/**
 * The order a purchase page is about to pay: subject, price, price details and the pay channels
 * for the given order parameters (read by ActionTypeHandler kind 18 into a FilterEntity).
 */
public final class OrderApi {

    public final void getOrderInfo(RequestCallback callback, HashMap params) {
        ApiRequest request = new ApiRequest();
        request.url = UrlBuilder.build(Constants.instance.hostTrade, new String[]{"v3/trade/orderinfo"}, false);
        request.user = User.getCurrentUser();
        request.authType = 1;
        request.params = params;
        request.cacheable = false;
        request.callback = callback;
        request.parser = new ActionTypeHandler((byte) 18);
        MasterApi.instance.makeRequest(request);
    }
}
