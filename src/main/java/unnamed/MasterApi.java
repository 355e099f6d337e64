/*
 * Sends server requests. Each method fills an ApiRequest with a URL built by UrlBuilder (build,
 * buildAltUrl or a host-specific build), query params or a byte body, a request code, a callback
 * and sometimes a response parser, then hands it to makeRequest from ApiManager. Authenticated
 * calls attach User.getCurrentUser() with authType 1. Query values are either put in a params map
 * or concatenated straight into the path string. The request code travels with the request, so one
 * callback can tell its replies apart. The one exception is getMasterHomeUrl, which only builds
 * and returns a signed URL and sends nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server calls, one method an endpoint, on the one shared {@link #instance}. Callers also
 * name that instance ApiClient.instance, ApiHolder.apiClient, ApiProvider.api, Network.requestManager
 * or MasterService; the latest draws of all lotteries (getLatestLotteryNums) also as loadData and
 * getAllLotteryNewDetail.
 */
public class MasterApi extends ApiManager {
    /**
     * The class keeps no fields of its own. Every call carries all its state in its ApiRequest, so
     * this one instance can serve all callers.
     */
    public static final MasterApi instance = new MasterApi();

    /**
     * Returns the URL for a WebView: h5Domain plus the master-login path, with
     * action=master_home_page_v1, signed by generateVerifiedUrl. The signature uses the current
     * user's session id and token when someone is logged in, otherwise null for both.
     */
    public static String getMasterHomeUrl() {
        String url = StringHelper.appendTwoStrings(new StringBuilder(), OnlineSettings.instance.h5Domain, "/api/v4/user/masterlogin");
        HashMap params = new HashMap(1);
        AppLog.log("Webview going to load url", "url".concat(url));
        params.put("action", "master_home_page_v1");
        if (User.getCurrentUser() != null) {
            return ApiManager.generateVerifiedUrl(url, params, User.getCurrentUser().sessionId, User.getCurrentUser().token);
        }
        return ApiManager.generateVerifiedUrl(url, params, null, null);
    }

