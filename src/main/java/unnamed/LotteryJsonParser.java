/*
 * Parses a lottery response in one of several ways chosen by kind, and some kinds also write the
 * raw response through CacheUtils. Kind 0 passes the input through unchanged, kind 1 builds a list
 * with LotteryInfo.parseList, and kind 2 builds a PageState holding predictions plus a PageView of
 * issue data. Any other kind parses a single prediction from the data object. Kind 2 and the
 * default case both look up the item key map registered for gameCode in LotteryCache.categoryMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryJsonParser implements ResponseParser {
    public final byte kind;
    public final String gameCode;

    public LotteryJsonParser(String gameCode, byte kind) {
        this.kind = kind;
        this.gameCode = gameCode;
    }

    @Override
    public final Object parse(Object input) throws JSONException {
        switch (kind) {
            case 0: {
                // Only gameCode "0" writes to the cache here, and it passes "" as the second
                // argument rather than the game code.
                if ("0".equals(gameCode)) {
                    CacheUtils.writeCache(input.toString(), "");
                }
                return input;
            }
            case 1: {
                final ArrayList lst = LotteryInfo.parseList((JSONObject) input);
                // The cache write comes after parsing, so if parseList throws nothing is cached.
                CacheUtils.writeCache(input.toString(), gameCode);
                return lst;
            }
            case 2: {
                final JSONObject response = (JSONObject) input;
                // gameCode must be registered in LotteryCache.categoryMap; its itemsByKey map is used to
                // read each item.
                final HashMap keyName = ((LotteryCategoryUtil) LotteryCache.categoryMap.get(gameCode)).itemsByKey;
                final PageState pageInfo = new PageState();
                final ArrayList items = new ArrayList();
                final JSONArray data = response.optJSONArray("data");
                // A missing or empty data array leaves items as an empty list rather than null.
                if (data != null && data.length() != 0) {
                    final int count = data.length();
                    for (int i = 0; i < count; i++) {
                        items.add(JsonReplyParsers.parsePrediction(data.getJSONObject(i), keyName));
                    }
                }
                pageInfo.items = items;
                // Each PageView field falls back to its default when the key is missing from info;
                // for example, a missing price becomes 0.0.
                JSONObject jPm = response.optJSONObject("info");
                PageView lv = new PageView();
                lv.ready = jPm.optBoolean("ready", false);
                lv.price = jPm.optDouble("price", 0.0);
                lv.nextIssue = jPm.optString("next_issue", "");
                lv.issue = jPm.optString("issue", "");
                lv.previousIssue = jPm.optString("previous_issue", "");
                lv.openResult = jPm.optString("open_result", "");
                jPm.optBoolean("next_issue_current", false);
                if (jPm.has("balance")) {
                    final JSONObject balanceJson = jPm.optJSONObject("balance");
                    balanceJson.optDouble("caibi");
                }
                pageInfo.view = lv; // the Lottery Info
                return pageInfo;
            }
            default: {
                return JsonReplyParsers.parsePrediction(((JSONObject) input).optJSONObject("data"), ((LotteryCategoryUtil) LotteryCache.categoryMap.get(gameCode)).itemsByKey);
            }
        }
    }
}
