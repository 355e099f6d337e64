/*
 * Plain holder for a lottery product's price, sale, name, key, icon, timing and remaining-count
 * fields. The no-argument constructor sets explicit defaults, with id -1 and empty strings.
 * fromJson uses the int constructor and then assigns every field itself.
 */
package unnamed;

import org.json.JSONObject;

public class LotteryProduct {
   public int id;
   public double price ;
   public double sale   ;
   public String name   ;
   public String lotteryKey;
   public String iconUrl ;
   public int days ;
   public long startTime ;
   public long endTime ;
   public int times ;
   public int timesLeft ;
   public String masterNames ;
   public int issue ;
   public int issueLeft ;
   public boolean hidden = false;
   public LotteryProduct(){
      id = -1;
      price = 0;
      sale = 0;
      name = "";
      lotteryKey = "";
      iconUrl = "";
      days = 0;
      startTime = 0;
      endTime = 0;
      times = 0;
      timesLeft = 0;
      masterNames = "";
      issue = 0;
      issueLeft = 0;
   }

   // Leaves the fields at their Java defaults.
   public LotteryProduct(int ignored){
   }

   /**
    * Returns null for null input. Missing keys fall back to the same defaults as the no-argument
    * constructor; for example, an object without "id" gives id -1, and one without "name" gives
    * "".
    */
   public static LotteryProduct fromJson(JSONObject jsonObject){
      if(jsonObject == null){
         return null;
      }
      // optInt also converts numeric strings, so "12" becomes 12, while a value that is not a
      // number gives the fallback.
      int id = jsonObject.optInt("id",-1);
      double price = jsonObject.optDouble("price",0);
      double sale = jsonObject.optDouble("sale",0);
      String name = jsonObject.optString("name","");
      String lotteryKey = jsonObject.optString("lottery_key","");
      jsonObject.optString("url","");
      String iconUrl = jsonObject.optString("icon_url","");
      jsonObject.optInt("color",-1);
      int days = jsonObject.optInt("days",0);
      long startTime = jsonObject.optLong("start_time", 0);
      long endTime = jsonObject.optLong("end_time", 0);
      int times = jsonObject.optInt("times",0);
      int timesLeft = jsonObject.optInt("times_left",0);
      String masterNames = jsonObject.optString("master_names","");
      int issue = jsonObject.optInt("issue",0);
      int issueLeft = jsonObject.optInt("issue_left",0);

      // The int constructor skips the default assignments because every field is set just below.
      LotteryProduct result = new LotteryProduct(0);
      result.hidden = false;
      result.id = id ;
      result.price = price ;
      result.sale = sale   ;
      result.name = name   ;
      result.lotteryKey = lotteryKey;
      result.iconUrl = iconUrl ;
      result.days  = days ;
      result.startTime  = startTime ;
      result.endTime  = endTime ;
      result.times  = times ;
      result.timesLeft  = timesLeft ;
      result.masterNames  = masterNames ;
      result.issue  = issue ;
      result.issueLeft  = issueLeft ;
      return result;
   }
}
