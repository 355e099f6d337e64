package unnamed;

import com.pelmebex.login.UserManager;

import org.json.JSONObject;

/**
 * The signed-in user's favourite mark on one master: asks whether the master is a favourite (a
 * RelationEntry with has_up/has_fav) and flips the mark (answered with the new has_fav, 1 when the
 * master is now a favourite).
 */
public final class FavoriteRequest {
    public final UserManager userManager;

    public FavoriteRequest(UserManager userManager) {
        this.userManager = userManager;
    }

    public void loadStatus(int requestCode, RequestCallback callback, String masterId) {
        ApiRequest request = newRequest(requestCode, callback, "v2/rank/relation", masterId);
        request.parser = new TypedCallback((byte) 20);
        MasterApi.instance.makeRequest(request);
    }

    public void toggle(int requestCode, RequestCallback callback, String masterId) {
        ApiRequest request = newRequest(requestCode, callback, "v2/rank/fav", masterId);
        request.isPost = true;
        request.parser = reply -> Integer.valueOf(((JSONObject) reply).getInt("has_fav"));
        MasterApi.instance.makeRequest(request);
    }

    private ApiRequest newRequest(int requestCode, RequestCallback callback, String path, String masterId) {
        ApiRequest request = new ApiRequest();
        request.requestCode = requestCode;
        request.url = UrlBuilder.build(new String[]{path});
        request.params = AppUtils.mapOf("master_id", masterId);
        request.authType = 1;
        request.user = userManager.getUser();
        request.cacheable = false;
        request.callback = callback;
        return request;
    }
}
