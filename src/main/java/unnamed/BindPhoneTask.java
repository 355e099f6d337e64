package unnamed;

/**
 * Checks an SMS code with the server once the server time is known (the time request's
 * callback). The check's reply goes to callback under the same request code.
 */
public final class BindPhoneTask implements RequestCallback {
    public final ApiManager api;
    public final String phone;
    public final String smsId;
    public final String code;
    public final RequestCallback callback;

    public BindPhoneTask(ApiManager api, String phone, String smsId, String code, RequestCallback callback) {
        this.api = api;
        this.phone = phone;
        this.smsId = smsId;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestCode, Object result, Object extras) {
        ApiRequest request = new ApiRequest();
        request.requestCode = requestCode;
        request.url = UrlBuilder.build(new String[]{"v2/verify/checksms"});
        request.isPost = true;
        request.body = ObjectHolder.signedBody((String) result, "phone", phone, "sms_id", smsId, "code", code);
        request.callback = callback;
        request.cacheable = false;
        api.makeRequest(request);
    }

    @Override
    public boolean onError(int requestCode, Object result, Object extras) {
        return callback.onError(requestCode, result, extras);
    }
}
