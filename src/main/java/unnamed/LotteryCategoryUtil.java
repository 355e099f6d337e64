/*
 * Holds each lottery's category groups and items in two string-keyed maps. The static getters read
 * a lottery's instance from LotteryCache.categoryMap, sort values by their natural order and
 * filter items by group name. orderWithSelectedFirst combines them into one list with the chosen
 * item moved to the front.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Category config for one lottery: groups and items keyed by string, reached through
 * LotteryCache.categoryMap by lottery key.
 */
public class LotteryCategoryUtil {

    /**
     * The index in this array matches the index of the JSON in categoryJsons.
     */
    public static final String[] lotteryKeys = {"shuangseqiu","daletou", "fucai3d","pailie3", "qilecai"};
    /**
     * In each JSON, "type" lists the groups by id and name, and each "category" entry names an
     * item whose "type" field holds its group's id.
     */
    public static final String[] categoryJsons = {
            "{\"category\":[{\"type\":1,\"id\":1,\"name\":\"红球25码\"},{\"type\":1,\"id\":2,\"name\":\"红球20码\"},{\"type\":1,\"id\":3,\"name\":\"红球12码\"},{\"type\":2,\"id\":4,\"name\":\"红球独胆\"},{\"type\":2,\"id\":5,\"name\":\"红球双胆\"},{\"type\":2,\"id\":6,\"name\":\"红球三胆\"},{\"type\":3,\"id\":7,\"name\":\"红球杀三\"},{\"type\":3,\"id\":8,\"name\":\"红球杀六\"},{\"type\":4,\"id\":9,\"name\":\"蓝球定三\"},{\"type\":4,\"id\":10,\"name\":\"蓝球定五\"},{\"type\":4,\"id\":11,\"name\":\"蓝球杀五\"}],\"status\":0,\"type\":[{\"id\":1,\"name\":\"红球大底\"},{\"id\":2,\"name\":\"红球胆码\"},{\"id\":3,\"name\":\"红球杀码\"},{\"id\":4,\"name\":\"蓝球\"}]}",
            "{\"category\":[{\"type\":4,\"id\":30,\"name\":\"蓝球定六\"},{\"type\":4,\"id\":31,\"name\":\"蓝球定二\"},{\"type\":4,\"id\":32,\"name\":\"蓝球定一\"},{\"type\":4,\"id\":33,\"name\":\"蓝球杀三\"},{\"type\":2,\"id\":25,\"name\":\"红球三胆\"},{\"type\":2,\"id\":26,\"name\":\"红球双胆\"},{\"type\":2,\"id\":27,\"name\":\"红球独胆\"},{\"type\":3,\"id\":29,\"name\":\"红球杀三\"},{\"type\":3,\"id\":28,\"name\":\"红球杀六\"},{\"type\":1,\"id\":24,\"name\":\"红球10码\"},{\"type\":1,\"id\":23,\"name\":\"红球20码\"}],\"type\":[{\"id\":1,\"name\":\"红球大底\"},{\"id\":2,\"name\":\"红球胆码\"},{\"id\":3,\"name\":\"红球杀码\"},{\"id\":4,\"name\":\"蓝球\"}]}",
            "{\"category\":[{\"type\":5,\"id\":12,\"name\":\"独胆\"},{\"type\":5,\"id\":13,\"name\":\"双胆\"},{\"type\":5,\"id\":14,\"name\":\"三胆\"},{\"type\":6,\"id\":15,\"name\":\"杀一\"},{\"type\":6,\"id\":16,\"name\":\"杀二\"},{\"type\":7,\"id\":17,\"name\":\"五码组选\"},{\"type\":7,\"id\":18,\"name\":\"六码组选\"},{\"type\":7,\"id\":19,\"name\":\"七码组选\"},{\"type\":8,\"id\":20,\"name\":\"3*3*3\"},{\"type\":8,\"id\":21,\"name\":\"4*4*4\"},{\"type\":8,\"id\":22,\"name\":\"5*5*5\"}],\"status\":0,\"type\":[{\"id\":5,\"name\":\"胆码\"},{\"id\":6,\"name\":\"杀码\"},{\"id\":7,\"name\":\"组选\"},{\"id\":8,\"name\":\"定位\"}]}",
            "{\"category\":[{\"type\":5,\"id\":34,\"name\":\"独胆\"},{\"type\":5,\"id\":35,\"name\":\"双胆\"},{\"type\":5,\"id\":36,\"name\":\"三胆\"},{\"type\":6,\"id\":37,\"name\":\"杀一\"},{\"type\":6,\"id\":38,\"name\":\"杀二\"},{\"type\":7,\"id\":39,\"name\":\"五码组选\"},{\"type\":7,\"id\":40,\"name\":\"六码组选\"},{\"type\":7,\"id\":41,\"name\":\"七码组选\"},{\"type\":8,\"id\":42,\"name\":\"定位3*3*3\"},{\"type\":8,\"id\":43,\"name\":\"定位4*4*4\"},{\"type\":8,\"id\":44,\"name\":\"定位5*5*5\"}],\"type\":[{\"id\":5,\"name\":\"胆码\"},{\"id\":6,\"name\":\"杀码\"},{\"id\":7,\"name\":\"组选\"},{\"id\":8,\"name\":\"定位\"}]}",
            "{\"category\":[{\"type\":10,\"id\":45,\"name\":\"独胆\"},{\"type\":10,\"id\":46,\"name\":\"双胆\"},{\"type\":10,\"id\":47,\"name\":\"三胆\"},{\"type\":11,\"id\":48,\"name\":\"杀三码\"},{\"type\":11,\"id\":49,\"name\":\"杀六码\"},{\"type\":9,\"id\":50,\"name\":\"12码\"},{\"type\":9,\"id\":51,\"name\":\"18码\"},{\"type\":9,\"id\":52,\"name\":\"22码\"}],\"type\":[{\"id\":9,\"name\":\"复式\"},{\"id\":10,\"name\":\"胆码\"},{\"id\":11,\"name\":\"杀码\"}]}}"};

