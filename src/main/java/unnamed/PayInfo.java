/*
 * Groups four fixed payment type names with a map and two JSON configuration objects.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

public class PayInfo {
   public final String[] payTypes = new String[]{"alipay", "caibi", "qq", "weixin"};
   public HashMap payMap;
   public JSONObject config;
   public JSONObject extraConfig;
}
