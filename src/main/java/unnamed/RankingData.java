/*
 * Ranking model with a title, note, rank and two untyped lists. The nested RankedUser turns each
 * JSON array entry into a user.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class RankingData {
  public String title;

  public String note;

  public int rank;

  public ArrayList users;

  public ArrayList winners;

  public  static class RankedUser {
    public UserInfo user;

    /**
     * A null array gives an empty list. Each element must be a JSON object, because optJSONObject
     * returns null otherwise and the optInt call after it would throw.
     */
    public static ArrayList parseRankedUsers(JSONArray array) {
      ArrayList list = new ArrayList();
      if (array != null) {
        for (int i = 0; i < array.length(); i++) {
          RankedUser item = new RankedUser();
          JSONObject object = array.optJSONObject(i);
          object.optInt("rank");
          JSONObject userJson = object.optJSONObject("user");
          item.user = UserInfo.parse(userJson);
          list.add(item);
        }
      }

      return list;
    }
  }
}