    /**
     * POSTs the given key with request code 0. No user is attached.
     */
    public final void queryWckouling(String key, RequestCallback callback) {
        String url = UrlBuilder.build("/v8/wckouling");
        HashMap params = AppUtils.mapOf("key", key);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.params = params;
        apiRequest.isPost = true;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Plain GET with no params and no user, tagged with request code 9 so the callback can
     * recognise the reply.
     */
    public final void checkSid(RequestCallback callback) {
        String url = UrlBuilder.build("/v7/user/checksid");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 9;
        apiRequest.url = url;
        apiRequest.isPost = false;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * The logged-in user's unread message count, asked on each resume of the main page and after a
     * login; the reply's "data" is the count (TypedCallback type 16 keeps it as "key_msg_tip").
     */
    public final void checkUnread(RequestCallback callback) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.url = UrlBuilder.build("/v6/user/unreadcount");
        apiRequest.isPost = false;
        apiRequest.cacheable = false;
        apiRequest.callback = callback;
        apiRequest.user = User.getCurrentUser();
        apiRequest.authType = 1;
        makeRequest(apiRequest);
    }

    /**
     * The flag picks the path: true calls follow, false calls unfollow, both with the same user_id
     * param. The caller's requestCode is passed through unchanged.
     */
    public final void setFollow(int requestCode, RequestCallback callback, String user_id, boolean setFollow) {
        UrlBuilder urlBuilder;
        String url = "";
        if (true == setFollow) {
            urlBuilder = UrlBuilder.instance;
            url = UrlBuilder.build("v6/user/follow");
        } else {
            urlBuilder = UrlBuilder.instance;
            url = UrlBuilder.build("v6/user/unfollow");
        }

        HashMap params = AppUtils.mapOf("user_id", user_id);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.params = params;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Sends nothing and never calls back when message is empty. Each optional field is added only
     * if non-empty. predict_data goes in a JSON body rather than the params.
     */
    public final void publishPost(int requestCode, RequestCallback callback, String message, String predictData, String images, String longitude, String latitude, String landmarker, String timestamp, String type, String winInfo, String keyName, String lotteryKey) {
        if (!TextUtils.isEmpty(message)) {
            String url = UrlBuilder.build("v7/social/publish");
            HashMap params = AppUtils.mapOf("message", message);
            if (!TextUtils.isEmpty(images)) {
                params.put("images", images);
            }
            if (!TextUtils.isEmpty(type)) {
                params.put("type", type);
            }
            if (!TextUtils.isEmpty(winInfo)) {
                params.put("win_info", winInfo);
            }
            if (!TextUtils.isEmpty(keyName)) {
                params.put("key_name", keyName);
            }
            if (!TextUtils.isEmpty(lotteryKey)) {
                params.put("lottery_key", lotteryKey);
            }
            // The four location fields are sent all together or not at all. secret_key is the
            // lower-case MD5 of the joined pieces, with the timestamp appended right after the
            // landmarker and no separator. Example: longitude 1, latitude 2, landmarker x,
            // timestamp 9 hashes "longitude=1&latitude=2&landmarker=x9".
            if (!(TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(landmarker) || TextUtils.isEmpty(timestamp))) {
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                params.put("landmarker", landmarker);
                params.put("timestamp", timestamp);
                // Location fields are signed together with the timestamp
                params.put("secret_key", AppUtils.md5(StringHelper.newBuilderWith5("longitude=", longitude, "&latitude=", latitude, "&landmarker=").append(landmarker).append(timestamp).toString()).toLowerCase());
            }
            // With a null predictData, org.json's put drops the key, and the body becomes "{}".
            JSONObject body = new JSONObject();
            try {
                body.put("predict_data", predictData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.requestCode = requestCode;
            apiRequest.url = url;
            apiRequest.params = params;
            apiRequest.isPost = true;
            apiRequest.callback = callback;
            apiRequest.user = User.getCurrentUser();
            apiRequest.authType = 1;
            // The body is the JSON text encoded with the platform default charset.
            apiRequest.body = body.toString().getBytes();
            makeRequest(apiRequest);
        }
    }

    /**
     * The page number is sent as a string alongside kword. Request code 1 is fixed regardless of
     * page.
     */
    public final void searchMaster(int page, RequestCallback callback, String keyword) {
        String url = UrlBuilder.build("/v6/rank/searchmaster");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 1;
        apiRequest.url = url;
        apiRequest.isPost = false;
        apiRequest.params = AppUtils.mapOf("kword", keyword, "page", String.valueOf(page));
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Authenticated POST. The raw content bytes form the body and lottery_key rides in the params,
     * so content must not be null.
     */
    public final void publishMaster(RequestCallback callback, String lotteryKey, String content) {
        String url = UrlBuilder.instance.buildAltUrl("v2/master/publish");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 1;
        apiRequest.url = url;
        apiRequest.isPost = true;
        apiRequest.callback = callback;
        apiRequest.user = User.getCurrentUser();
        apiRequest.authType = 1;
        apiRequest.body = content.getBytes();
        apiRequest.params = AppUtils.mapOf("lottery_key", lotteryKey);
        makeRequest(apiRequest);
    }

    /**
     * Built on the trade host from Constants rather than the default base. Request code 1007 marks
     * the status reply.
     */
    public final void queryTradeStatus(RequestCallback callback, String ordersId) {
        String url = UrlBuilder.build(Constants.instance.hostTrade, new String[]{"v3/trade/status"}, false);
        HashMap params = AppUtils.mapOf("orders_id", ordersId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 1007;
        apiRequest.url = url;
        apiRequest.params = params;
        apiRequest.user = User.getCurrentUser();
        apiRequest.authType = 1;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * No callback is attached, so the reply is not passed to any caller.
     */
    public final void getRankViews(String masterId, String category) {
        String url = UrlBuilder.instance.buildAltUrl("v2/rank/views");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.isPost = true;
        apiRequest.requestCode = 0;
        apiRequest.params = AppUtils.mapOf("master_id", masterId, "category", category);
        apiRequest.url = url;
        apiRequest.callback = null;
        makeRequest(apiRequest);
    }

    /**
     * The reply is parsed by a MultiTypeHandler given the caller's configs map and this URL.
     */
    public final void getLatestLotteryNums(RequestCallback callback, HashMap configs) {
        String url = UrlBuilder.build("v6/lotterynums/latest/all");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new MultiTypeHandler(configs, url, (byte) 5);
        makeRequest(apiRequest);
    }

    /**
     * path is appended as given. For example, "abc" gives "v6/lotterynums/detail/abc", so it may
     * carry several segments.
     */
    public final void getLotteryDetail(int requestCode, RequestCallback callback, String path) {
        String url = UrlBuilder.build("v6/lotterynums/detail/" + path);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * The URL is the lottery code and the issue joined by "/". The config is also handed to the
     * LotteryParser, so it must not be null.
     */
    public final void getLotteryDetailByIssue(RequestCallback callback, LotteryConfig lotteryConfig, String issue) {
        String url = UrlBuilder.build("v6/lotterynums/detail/" + lotteryConfig.code + "/" + issue);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new LotteryParser(lotteryConfig, url, (byte) 1);
        makeRequest(apiRequest);
    }

    /**
     * A null config sends nothing and the callback is never called. The count is always 10.
     */
    public final void getRecentLotteryList(int requestCode, RequestCallback callback, LotteryConfig lotteryConfig) {
        if (lotteryConfig != null) {
            String url = UrlBuilder.build("v6/lotterynums/recentlist");
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.requestCode = requestCode;
            apiRequest.params = AppUtils.mapOf("lottery_key", lotteryConfig.code, "count", Integer.toString(10));
            apiRequest.url = url;
            apiRequest.callback = callback;
            apiRequest.parser = new LotteryParser(lotteryConfig, url, (byte) 2);
            makeRequest(apiRequest);
        }
    }

    /**
     * key and issue are concatenated into the query as given, so they must already be URL-safe. A
     * null config skips the request.
     */
    public final void getSameIssueList(RequestCallback callback, LotteryConfig lotteryConfig, String issue) {
        if (lotteryConfig != null) {
            String url = UrlBuilder.build("v6/lottery/sameissue?key=" + lotteryConfig.code + "&issue=" + issue);
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.requestCode = 0;
            apiRequest.url = url;
            apiRequest.callback = callback;
            apiRequest.parser = new LotteryParser(lotteryConfig, url, (byte) 2);
            makeRequest(apiRequest);
        }
    }

    /**
     * master_id goes straight into the query string. No user is attached.
     */
    public final void getUserPredict(RequestCallback callback, String masterId) {
        String url = UrlBuilder.build("v7/rank/userpredict?master_id=" + masterId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Asks for the message-queue length with type=all. Request code is 0.
     */
    public final void getMqLength(RequestCallback callback) {
        String url = UrlBuilder.build("v6/usermq/mqlen?type=all");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * The lottery key goes straight into the query. The reply is handled by a MultiTypeCallback2
     * parser.
     */
    public final void getNextIssue(int requestCode, RequestCallback callback, String lotteryKey) {
        String url = UrlBuilder.build("v6/lottery/nextissue?key=" + lotteryKey);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new MultiTypeCallback2((byte) 4);
        makeRequest(apiRequest);
    }

    /**
     * All paging values are concatenated into the query. For example, page 2 and count 20 give
     * "&page=2&count=20".
     */
    public final void getRecommendMasters(int requestCode, RequestCallback callback, String lotteryKey, int page, int count) {
        String url = UrlBuilder.build("/v7/rank/recommendmaster?lottery_key=" + lotteryKey + "&page=" + page + "&count=" + count);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Authenticated. The reply is parsed by a JsonResponseParser that receives the caller's extras
     * map. Request code 3.
     */
    public final void getIssuePrediction(RequestCallback callback, HashMap extras, String lotteryKey, String masterId, String issue) {
        String url = UrlBuilder.instance.buildAltUrl("v2/rank/issueprediction");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 3;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new JsonResponseParser(extras, (byte) 2);
        apiRequest.params = AppUtils.mapOf("issue", issue, "lottery_key", lotteryKey, "master_id", masterId);
        apiRequest.user = User.getCurrentUser();
        apiRequest.authType = 1;
        makeRequest(apiRequest);
    }

    /**
     * max_id pages through older entries, and issue_count is always 20. No user is attached,
     * unlike getIssuePrediction.
     */
    public final void getRecentPredictions(int maxId, String lotteryKey, String masterId, String category, RequestCallback callback) {
        String url = UrlBuilder.instance.buildAltUrl("v2/rank/recentprediction");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 1;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new MultiTypeCallback((byte) 5);
        apiRequest.params = AppUtils.mapOf("max_id", Integer.toString(maxId), "master_id", masterId, "category", category, "lottery_key", lotteryKey, "issue_count", String.valueOf(20));
        makeRequest(apiRequest);
    }

    /**
     * Every filter is concatenated into the query string in this fixed order. Request code is 0.
     */
    public final void getPeriodRankList(RequestCallback callback, String lotteryKey, int predictId, int type, String issue, int maxRank, int count) {
        String url = UrlBuilder.build("/v7/rank/periodranklist?lottery_key=" + lotteryKey + "&predict_id=" + predictId + "&type=" + type + "&issue=" + issue + "&max_rank=" + maxRank + "&count=" + count);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * Same pattern as getPeriodRankList. masterType is a string and isPredict an int flag, both
     * placed as given.
     */
    public final void getRankList(RequestCallback callback, String lotteryKey, int rankType, int predictId, String masterType, int isPredict, int maxRank, int count) {
        String url = UrlBuilder.build("/v7/rank/ranklist?lottery_key=" + lotteryKey + "&rank_type=" + rankType + "&predict_id=" + predictId + "&master_type=" + masterType + "&is_predict=" + isPredict + "&max_rank=" + maxRank + "&count=" + count);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * requestCode picks the action: 1001 adds a favourite, 1002 removes it. It is echoed back so
     * the callback knows which one ran. Any other code leaves the URL empty but still calls
     * makeRequest.
     */
    public final void setFavMaster(int requestCode, String master_id, String lotteryKey, RequestCallback callback) {
        String url = "";
        if (requestCode == 1001) {
            url = UrlBuilder.build("/v7/rank/favmaster?master_id=" + master_id + "&lottery_key=" + lotteryKey);
        } else if (requestCode == 1002) {
            url = UrlBuilder.build("/v7/rank/unfavmaster?master_id=" + master_id + "&lottery_key=" + lotteryKey);
        }
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * The fragment itself receives the reply. The filter content is POSTed as raw bytes and parsed
     * by a TypedCallback.
     */
    public final void getShrinkFilter(String lotteryKey, LotteryFilterFragment lotteryFilterFragment, String content) {
        String url = UrlBuilder.build("v6/shrink/filter/" + lotteryKey);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 0;
        apiRequest.url = url;
        apiRequest.isPost = true;
        apiRequest.body = content.getBytes();
        apiRequest.callback = lotteryFilterFragment;
        apiRequest.parser = new TypedCallback((byte) 5);
        makeRequest(apiRequest);
    }

    /**
     * Writes app_flag and app_channel into the caller's own map and sends that same map. The
     * caller therefore sees these entries afterwards and must pass a modifiable map.
     */
    public final void getRankPay(RequestCallback callback, HashMap params) {
        String url = UrlBuilder.instance.buildAltUrl("v2/caibi/rankpay");
        params.put("app_flag", SysInfo.getAppFlag());
        params.put("app_channel", SysInfo.channel);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = 1006;
        apiRequest.url = url;
        apiRequest.user = User.getCurrentUser();
        apiRequest.authType = 1;
        apiRequest.params = params;
        apiRequest.callback = callback;
        makeRequest(apiRequest);
    }

    /**
     * listType 1 selects the buy list and 0 the sale list. Any other value leaves the URL empty.
     * The same listType is given to ItemListParser.
     */
    public final void getTopList(int requestCode, RequestCallback callback, int listType) {
        String url;
        if (listType == 1) {
            url = UrlBuilder.instance.buildAltUrl("v5/toplist/buylist");
        } else {
            url = listType == 0 ? UrlBuilder.instance.buildAltUrl("v5/toplist/salelist") : "";
        }
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        apiRequest.url = url;
        apiRequest.callback = callback;
        apiRequest.parser = new ItemListParser(listType);
        makeRequest(apiRequest);
    }
}
