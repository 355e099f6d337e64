/*
 * Parses a lottery JSON response with the stored config in one of three ways, picked by the byte
 * given at construction: 0 builds an entry page, 1 builds a sales result with an optional
 * neighbour remark, and any other value builds a list of draw results from "entries". Each branch
 * writes the raw response text to the cache under the given key only after parsing returns, so a
 * response that fails to parse is not cached.
 */
package unnamed;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryParser implements ResponseParser {
   public final byte _index;
   public final LotteryConfig config;
   public final String cacheKey;

   public LotteryParser(LotteryConfig config, String cacheKey, byte index) {
      this._index = index;
      this.config = config;
      this.cacheKey = cacheKey;
   }

   @Override
   public final Object parse(Object response) throws JSONException {
      byte index = this._index;
      String cacheKey = this.cacheKey;
      LotteryConfig config = this.config;
      switch(index) {
      case 0: {
         Object page = JsonReplyParsers.parseEntryPage((JSONObject)response, config);
         CacheUtils.writeCache(response.toString(), cacheKey);
         return page;
      }
      case 1: {
         JSONObject object = (JSONObject)response;
         LotteryResult result = config.parseSalesResult(object.optJSONObject("data"));
         // When "neighbours" exists, the remark is replaced by its strings joined with single
         // spaces, so ["03","17"] gives "03 17". A null or empty array gives an empty string.
         if (object.has("neighbours")) {
            JSONArray neighbours = object.optJSONArray("neighbours");
            StringBuilder builder = new StringBuilder();
            if (neighbours != null && neighbours.length() > 0) {
               int length = neighbours.length();

               for (int i = 0; i < length; ++i) {
                  builder.append(neighbours.optString(i));
                  if (i < length - 1) {
                     builder.append(" ");
                  }
               }
            }

            result.remark = builder.toString();
         }

         CacheUtils.writeCache(response.toString(), cacheKey);
         return result;
      }
      default: {
         JSONObject object = (JSONObject)response;
         ArrayList list = new ArrayList();
         // getJSONArray throws JSONException when "entries" is missing, and parse passes it to its
         // caller.
         JSONArray entries = object.getJSONArray("entries");
         int length = entries.length();

         for(int i = 0; i < length; ++i) {
            list.add(config.parseDrawResult(entries.getJSONObject(i)));
         }

         CacheUtils.writeCache(response.toString(), cacheKey);
         return list;
      }
      }
   }
}
