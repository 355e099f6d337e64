/*
 * Shop configuration helpers: findShowConfig looks up the entry for a position in the online
 * lotteryShopConfig JSON, and requestShopData shows a loading dialog and issues an uncached GET
 * for shop data whose callback receives that dialog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.core.R;
import com.pelmebex.core.view.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopConfigUtil {
    /**
     * Returns the first object in the array named type whose position equals the argument, or null
     * when the config, array or match is absent. optInt gives 0 for a missing position, so
     * position 0 also matches entries without one.
     */
    public static ShareItem findShowConfig(int position, String type) {
        JSONObject shopConfig = OnlineSettings.instance.lotteryShopConfig;
        if (shopConfig != null) {
            JSONArray array = shopConfig.optJSONArray(type);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null && object.optInt("position") == position) {
                        ShareItem config = new ShareItem();
                        config.title = object.optString("name");
                        config.code = object.optInt("position");
                        config.count = object.optInt("showType");
                        config.detail = object.optString("orderId");

                        return config;
                    }
                }
            }
        }

        return null;
    }

    public static void requestShopData(Context context, String type, int forwardType, String description) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.load_dialog_style);
        // The literal is never empty, so the description is always set with visibility 0.
        if (!TextUtils.isEmpty("正在加载中")) {
            dialog.setDescription(0, "正在加载中");
        } else {
            dialog.setDescription(8, "");
        }

        dialog.show();
        MasterApi client = MasterApi.instance;
        ComplexColorHolder callback = new ComplexColorHolder(dialog, forwardType, context, (byte) 2);
        String url = UrlBuilder.build(new String[]{"/v6/gongbingshop/shopdata"});
        ApiRequest request = new ApiRequest();
        request.isPost = false;
        request.url = url;
        request.params = AppUtils.mapOf();
        // Each parameter is sent only when its value is non-empty.
        if (!TextUtils.isEmpty(type)) {
            request.params.put("shopid", type);
        }

        if (!TextUtils.isEmpty(description)) {
            request.params.put("origin", description);
        }

        request.cacheable = false;
        request.callback = callback;
        client.makeRequest(request);
    }
}
