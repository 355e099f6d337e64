/*
 * Turns the "data" array of a JSON response into a raw list of ExpertRecommend entries. Each entry
 * holds a recommendation reason, a first prediction id and the parsed user.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertRecommend {
   public UserInfo user;
   public String reason;
   public boolean hasUser;
   public String firstPreId;

   /**
    * Returns an empty list when "data" is missing or empty. experiencerFreeKey names the user
    * field whose numeric value sets hasUser when it is positive.
    */
   public static ArrayList parseList(String experiencerFreeKey, JSONObject data) {
      ArrayList arrayList = new ArrayList();
      JSONArray recommendArray= data.optJSONArray("data");
      if(recommendArray == null || recommendArray.length() <=0){
         return arrayList;
      }
      JSONObject object;
      for (int i = 0; i < recommendArray.length(); i++) {
         ExpertRecommend recommend = new ExpertRecommend();
         object = recommendArray.optJSONObject(i);
         object.optInt("id");
         object.optInt("user_id");
         recommend.reason = object.optString("recommend_reason");
         object.optLong("create_time");
         recommend.firstPreId = object.optString("first_pre_id");
         object.optString("views", "");
         object.optString("orders", "");
         JSONObject userObject = object.optJSONObject("user");

         // Without a user object, user stays null and hasUser stays false, but the entry is still
         // added to the list.
         if (userObject != null) {
            double experience = userObject.optDouble(experiencerFreeKey, 0);
            recommend.hasUser = experience > 0;
            recommend.user = UserInfo.parse(userObject);
         }
         arrayList.add(recommend);
      }
      return arrayList;
   }
}
