/*
 * Builds an ApiRequest for the v2/verify/gettime path and sends it through the inherited
 * makeRequest. The caller's callback is wrapped in MultiModeCallback mode 4, which passes on only
 * the timestamp string on success.
 */
package unnamed;

public final class GetTimeApi extends ApiManager {
   public static final GetTimeApi INSTANCE = new GetTimeApi();


   public GetTimeApi() {
   }

   public final void requestTime(int requestCode, RequestCallback callback) {
      ApiRequest request = new ApiRequest();
      request.requestCode = requestCode;
      String[] paths = new String[]{"v2/verify/gettime"};
      request.url = UrlBuilder.build(paths);
      request.callback = new MultiModeCallback(callback, (byte) 4);
      super.makeRequest(request);
   }
}
