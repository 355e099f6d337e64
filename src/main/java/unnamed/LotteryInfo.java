/*
 * Turns a JSON response whose "data" array lists lotteries into LotteryInfo objects. Each object
 * holds icon, key, predict flag, review count and a list of medal icons.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotteryInfo {
    public String lotteryIcon;
    public String lotteryKey;
    public int hasPredict;
    public String reviewCount;

    public final ArrayList<Medal> medals = new ArrayList<Medal>();
    public static class Medal {
        public String icon;
    }

    /**
     * Returns an empty list when data is absent or empty, otherwise one entry per array element in
     * array order. Missing string fields become empty strings and a missing has_predict becomes 0,
     * following org.json's opt defaults.
     */
    public static ArrayList parseList(JSONObject response) {
        ArrayList results = new ArrayList();

        JSONArray jsonArray = response.optJSONArray("data");
        if (jsonArray == null || jsonArray.length() <= 0) {
            return results;
        }

        for (int i=0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            LotteryInfo item = new LotteryInfo();
            item.lotteryIcon =  jsonObject.optString("lottery_icon");
            item.lotteryKey = jsonObject.optString("lottery_key");
            jsonObject.optString("key_name");
            item.hasPredict = jsonObject.optInt("has_predict");
            item.reviewCount = jsonObject.optString("review_count");

            // 奖牌
            JSONArray tmpMedals = jsonObject.optJSONArray("medals");
            // A lottery without a medals array, or with an empty one, keeps an empty medals list.
            if(tmpMedals != null && tmpMedals.length() > 0) {
                for(int MedalIndex =0; MedalIndex < tmpMedals.length(); MedalIndex++) {
                    JSONObject tmpMedal = tmpMedals.optJSONObject(MedalIndex);
                    Medal m = new Medal();
                    m.icon = tmpMedal.optString("icon");
                    item.medals.add(m);
                }
            }
            results.add(item);
        }

        return results;
    }
}
