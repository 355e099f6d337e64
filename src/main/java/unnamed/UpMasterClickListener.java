/*
 * On click, sends a request to the v2/rank/upmaster path on the configured API host, carrying the
 * fragment's masterId as id. The fragment is the callback, and the API's current user is attached.
 */
package unnamed;

import android.view.View;

public final class UpMasterClickListener implements View.OnClickListener {
    public final DaletouFragment owner;

    public UpMasterClickListener(DaletouFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // params alternates key and value, here id followed by masterId.
        String[] params = new String[2];
        params[0] = "id";
        DaletouFragment fragment = this.owner;
        RankApi api = fragment.rankApi;
        params[1] = fragment.masterId;
        ApiRequest request = new ApiRequest();
        request.authType = 2;
        request.cacheable = false;
        String[] paths = {"v2/rank/upmaster"};
        request.url = UrlBuilder.build(AppConfig.current.apiHost, paths, false);
        request.callback = fragment;
        request.user = api.userSession.getUser();
        request.params = ParamUtil.of(params);
        request.parser = new ResponseParser((byte) 19);
        api.makeRequest(request);
    }
}
