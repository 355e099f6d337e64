/*
 * Sends co-purchasing requests through MasterApi.instance with itself as the callback, and passes
 * each reply to the host bridge: successes go to host.respond with the request code, failures go
 * to host.handleError. Request code 128 marks the add-to-preorder call and 48 marks the buy-record
 * list. The dialog helper reads the host's context without a null check, so host must be set
 * before it is called.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CoPurchaseManager implements RequestCallback {
    public JsBridgeCallback host;

    public CoPurchaseManager() {
    }

    @Override
    public final boolean onError(int code, Object data, Object dataExtra) {
        if (host != null) {
            JsBridgeCallback callback = host;
            callback.handleError(code, data, dataExtra);
        }
        return false;
    }

    @Override
    public final void onSuccess(int code, Object data, Object dataExtra) throws JSONException {
        if (host != null) {
            JsBridgeCallback callback = host;
            callback.respond(code, data);
        }
    }

    /**
     * Does nothing unless both ids are non-empty. authType 1 is set here, while the buy-record
     * request keeps the ApiRequest default.
     */
    public final void addToPreorder(String coPurId, String uuid) {
        if (!TextUtils.isEmpty(coPurId)) {
            if (!TextUtils.isEmpty(uuid)) {
                String url = UrlBuilder.build(new String[]{"v6/co_purchasing/addtopreorder?uuid=" + uuid + "&co_pur_id=" + coPurId});
                ApiRequest request = new ApiRequest();
                request.requestCode = 128;
                request.authType = 1;
                request.url = url;
                request.callback = this;
                MasterApi.instance.makeRequest(request);
            }
        }
    }

    /**
     * Picks one of three queries. When recent is true it sends out=1 and ignores beforeId.
     * Otherwise a null beforeId asks for the first 20 records, and a value such as 1050 gives
     * max_id=1050&size=20.
     */
    public final void loadUserBuyRecords(boolean recent, Long beforeId) {
        String url;
        if (recent) {
            url = UrlBuilder.build(new String[]{"v6/co_purchasing/getuserallbuy?out=1"});
        } else if (beforeId == null) {
            url = UrlBuilder.build(new String[]{"v6/co_purchasing/getuserallbuy?size=20"});
        } else {
            url = UrlBuilder.build(new String[]{"v6/co_purchasing/getuserallbuy?max_id=" + beforeId + "&size=20"});
        }

        ApiRequest request = new ApiRequest();
        request.requestCode = 48;
        request.url = url;
        request.callback = this;
        MasterApi.instance.makeRequest(request);
    }

    /**
     * Returns an empty list when "data" is missing or is not an array. Otherwise each element is
     * read with getJSONObject, which throws JSONException on a non-object, and then mapped in
     * order through CommonUtils.parseShopInfo, so three objects give three entries.
     */
    public static ArrayList parseLotteryItems(JSONObject payload) throws JSONException {
        JSONArray dataList;
        ArrayList items = new ArrayList();
        if ((dataList = payload.optJSONArray("data")) != null) {
            int i = 0;
            kotlin.ranges.IntRange itemArray = kotlin.ranges.RangesKt.until(i, dataList.length());
            ArrayList itemEntries = new ArrayList();

            for (kotlin.collections.IntIterator iterator = itemArray.iterator(); iterator.hasNext(); ) {
                JSONObject item = dataList.getJSONObject(iterator.nextInt());
                if (null != item) {
                    itemEntries.add(item);
                }
            }
            for (JSONObject item : (ArrayList<JSONObject>) itemEntries) {
                items.add(CommonUtils.parseShopInfo(item));
            }
        }
        return items;
    }

    public final void showCopyWechatDialog(String message, View.OnClickListener copyAction) {
        Context context = host.getContext();
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(R.layout.buy_lottery_dialog);
        // The same listener instance is attached to both the OK and cancel buttons.
        ActionClickListener5 listener = new ActionClickListener5(dialog, copyAction, (byte) 2);

        View button;
        if ((button = dialog.findViewById(R.id.btn_ok)) != null) {
            button.setOnClickListener(listener);
        }

        if ((button = dialog.findViewById(R.id.btn_ok)) != null) {
            ((Button) button).setText("复制微信号");
        }

        if ((button = dialog.findViewById(R.id.btn_cancel)) != null) {
            button.setOnClickListener(listener);
        }

        if ((button = dialog.findViewById(R.id.content)) != null) {
            ((TextView) button).setText(message);
        }

        // The dialog was just created, so it is shown unless the host activity is finishing, in
        // which case it is dismissed instead. The host context must be an Activity for the cast
        // below.
        if (!dialog.isShowing()) {
            if (host != null) {
                context = host.getContext();
            } else {
                context = null;
            }

            if (!((Activity) context).isFinishing()) {
                dialog.show();
                return;
            }
        }

        dialog.dismiss();
    }
}
