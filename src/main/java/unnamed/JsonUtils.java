/*
 * Stores the JSON field "tr" in the cache under the prediction_abtest_tr key, and skips it when it
 * is missing, empty or equal to "default".
 */
package unnamed;

import android.text.TextUtils;

import com.pelmebex.common.DoubleBallApplication;

import org.json.JSONObject;

public class JsonUtils {
    public static void saveTrackingTag(JSONObject data) {
        if (!TextUtils.isEmpty(data.optString("tr")) && !data.optString("tr").equals("default")) {
            String tr = data.optString("tr");
            if (!TextUtils.isEmpty(tr)) {
                CacheStore.saveString(DoubleBallApplication.instance, "prediction_abtest_tr", tr);
            }
        }
    }
}
