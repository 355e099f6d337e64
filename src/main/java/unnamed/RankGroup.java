/*
 * Holds the data for one rank grid row: either a title row (isTitle with titleText) or a category
 * with an id, name, icon URL and left and right ball lists. RankUser.parseList turns a JSON array
 * of objects that carry a "user" object into RankUser entries.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankGroup {
    public int categoryId;
    public String categoryName;
    public boolean isTitle = false;
    public ArrayList leftBalls;
    public ArrayList rightBalls;
    public String iconUrl;

    public String titleText = "";

    public static class RankUser {
        public UserInfo userInfo;

        public static ArrayList parseList(JSONArray jSONArray) {
            ArrayList arrayList = new ArrayList<>();
            // A null array gives an empty list, so callers never receive null.
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); ++i) {
                    RankUser rankUser = new RankUser();
                    JSONObject jSONObject = jSONArray.optJSONObject(i);
                    jSONObject.optInt("rank");
                    rankUser.userInfo = UserInfo.parse(jSONObject.optJSONObject("user"));
                    arrayList.add(rankUser);
                }
                return arrayList;
            }
            return arrayList;
        }
    }

}