    /**
     * Group objects by key; getSortedGroups sorts the values, so the key order does not matter.
     */
    public final HashMap groupsByKey;
    /**
     * Item objects by key; getItem looks up this map directly, and getSortedItemsByCategory
     * filters its values by category name.
     */
    public final HashMap itemsByKey;

    public LotteryCategoryUtil() {
        groupsByKey = new HashMap();
        itemsByKey = new HashMap();
    }

    /**
     * Walks the groups in the given order and collects each group's items. If the last item whose
     * sortKey equals selectedItemKey is removed from the list, it goes first and the rest keep
     * their order. Example: A,B,C with B selected gives B,A,C. selectedItemKey must be non-null
     * whenever an item exists, because equals is called on it.
     */
    public static ArrayList orderWithSelectedFirst(String selectedItemKey, String lotteryKey, ArrayList sortedGroups) {
        NamedSortableItem selectedItem = new NamedSortableItem();
        ArrayList leftItems = new ArrayList();
        ArrayList sortedItems = new ArrayList();
        for (Iterator iterator = sortedGroups.iterator(); iterator.hasNext(); ) {
            ArrayList itemsInCategory = LotteryCategoryUtil.getSortedItemsByCategory(lotteryKey, ((NamedEntry) iterator.next()).name);
            for (int itemIndex = 0; itemIndex < itemsInCategory.size(); ++itemIndex){
                leftItems.add((NamedSortableItem) itemsInCategory.get(itemIndex));
                if (selectedItemKey.equals(((NamedSortableItem) itemsInCategory.get(itemIndex)).sortKey)){
                    selectedItem = (NamedSortableItem) itemsInCategory.get(itemIndex);
                }
            }
        }
        // The fresh placeholder takes the front slot only if remove finds it in the list. If an
        // item appears twice, only its first copy moves.
        if(leftItems.remove(selectedItem)){
            sortedItems.add(selectedItem);
        }

        for (int itemIndex = 0; itemIndex < leftItems.size(); ++itemIndex){
            sortedItems.add((NamedSortableItem) leftItems.get(itemIndex));
        }
        return sortedItems;
    }

    public static ArrayList getSortedGroups(String lotteryKey) {
        ArrayList categories = new ArrayList();
        // lotteryKey must be present in LotteryCache.categoryMap, or config is null and the next
        // line throws.
        LotteryCategoryUtil config = (LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey);
        HashMap groupsByKey = new HashMap();
        if(config.groupsByKey != null){
            groupsByKey = (HashMap) ((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)).groupsByKey;
        }

        // An empty map gives an empty list. Sorting requires every group to be Comparable.
        categories.addAll(groupsByKey.values());
        Collections.sort(categories);
        return categories;
    }

    /**
     * Sorts all of the lottery's items, then keeps those whose category name equals groupKey. Each
     * item needs a non-null category. Each call sorts all the lottery's items, so
     * orderWithSelectedFirst sorts them once per group.
     */
    public static ArrayList getSortedItemsByCategory(String lotteryKey, String groupKey) {
        ArrayList items = new ArrayList();
        LotteryCategoryUtil config = (LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey);

        HashMap itemsByKey = new HashMap();
        if(config.itemsByKey != null){
            itemsByKey = (HashMap)((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)).itemsByKey;
        }

        items.addAll(itemsByKey.values());
        Collections.sort(items);

        ArrayList sortedItems = new ArrayList();
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            NamedSortableItem item = (NamedSortableItem) iterator.next();
            if (groupKey.equals(item.category.name)){
                sortedItems.add(item);
            }
        }

        return sortedItems;
    }

    public static NamedSortableItem getItem(String lotteryKey, String itemKey) {
        // A null or empty key returns null before the cache is read. An unknown key returns null
        // from the map, but the lottery must still be cached.
        if (TextUtils.isEmpty(itemKey)){
            return null;
        }
        return (NamedSortableItem) ((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)).itemsByKey.get(itemKey);
    }
}
