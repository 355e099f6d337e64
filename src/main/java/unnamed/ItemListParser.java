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
        boolean z = this.lotteryMode;
        if (z) {
            // Throws JSONException if "data" is missing or is not an array, or if an element is
            // not an object.
            JSONArray jSONArray = ((JSONObject) obj).getJSONArray("data");
            int length = jSONArray.length();
            arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                PriorityItem sortableItem = new PriorityItem();
                jSONObject.optInt("user_id");
                // Missing keys read as "" for strings and 0 for ints.
                sortableItem.name = jSONObject.optString("name");
                sortableItem.tag = jSONObject.optString("icon");
                sortableItem.size = jSONObject.optInt("daletou");
                sortableItem.index = jSONObject.optInt("fucai3d");
                sortableItem.type = jSONObject.optInt("shuangseqiu");
                jSONObject.optInt("v_tag");
                // priority is the sum of the three counts, e.g. 2, 5 and 1 give 8.
                sortableItem.priority = sortableItem.size + sortableItem.index + sortableItem.type;
                arrayList.add(sortableItem);
            }
        } else if (z) {
            return obj;
        } else {
            JSONArray jSONArray2 = ((JSONObject) obj).getJSONArray("data");
            int length2 = jSONArray2.length();
            arrayList = new ArrayList(length2);
            for (int i2 = 0; i2 < length2; i2++) {
                JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                TopListItem item = new TopListItem();
                item.id = jSONObject2.optInt("id");
                item.description = jSONObject2.optString("description");
                item.name = jSONObject2.optString("name");
                item.icon = jSONObject2.optString("icon");
                item.label = jSONObject2.optString("label");
                item.vTag = jSONObject2.optInt("v_tag");
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public ItemListParser(int lotteryMode) {
        // Any non-zero value selects lottery mode.
        this.lotteryMode = lotteryMode != 0;
    }
}
