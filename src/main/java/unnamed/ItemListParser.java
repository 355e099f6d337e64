/*
 * Turns a JSON response object into an ArrayList with one element per object in its "data" array.
 * Fields are read with opt calls, so a missing key yields 0 or an empty string. A missing "data"
 * array or a non-object element throws JSONException.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a list from the response's "data" array. lotteryMode selects PriorityItem (the top list's rows), otherwise TopListItem (the sales list's rows).
 */
public final class ItemListParser implements ResponseParser {

    public final boolean lotteryMode;

    @Override
    public final Object parse(Object obj) throws JSONException {
        ArrayList arrayList;
        if (this.lotteryMode) {
            JSONArray jSONArray = ((JSONObject) obj).getJSONArray("data");
            int length = jSONArray.length();
            // Sized to the array length because exactly one item is added per element.
            arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                PriorityItem sortableItem = new PriorityItem();
                jSONObject.optInt("user_id");
                sortableItem.name = jSONObject.optString("name");
                sortableItem.tag = jSONObject.optString("icon");
                // The three counts are stored in size, index and type, and the next assignment
                // adds them up.
                sortableItem.size = jSONObject.optInt("daletou");
                sortableItem.index = jSONObject.optInt("fucai3d");
                sortableItem.type = jSONObject.optInt("shuangseqiu");
                jSONObject.optInt("v_tag");
                // priority is the sum of the three counts, e.g. 2, 5 and 1 give 8.
                sortableItem.priority = sortableItem.size + sortableItem.index + sortableItem.type;
                arrayList.add(sortableItem);
            }
        } else if (this.lotteryMode) {
            return obj;
        } else {
            JSONArray data = ((JSONObject) obj).getJSONArray("data");
            int length = data.length();
            arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                JSONObject entry = data.getJSONObject(i);
                TopListItem item = new TopListItem();
                // A missing or non-numeric id becomes 0 instead of failing the parse.
                item.id = entry.optInt("id");
                item.description = entry.optString("description");
                item.name = entry.optString("name");
                item.icon = entry.optString("icon");
                item.label = entry.optString("label");
                item.vTag = entry.optInt("v_tag");
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Any nonzero value selects PriorityItem parsing; 0 selects TopListItem.
     */
    public ItemListParser(int lotteryMode) {
        this.lotteryMode = lotteryMode != 0;
    }
}
