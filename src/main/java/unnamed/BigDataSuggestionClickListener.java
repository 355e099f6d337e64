/*
 * Builds the big-data suggestion page address on the configured H5 domain and opens it in the
 * embedded browser. The query string is grown in steps: device, session and user id when a user is
 * logged in, then an encoded location if one is stored in the app's default shared preferences,
 * then client version, channel and package name every time. Each step joins with "?" or "&"
 * depending on whether the address already holds a "?".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.AndroidUtil;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class BigDataSuggestionClickListener implements View.OnClickListener {
    public final TrendFeatureFragment fragment;

    public BigDataSuggestionClickListener(TrendFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TrendFeatureFragment fragment = this.fragment;
        String baseUrl = OnlineSettings.instance.h5Domain;

        final String predictionUrl = baseUrl + "/#/BigDataSuggestion";
        String bigDataSuggestionUrl = predictionUrl;

        // 构建链接
        String deviceId = "";
        User user = UserManager.getInstance().getUser();
        try {
            // If UTF-8 encoding fails, the raw device id is used without encoding.
            deviceId = URLEncoder.encode(SysInfo.deviceId, "utf-8");
        } catch (UnsupportedEncodingException e2) {
            deviceId = SysInfo.deviceId;
            e2.printStackTrace();
        }

        if (user != null) {
            // The base path holds no "?", so the first appended parameter starts the query: a
            // logged-in user gives .../#/BigDataSuggestion?deviceId=..&sid=..&wangcai_id=..
            if (bigDataSuggestionUrl.indexOf("?") > 0) {
                bigDataSuggestionUrl = bigDataSuggestionUrl + "&deviceId=" + deviceId + "&sid=" + user.sessionId + "&wangcai_id=" + user.id;
            } else {
                bigDataSuggestionUrl = bigDataSuggestionUrl + "?deviceId=" + deviceId + "&sid=" + user.sessionId + "&wangcai_id=" + user.id;
            }
        }

        // Any exception while reading or encoding the stored location is printed, and the address
        // is built without lbs.
        try {
            // 增加位置信息LBS
            String lbs = fragment.getActivity().getSharedPreferences(SysInfo.packageName + "_preferences", Context.MODE_PRIVATE).getString("gpsAddress", null);
            if (!TextUtils.isEmpty(lbs)) {
                lbs = URLEncoder.encode(lbs, "utf-8");
                if (bigDataSuggestionUrl.indexOf("?") > 0) {
                    bigDataSuggestionUrl = bigDataSuggestionUrl + "&lbs=" + lbs;
                } else {
                    bigDataSuggestionUrl = bigDataSuggestionUrl + "?lbs=" + lbs;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // This suffix is always added; with no user and no location it becomes the first query
        // part, starting with "?version_name=".
        bigDataSuggestionUrl = bigDataSuggestionUrl + (bigDataSuggestionUrl.indexOf("?") > 0 ? "&" : "?") + "version_name=" + SysInfo.clientVersionName + "&version_code=" + SysInfo.clientVersionCode + "&android_version=" + SysInfo.androidVersionNumber + "&channel=" + SysInfo.channel + "&package_name=" + SysInfo.packageName;

        // 启动预测预测-大数据建议网页
        AndroidUtil.openUrlWithEmbedBrowser(bigDataSuggestionUrl, fragment.getActivity());
    }
}
