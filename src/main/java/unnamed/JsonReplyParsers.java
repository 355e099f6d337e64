/*
 * Turns JSON replies into the app's model objects: issue state, lottery style configs, grouped
 * counts, regional and paged results, expert lists, categories, predictions, rank rows, award
 * lotteries, trend-chart grids, key/name pairs, amount stats and prize-by-province tables. Every
 * method is static and keeps no state between calls, so the only links between them are values the
 * caller passes along. parseLotteryConfigs builds the key-to-config map that parseRegionLotteries
 * looks keys up in, and parseEntryPage takes one such config to parse every entry. Methods built
 * on getX calls throw JSONException on a missing field, while optX-based ones fall back to
 * defaults or catch and print errors. parseTrendChart is the largest: it builds header spans,
 * per-column cell grids, border markers, run highlighting and preference-driven summary and
 * statistics rows.
 */
package unnamed;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelmebex.common.lotteryopen.lotteryconfig.CharacterConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedOnlyConfig;
import com.pelmebex.common.model.SendAwardBean;
import com.pelmebex.common.model.WinWhere;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.rank.User;
import com.pelmebex.rank.dom.RankEntry;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReplyParsers {
    /**
     * Maps one issue object onto an ItemState. selected is true when "price" is absent or not
     * above zero (price 2.0 gives false, 0 or missing gives true). expanded is true when "state"
     * is absent or exactly 1 (state 0 gives false). label takes "issue", which optString turns
     * into an empty string when missing.
     */
    public static final ItemState parseIssueInfo(JSONObject obj) {
        ItemState localIssueInfo = new ItemState();
        localIssueInfo.selected = (obj.optDouble("price", 0.0) <= 0.0);
        localIssueInfo.expanded = (obj.optInt("state", 1) == 1);
        localIssueInfo.label = obj.optString("issue");

        return localIssueInfo;
    }

    /**
     * 解析彩种风格的JSON, 生成彩种风格的Map
     */
    public static final HashMap<String, LotteryConfig> parseLotteryConfigs(JSONObject obj)
            throws JSONException {
        // Each config is keyed by its own code field, not by the raw "key" string read below. A
        // later entry whose code matches an earlier one replaces it in the map.
        HashMap<String, LotteryConfig> localHashMap = new HashMap<String, LotteryConfig>();
        // getJSONArray throws when "data" is missing, so the caller gets an exception rather than
        // an empty map.
        JSONArray localJSONArray = obj.getJSONArray("data");
        int i = localJSONArray.length();
        int j = 0;
        LotteryConfig localLotteryConfig;
        // Endless loop over index j; it ends only through the return when j reaches the array
        // length, or through a JSONException from any get call, which discards every config built
        // so far.
        for (; ; ) {
            if (j >= i) {
                return localHashMap;
            }

            JSONObject localJSONObject = localJSONArray.getJSONObject(j);
            // All five fields are read with getString, so an entry missing any of them aborts the
            // whole parse instead of being skipped.
            String key = localJSONObject.getString("key");
            String name = localJSONObject.getString("name");
            String style = localJSONObject.getString("style");
            String openInfo = localJSONObject.getString("openinfo");
            String timeFormat = localJSONObject.getString("timeformat");
            // The style string picks the config class: "red" gives RedOnlyConfig, "string" gives
            // CharacterConfig and "redblue" gives RedBlueConfig. Any other style leaves the config
            // null, and that entry is left out of the map.
            if (!"red".equals(style)) {
                if (!"string".equals(style)) {
                    if (!"redblue".equals(style)) {
                        localLotteryConfig = null;
                    } else {
                        // A redblue entry also needs a "styleinfo" array holding at least two
                        // integers; element 0 and element 1 are passed to the RedBlueConfig
                        // constructor in that order.
                        JSONArray localJSONArray2 = localJSONObject.getJSONArray("styleinfo");
                        localLotteryConfig =
                                new RedBlueConfig(key, name, timeFormat, openInfo, localJSONArray2.getInt(0),
                                        localJSONArray2.getInt(1));
                    }
                } else {
                    localLotteryConfig = new CharacterConfig(key, name, timeFormat, openInfo);
                }
            } else {
                localLotteryConfig = new RedOnlyConfig(key, name, timeFormat, openInfo);
            }
            if (localLotteryConfig != null) {
                localHashMap.put(localLotteryConfig.code, localLotteryConfig);
            }

            j++;
        }
    }

    /**
     * json is raw JSON text whose "data" object holds an array named by arrayName. Each
     * group's "name" and nested "data" array are required. Each item's "data" must be numeric, so
     * one bad item throws and no partial list is returned.
     */
    public static ArrayList<LotteryCountInfo> parseNamedGroups(String json,
                                                               String arrayName)
            throws JSONException {
        // Groups are added in the order they appear in the array, and items inside each group keep
        // their array order too.
        ArrayList<LotteryCountInfo> names = new ArrayList<LotteryCountInfo>();
        JSONObject localJSONObject = new JSONObject(json).getJSONObject("data");
        JSONArray infos = localJSONObject.getJSONArray(arrayName);
        if (infos != null) {
            for (int i = 0; i < infos.length(); i++) {
                JSONObject inf = infos.getJSONObject(i);
                LotteryCountInfo count = new LotteryCountInfo();
                // count.data is assigned only after its inner loop finishes, so a group is added
                // to names only once all of its items have parsed.
                count.name = inf.getString("name");
                JSONArray array = inf.getJSONArray("data");
                ArrayList<LotteryCountInfo.LotteryCountItem> counts = new ArrayList<LotteryCountInfo.LotteryCountItem>();
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.getJSONObject(j);
                    LotteryCountInfo.LotteryCountItem item = new LotteryCountInfo.LotteryCountItem();
                    item.name = obj.getString("name");
                    item.data = obj.getInt("data");
                    counts.add(item);
                }
                count.data = counts;
                names.add(count);


            }
        }
        return names;
    }

    /**
     * Splits the "data" object into three result lists keyed "difang", "gaopin" and "quanguo".
     * Each value is an ArrayList of ProvinceGroup. The lotteries map must hold LotteryConfig
     * values keyed by lottery key, as parseLotteryConfigs produces; its config parses each result.
     * All three arrays are required, and getJSONArray throws before any parsing when one is
     * missing.
     */
    public static final HashMap parseRegionLotteries(JSONObject object, HashMap lotteries)
            throws JSONException {
        String province = null;
        HashMap result = new HashMap();
        JSONObject data = object.getJSONObject("data");
        JSONArray difang = data.getJSONArray("difang");
        JSONArray gaopin = data.getJSONArray("gaopin");
        JSONArray quanguo = data.getJSONArray("quanguo");

        // Each "difang" entry becomes one ProvinceGroup whose title is its "province" string
        // (empty when absent) and whose results come from its nested "data" array.
        int differentWaysLen = difang.length();
        ArrayList regionItems = new ArrayList();
        for (int i = 0; i < differentWaysLen; i++) {
            ProvinceGroup proCategory = new ProvinceGroup();
            JSONObject provinceEntry = difang.getJSONObject(i);
            province = provinceEntry.optString("province", "");
            JSONArray groups = provinceEntry.getJSONArray("data");
            proCategory.title = province;
            ArrayList lotteryList = new ArrayList();
            for (int j = 0, groupLen = groups.length(); j < groupLen; j++) {
                JSONObject obj = groups.getJSONObject(j);
                String lotteryKey = obj.getString("key");
                // A key with no config in the map is logged and skipped. A result whose parse
                // throws JSONException is printed and skipped, so one bad result never drops the
                // rest of the group or the reply.
                LotteryConfig lotteryConfig = (LotteryConfig) lotteries.get(lotteryKey);
                if (lotteryConfig == null) {
                    AppLog.log("error", "Invalid lottery key, not included in lottery style " + lotteryKey);
                } else {
                    try {
                        LotteryResult lottery = lotteryConfig.parseSalesResult(obj);
                        lotteryList.add(lottery);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            proCategory.results = lotteryList;
            regionItems.add(proCategory);
        }

        // "gaopin" entries have the same province/data shape as "difang" and go through the same
        // per-result handling, collected into their own list.
        ArrayList provinces = new ArrayList();
        differentWaysLen = gaopin.length();
        for (int i = 0; i < differentWaysLen; i++) {
            ProvinceGroup proCategory = new ProvinceGroup();
            JSONObject provinceEntry = gaopin.getJSONObject(i);
            province = provinceEntry.optString("province", "");
            JSONArray groups = provinceEntry.getJSONArray("data");
            proCategory.title = province;
            ArrayList lotteryList = new ArrayList();
            for (int j = 0, groupLen = groups.length(); j < groupLen; j++) {
                JSONObject obj = groups.getJSONObject(j);
                String lotteryKey = obj.getString("key");
                LotteryConfig lotteryConfig = (LotteryConfig) lotteries.get(lotteryKey);
                if (lotteryConfig == null) {
                    AppLog.log("error", "Invalid lottery key, not included in lottery style " + lotteryKey);
                } else {
                    try {
                        LotteryResult lottery = lotteryConfig.parseSalesResult(obj);
                        lotteryList.add(lottery);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            proCategory.results = lotteryList;
            provinces.add(proCategory);
        }

        // "quanguo" is a flat array of results with no province level, so all its results go into
        // a single ProvinceGroup with an empty title. That group is wrapped in a one-element list
        // so all three map values share the same shape.
        ArrayList states = new ArrayList();
        ProvinceGroup proCategory = new ProvinceGroup();
        differentWaysLen = quanguo.length();
        ArrayList lotteryList = new ArrayList();
        for (int i = 0; i < differentWaysLen; i++) {
            JSONObject obj = quanguo.getJSONObject(i);
            String lotteryKey = obj.getString("key");
            LotteryConfig lotteryConfig = (LotteryConfig) lotteries.get(lotteryKey);
            if (lotteryConfig == null) {
                AppLog.log("error", "Invalid lottery key, not included in lottery style " + lotteryKey);
            } else {
                try {
                    LotteryResult lottery = lotteryConfig.parseSalesResult(obj);
                    lotteryList.add(lottery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        proCategory.title = "";
        proCategory.results = lotteryList;
        states.add(proCategory);

        // The map keys reuse the JSON array names, so callers read each section back with the same
        // string that named it in the reply.
        result.put("difang", regionItems);
        result.put("gaopin", provinces);
        result.put("quanguo", states);

        return result;
    }

    /**
     * Builds one page of results, parsing every object in "entries" with the given config. The
     * config is used on every entry, so it must match the lottery the page belongs to.
     */
    public static final EntryPage parseEntryPage(JSONObject obj, LotteryConfig lotteryConfig)
            throws JSONException {
        EntryPage entryPage = new EntryPage();
        // "current" and "total" must both be present and numeric; getInt throws otherwise and no
        // page is returned.
        entryPage.current = obj.getInt("current");
        int total = obj.getInt("total");
        JSONArray entries = obj.getJSONArray("entries");
        int pagesize = entries.length();
        for (int j = 0; j < pagesize; j++) {
            // Entries are appended in array order to the list EntryPage already holds. A
            // JSONException from any entry stops the loop and propagates, so no partial page
            // reaches the caller.
            LotteryResult page = lotteryConfig.parseSalesResult(entries.getJSONObject(j));
            ArrayList entryList = entryPage.entries;
            entryList.add(page);
        }

        return entryPage;
    }

    /**
     * 专家列表结构
     */
    public static ExpertPage parseMasterList(JSONObject object) {
        // The page is created before the try block so the catch can still return it when parsing
        // fails part way.
        ExpertPage expertPage = new ExpertPage();
        int i = 0;
        try {
            int j = 0;
            JSONObject data = object.getJSONObject("data");
            JSONArray lotteryKeyList = data.getJSONArray("lottery_key_list");
            ArrayList lotteryKeys = new ArrayList();
            ArrayList experts = new ArrayList();
            // The key list is copied as plain strings in array order.
            for (i = 0; i < lotteryKeyList.length(); i++) {
                lotteryKeys.add(lotteryKeyList.getString(i));
            }

            JSONArray masters = data.getJSONArray("masters");
            for (; j < masters.length(); j++) {
                JSONObject masterEntry = masters.getJSONObject(j);
                ExpertPage.ExpertItem item = new ExpertPage.ExpertItem();
                // Each master entry must contain a nested "master" object, which UserInfo.parse
                // turns into the item's user; a missing one throws and ends parsing.
                JSONObject masterInfo = masterEntry.getJSONObject("master");
                item.user = UserInfo.parse(masterInfo);
                String str = masterEntry.optString("user_id");
                str = masterEntry.optString("is_predicted");
                str = masterEntry.optString("last_hit");
                // optInt leaves the id at 0 when "id" is absent or not numeric.
                item.id = masterEntry.optInt("id");
                experts.add(item);
            }
            // experts and keys are assigned only after both loops finish. On a JSONException the
            // returned page keeps whatever values ExpertPage starts with for these fields, never a
            // half-filled list.
            expertPage.experts = experts;
            expertPage.keys = lotteryKeys;

            String str = data.optString("lottery_key");
            return expertPage;
        } catch (JSONException e) {
            e.printStackTrace();
            return expertPage;
        }
    }

    /**
     * 彩种类目结构
     */
    public static final LotteryCategoryUtil parseCategories(JSONObject obj) throws JSONException {
        // Built in two passes: "type" entries first become NamedEntry groups, then "category"
        // entries become NamedSortableItem items that point to their group. Types must be read
        // first so the group lookup below can find them.
        LotteryCategoryUtil lotteryCategories = new LotteryCategoryUtil();
        JSONArray type = obj.getJSONArray("type");
        int categoryCount = type.length();
        HashMap groups = lotteryCategories.groupsByKey;
        for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
            JSONObject tmp = type.getJSONObject(categoryIndex);

            NamedEntry category = new NamedEntry();
            // The type's "id" goes into name, which is also the map key, and its display "name"
            // goes into label. A repeated id overwrites the earlier group.
            category.name = tmp.optString("id");
            category.label = tmp.optString("name");
            groups.put(category.name, category);
        }

        JSONArray categories = obj.getJSONArray("category");
        int groupCount = categories.length();
        HashMap items = lotteryCategories.itemsByKey;
        for (int groupId = 0; groupId < groupCount; groupId++) {
            JSONObject groupEntries = categories.getJSONObject(groupId);

            NamedSortableItem entry = new NamedSortableItem();
            entry.sortKey = groupEntries.optString("id");
            entry.displayName = groupEntries.optString("name");
            // The item's "type" string is looked up among the groups parsed above. An unknown or
            // missing type leaves category null rather than failing.
            entry.category = (NamedEntry) groups.get(groupEntries.optString("type"));
            // Items are keyed by their "id", stored as sortKey. This is the shape of map that
            // parsePrediction expects for its categories argument.
            items.put(entry.sortKey, entry);
        }

        return lotteryCategories;
    }

    /**
     * Copies prediction fields onto an OrderDetail using optString defaults, so it never throws on
     * missing fields. categories may be null, in which case the category link is skipped.
     */
    public static final OrderDetail parsePrediction(JSONObject obj, HashMap categories) {
        OrderDetail localForecast = new OrderDetail();
        // The prediction's "id" is kept in subtitle, and "issue", "hit", "prediction", "open" and
        // "tags" fill the other string fields below.
        localForecast.subtitle = obj.optString("id");
        String categoryId = obj.optString("category");
        // The lookup runs only when a category id is present and a map was given. An id with no
        // entry in the map sets extraInfo to null.
        if ((!TextUtils.isEmpty(categoryId)) && (categories != null)) {
            localForecast.extraInfo = ((NamedSortableItem) categories.get(categoryId));
        }
        localForecast.title = obj.optString("issue");
        localForecast.monthDetail = obj.optString("hit");
        localForecast.weekDetail = obj.optString("prediction");
        int i = obj.optInt("result");
        localForecast.basicCharge = obj.optString("open");
        localForecast.tag = obj.optString("tags");

        return localForecast;
    }

    /**
     * 排行榜列表结构
     */
    public static final ArrayList<RankEntry> parseRankEntries(JSONObject obj) throws JSONException {
        // "data" is required; a missing array throws. Every other field is optional with defaults,
        // so after that check a malformed entry field cannot fail the parse.
        JSONArray array = obj.getJSONArray("data");
        int count = array.length();
        // The list is sized to the entry count up front, since exactly one RankEntry is added per
        // array element.
        ArrayList<RankEntry> localList = new ArrayList<RankEntry>(count);
        for (int i = 0; i < count; ++i) {
            JSONObject infoObj = array.getJSONObject(i);
            RankEntry item = new RankEntry();
            item.id = infoObj.optString("id");
            item.recentResult = infoObj.optString("recent_result");
            item.issue = infoObj.optString("issue");
            item.date = infoObj.optString("date");
            // Numeric fields fall back to 0 (0.00 for price) when absent or not numeric, so rank,
            // views and hit counts can be shown without null checks.
            item.price = infoObj.optDouble("price", 0.00D);
            item.rankChange = infoObj.optInt("rank_change", 0);
            item.views = infoObj.optInt("views", 0);
            item.rank = infoObj.optInt("rank", 0);
            item.recentHit = infoObj.optInt("recent_hit", 0);
            item.maxHit = infoObj.optInt("max_hit", 0);
            // The expert is flattened into master_id, master_name and master_icon on the entry
            // itself; these fields are gathered into a separate User object.
            User user = new User();
            user.id = infoObj.optString("master_id");
            user.name = infoObj.optString("master_name");
            user.icon = infoObj.optString("master_icon");
            item.user = user;
            item.vTag = infoObj.optInt("v_tag", 0);

            localList.add(item);
        }

        return localList;
    }

    /**
     * Builds a SendAwardBean per lottery in "data", with its play-method names taken from the
     * "prizesm" arrays, then appends two fixed nationwide entries. Any exception is caught and
     * printed, so the method never throws.
     */
    public static void parseSendAwards(JSONObject object) {
        ArrayList allLotterys = new ArrayList();
        try {
            JSONArray lotterys = object.getJSONArray("data");
            if (lotterys != null) {
                for (int i = 0; i < lotterys.length(); i++) {
                    JSONObject catagory = lotterys.optJSONObject(i);
                    SendAwardBean lottery = new SendAwardBean();
                    lottery.key = catagory.optString("key");
                    lottery.name = catagory.optString("name");
                    lottery.category = catagory.optString("category");
                    JSONArray play_methods = catagory.optJSONArray("play_method");
                    ArrayList play_methodsArray = new ArrayList();
                    if (play_methods != null) {
                        for (int k = 0; k < play_methods.length(); k++) {
                            JSONObject play_methodsJSON = play_methods.optJSONObject(k);
                            if (play_methodsJSON != null) {
                                // Inside each play method, "prizesm" is an array of arrays. The
                                // first element of every inner array with at least two elements is
                                // collected as a play-method name, e.g. [["a",5],["b"]] yields
                                // only "a".
                                JSONArray prizesm = play_methodsJSON.optJSONArray("prizesm");
                                for (int m = 0; prizesm != null && m < prizesm.length(); m++) {
                                    JSONArray prizesmArray = prizesm.optJSONArray(m);
                                    if (prizesmArray != null && prizesmArray.length() > 1)
                                        play_methodsArray.add(prizesmArray.optString(0));
                                }
                            }
                        }
                    }
                    // Removes duplicate names while keeping each first occurrence. For every k it
                    // scans from the end down to k+1 and removes later copies; walking m downward
                    // keeps the indices below m valid after a removal. Example:
                    // ["a","b","a","c","b"] loses index 2 when k=0, then the last "b" when k=1,
                    // leaving ["a","b","c"].
                    for (int k = 0; k < play_methodsArray.size() - 1; k++) {
                        for (int m = play_methodsArray.size() - 1; m > k; m--) {
                            if (((String) play_methodsArray.get(m)).equals(play_methodsArray.get(k))) {
                                play_methodsArray.remove(m);
                            }
                        }
                    }
                    lottery.playMethods = play_methodsArray;
                    allLotterys.add(lottery);
                }
                // The two fixed entries are added after all parsed lotteries, and only when the
                // "data" array was read.
                SendAwardBean scratchCard = new SendAwardBean();
                scratchCard.key = "ggl";
                scratchCard.name = "刮刮乐";
                scratchCard.category = "全国";
                allLotterys.add(scratchCard);
                SendAwardBean other = new SendAwardBean();
                other.key = "other";
                other.name = "其它彩种";
                other.category = "全国";
                allLotterys.add(other);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns an empty chart when "data" is missing. Otherwise it fills the title, the
     * column-group header from "inner_group" and one TrendChartCell per "sub" entry. For a
     * basic-trend chart it also appends summary and statistics rows to each column, controlled by
     * stored preferences. delegate is attached only to the header-label summary cells of opened
     * non-first columns.
     */
    public static ChartLayoutCalculator parseTrendChart(JSONObject object, final DelegateHolder delegate) {
        ChartLayoutCalculator chart = new ChartLayoutCalculator();
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            String titleStr = data.optString("title");
            object.optString("ver");
            chart.subtitle = titleStr;
            // Turns group lengths into inclusive column spans laid end to end. Lengths [3,2] give
            // spans 0..2 and 3..4. A length of 0 gives a span whose end is one below its start, so
            // it covers no column.
            JSONArray inner_group = data.optJSONArray("inner_group");
            if (inner_group != null && inner_group.length() > 0) {
                TrajectoryPoints header = new TrajectoryPoints();
                int offset = 0;
                for (int i = 0; i < inner_group.length(); i++) {
                    JSONObject content = inner_group.optJSONObject(i);
                    // A null group entry is skipped without advancing offset, so the next group
                    // starts where the previous one ended.
                    if (content != null) {
                        ColumnSpan section = new ColumnSpan();
                        int length = content.optInt("length"); //本组列数
                        String strname = content.optString("name");
                        section.start = offset + 0; //本组开始列
                        offset += length;    //下一组开始列
                        section.end = offset - 1;  //本组结束列
                        section.label = strname; //本组标题
                        header.points.add(section);
                    }
                }
                chart.header = header;
            }
            // Each "sub" entry is one chart column. The column is added before its content is
            // checked, so a null entry still yields an empty column, and column index i stays
            // aligned with the header spans above.
            JSONArray sub = data.optJSONArray("sub");
            if (sub != null && sub.length() > 0) {
                for (int i = 0; i < sub.length(); i++) {
                    TrendChartCell column = new TrendChartCell();
                    chart.columns.add(column);
                    JSONObject cont = sub.optJSONObject(i);
                    if (cont != null) {
                        JSONArray pr = cont.optJSONArray("data");
                        JSONObject config = cont.optJSONObject("config");
                        TrendStyle styles[] = null;
                        TrendStyle trendStyle = null;
                        // The "xuanhao" string is stored as the column's state, but only when a
                        // config object is present.
                        String state = cont.optString("xuanhao");
                        if (config != null) {
                            String style = config.optString("style");
                            String title = config.optString("title");
                            String color = config.optString("color");
                            String subtitle = config.optString("sub_title");
                            String style_color = config.optString("style-color");//特殊色
                            String background = config.optString("background");

                            // A comma-separated color gives one style per color, all sharing the
                            // same style, style-color and background. For example "#f00,#0f0"
                            // yields two styles, and a single color yields one.
                            if (color.split(",").length > 1) {
                                String multipleColors[] = color.split(",");
                                styles = new TrendStyle[multipleColors.length];
                                int index = 0;
                                for (String colorItem : multipleColors) {
                                    styles[index] = new TrendStyle(style, colorItem, style_color, background);
                                    index++;
                                }
                            } else {
                                styles = new TrendStyle[1];
                                styles[0] = new TrendStyle(style, color, style_color, background);
                            }

                            // trendStyle keeps the whole color string unsplit; rows with a single
                            // cell switch to it further down.
                            trendStyle = new TrendStyle(style, color, style_color, background);
                            String subtitles[] = null;
                            // sub_title is split into per-cell labels used by the summary rows
                            // later; it stays null when empty.
                            if (!TextUtils.isEmpty(subtitle)) {
                                subtitles = subtitle.split(",");
                            }

                            FilterConfig headers = new FilterConfig();
                            headers.label = title;
                            headers.items = subtitles;

                            // enabled becomes true only when column index i falls inside a header
                            // span that has a non-empty label. With spans 0..2 "A" and 3..4 "",
                            // column 1 is enabled and column 4 is not. Without a header, enabled
                            // keeps its default.
                            if (chart.header != null) {
                                boolean isTrue = false;
                                if (chart.header.points != null) {
                                    for (Object point : chart.header.points) {
                                        ColumnSpan borderArgs = (ColumnSpan) point;
                                        if (!TextUtils.isEmpty(borderArgs.label)) {
                                            if (i >= borderArgs.start && i <= borderArgs.end) {
                                                isTrue = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                headers.enabled = isTrue; //当前列落在有标题的分组内时启用
                            }

                            column.header = headers;
                            column.state = state;
                        }
                        // The cell grid is built only when config produced styles and "data" holds
                        // at least one row. Otherwise the column keeps just its header.
                        if (styles != null && pr != null && pr.length() > 0) {
                            CellContent trendData = new CellContent();
                            if ("基本走势".equals(chart.subtitle)) {
                                trendData.basic = true;
                            }

                            // For "border" or "ball" styles the column color comes from
                            // styleColor, otherwise from background. It is set only when that
                            // value is non-empty and holds a single color; Color.parseColor throws
                            // IllegalArgumentException on a malformed value, and nothing here
                            // catches it.
                            if ("border".equals(styles[0].style.toLowerCase()) || "ball".equals(styles[0].style.toLowerCase())) {
                                if (!TextUtils.isEmpty(styles[0].styleColor) && !styles[0].styleColor.contains(",")) {
                                    trendData.color = Color.parseColor(styles[0].styleColor);
                                }
                            } else if (!TextUtils.isEmpty(styles[0].background) && !styles[0].background.contains(",")) {
                                trendData.color = Color.parseColor(styles[0].background);
                            }

                            column.columnData = trendData;

                            // 0: 未定, 1: 每行恰有一个选中格, -1: 否
                            int hasBorder = 0;
                            // One slot per row holding the column index of the last cell whose
                            // flag is non-zero. Rows with no such cell keep 0.
                            int border_position[][] = new int[pr.length()][1];

                            // A 1 marks a cell whose second value is exactly "1". Rows take their
                            // own lengths, so the grid can be ragged until empty rows are padded
                            // below.
                            int border_compute_pr[][] = new int[pr.length()][];
                            int maxRowLength = 0;

                            for (int x = 0; x < pr.length(); x++) {
                                JSONArray content = pr.optJSONArray(x);
                                LineText lineText = new LineText();
                                trendData.addRow(lineText);
                                if (content != null && content.length() > 0) {
                                    // A row with a single cell replaces styles with the one
                                    // unsplit trendStyle. The replacement lasts for every later
                                    // row of this column, not just this one.
                                    if (content.length() == 1) {
                                        styles = new TrendStyle[1];
                                        styles[0] = trendStyle;
                                    }

                                    int count = 0;
                                    border_compute_pr[x] = new int[content.length()];
                                    maxRowLength = Math.max(maxRowLength, content.length());
                                    for (int y = 0; y < content.length(); y++) {
                                        JSONArray contentCellData = content.optJSONArray(y);
                                        if (contentCellData != null && contentCellData.length() > 0) {
                                            TrendStyle trend_xh_style = null;
                                            // With several styles, cell y uses styles[y], clamped
                                            // to the last style. Two styles and five cells give
                                            // cells 2 to 4 styles[1].
                                            if (styles.length == 1) {
                                                trend_xh_style = styles[0];
                                            } else {
                                                trend_xh_style = styles[y < styles.length ? y : styles.length - 1];
                                            }
                                            TrendBlockCell cellCotnent = TrendBlockCell.create(contentCellData.optString(0), contentCellData.optString(1), trend_xh_style);
                                            if (cellCotnent.hasNonZeroFlag()) {
                                                border_position[x][0] = y;
                                            }
                                            // count holds the number of cells in this row whose
                                            // flag is exactly "1". The border decision below needs
                                            // it to be exactly 1.
                                            if (!TextUtils.isEmpty(cellCotnent.flag) && cellCotnent.flag.equals("1")) {
                                                count++;
                                            }
                                            if ("1".equals(contentCellData.optString(1))) {
                                                border_compute_pr[x][y] = 1;
                                            }
                                            lineText.addCell(cellCotnent);
                                        }
                                    }
                                    // hasBorder stays 1 only while every non-empty row has exactly
                                    // one "1" flag and the style is ball or border or has a
                                    // background. Once one row fails, the >= 0 guard keeps it at
                                    // -1 for good, so row counts 1,1,2 end at -1. Empty rows do
                                    // not change it.
                                    if (count == 1 && ("ball".equals(styles[0].style.toLowerCase()) || "border".equals(styles[0].style.toLowerCase()) || (!TextUtils.isEmpty(styles[0].background)))) {
                                        if (hasBorder >= 0) {
                                            hasBorder = 1;
                                        }
                                    } else {
                                        hasBorder = -1;
                                    }
                                }
                            }

                            // Rows that were empty get a zero row as wide as the widest row, so
                            // they hold no marks and the run checks below can index them.
                            for (int x = 0; x < border_compute_pr.length; x++) {
                                if (border_compute_pr[x] == null) {
                                    border_compute_pr[x] = new int[maxRowLength];
                                }
                            }

                            // The per-row marker positions are exposed only when every row
                            // qualified for a border.
                            if (hasBorder == 1) {
                                trendData.bordered = true;
                                trendData.markers = border_position;
                            }

                            AppPrefs prefs = AppPrefs.instance;
                            // 标记横、竖、斜方向连续三个选中的格子
                            if (column.isOpened() && (prefs.preferences.getBoolean("trend__showN", LayoutConfig.getInstance().showDivider))) {
                                for (int x = 0; x < border_compute_pr.length; x++) {
                                    for (int y = 0; y < border_compute_pr[x].length; y++) {
                                        boolean computeKilled = false;
                                        // Each of the twelve checks covers one position a cell can
                                        // hold in a run of three 1s: end, start or middle of a
                                        // horizontal, vertical, diagonal or anti-diagonal run.
                                        // With 1s at y=3,4,5 in one row, y=5 matches this check,
                                        // y=3 the next one and y=4 the third, so all three cells
                                        // get marked.
                                        if (x >= 0 && y >= 0 && y >= 2 && y < border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x][y - 1] == 1 && border_compute_pr[x][y - 2] == 1) {
                                            computeKilled = true;
                                        }

                                        if (x >= 0 && y >= 0 && y + 2 < border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x][y + 1] == 1 && border_compute_pr[x][y + 2] == 1) {
                                            computeKilled = true;
                                        }

                                        if (x >= 0 && y >= 1 && y + 1 < border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x][y - 1] == 1 && border_compute_pr[x][y + 1] == 1) {
                                            computeKilled = true;
                                        }
                                        // The next three checks cover vertical runs: the cell
                                        // ends, sits in the middle of, or starts three 1s in the
                                        // same column across consecutive rows.
                                        if (x >= 2 && y >= 0 && y + 1 <= border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x - 1][y] == 1 && border_compute_pr[x - 2][y] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 1 && y >= 0 && x + 1 + 1 <= border_compute_pr.length && border_compute_pr[x][y] == 1 && border_compute_pr[x - 1][y] == 1 && border_compute_pr[x + 1][y] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 0 && y >= 0 && x + 2 + 1 <= border_compute_pr.length && border_compute_pr[x][y] == 1 && border_compute_pr[x + 1][y] == 1 && border_compute_pr[x + 2][y] == 1) {
                                            computeKilled = true;
                                        }
                                        // The next three checks cover down-right diagonals, where
                                        // x and y both change by one per step, with the cell at
                                        // the end, middle or start.
                                        if (x >= 2 && y >= 2 && x + 1 <= border_compute_pr.length && y + 1 <= border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x - 1][y - 1] == 1 && border_compute_pr[x - 2][y - 2] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 1 && y >= 1 && x + 1 + 1 <= border_compute_pr.length && y + 1 + 1 <= border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x - 1][y - 1] == 1 && border_compute_pr[x + 1][y + 1] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 0 && y >= 0 && x + 2 + 1 <= border_compute_pr.length && y + 2 + 1 <= border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x + 1][y + 1] == 1 && border_compute_pr[x + 2][y + 2] == 1) {
                                            computeKilled = true;
                                        }
                                        // The last three checks cover anti-diagonals, where x
                                        // rises as y falls, again with the cell at each of the
                                        // three positions.
                                        if (x >= 2 && y >= 0 && y + 2 + 1 <= border_compute_pr[x].length && border_compute_pr[x][y] == 1 && border_compute_pr[x - 1][y + 1] == 1 && border_compute_pr[x - 2][y + 2] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 1 && y >= 1 && y + 1 < border_compute_pr[x].length && x + 1 + 1 <= border_compute_pr.length && border_compute_pr[x][y] == 1 && border_compute_pr[x + 1][y - 1] == 1 && border_compute_pr[x - 1][y + 1] == 1) {
                                            computeKilled = true;
                                        }
                                        if (x >= 0 && y >= 2 && x + 2 + 1 <= border_compute_pr.length && border_compute_pr[x][y] == 1 && border_compute_pr[x + 1][y - 1] == 1 && border_compute_pr[x + 2][y - 2] == 1) {
                                            computeKilled = true;
                                        }

                                        // A marked cell gets a new TrendStyle built from its own,
                                        // with styleColor replaced. The existing style object is
                                        // not edited because cells of one column reuse the same
                                        // entries of styles.
                                        if (computeKilled) {
                                            TrendBlockCell cellText = (TrendBlockCell) ((LineText) trendData.rows.get(x)).cells.get(y);
                                            TrendStyle cellStyle = cellText.config;
                                            cellStyle = new TrendStyle(cellStyle);
                                            cellStyle.styleColor = "#7A090D";
                                            cellText.config = cellStyle;
                                        }
                                    }
                                }

                            }

                            // Summary and statistics rows are added only for the chart whose title
                            // equals this literal; for other titles the column holds only its data
                            // rows.
                            if ("基本走势".equals(chart.subtitle)) {
                                TrajectoryPoints childs = chart.header;
                                // The chart is highlighted when there are at least two header
                                // spans and the second ends no more than two columns after the
                                // first. For ends 9 and 11 the difference is 2, so it is
                                // highlighted. selectedIndex then comes from the
                                // "trend_divide_amount" preference, default 0.
                                if (childs != null && childs.points.size() >= 2) {
                                    ColumnSpan numericSection = (ColumnSpan) chart.header.points.get(0);
                                    ColumnSpan computerSection = (ColumnSpan) chart.header.points.get(1);
                                    if (computerSection.end - numericSection.end <= 2) {
                                        chart.highlighted = true;
                                        LayoutConfig layoutConfig = LayoutConfig.instance;
                                        chart.selectedIndex = prefs.preferences.getInt("trend_divide_amount", 0);
                                    }
                                }
                                // Header-label summary rows depend on the "trend_show_numsbar"
                                // preference, defaulting to LayoutConfig's showBorder, and are
                                // skipped for one specific package name.
                                boolean isComputerShow = prefs.preferences.getBoolean("trend_show_numsbar", LayoutConfig.getInstance().showBorder);
                                ArrayList<LineText> lineTexts = trendData.rows;
                                int lastItem = 0;
                                if (isComputerShow && (!SysInfo.packageName.equals("com.pelmebex.n11x5"))) {
                                    // lastItem is the row count before any summary row is added,
                                    // so the added rows get consecutive rowIndex values starting
                                    // right after the data rows.
                                    lastItem = lineTexts.size();
                                    // Column 0 gets TrendFragment.pageState single-cell label rows
                                    // and is forced to state "1", so it always shows as opened.
                                    if (i == 0) {
                                        for (int j = 0; j < TrendFragment.pageState; j++) {
                                            LineText lineText = new LineText();
                                            TrendBlockCell block = TrendBlockCell.create("\u3289\u9009\u53f7\u3280", "1", new TrendStyle("", "#ffffff", "", "#b4b4b4"));
                                            block.rowIndex = lastItem + j;
                                            lineText.addCell(block);
                                            trendData.addRow(lineText);
                                            lineText.selectable = true;
                                            lineText.summary = true;
                                            column.state = "1";
                                        }
                                    } else {
                                        // An opened column gets pageState rows with one cell per
                                        // cell of its first row, each labeled from header.items[j]
                                        // and styled from the first cell's style with fixed
                                        // colors. header.items must therefore hold at least that
                                        // many labels. Nothing is added when the first row has one
                                        // cell or fewer.
                                        if (column.isOpened()) {
                                            for (int h = 0; h < TrendFragment.pageState; h++) {
                                                if (lineTexts.size() > 0 && ((LineText) lineTexts.get(0)).cells.size() > 1) {
                                                    int columnCount = ((LineText) lineTexts.get(0)).cells.size();
                                                    LineText lineText = new LineText();
                                                    lineText.summary = true;
                                                    TrendStyle trendStyle1 = ((TrendBlockCell) ((LineText) lineTexts.get(0)).cells.get(0)).config;
                                                    String computerStyle1 = trendStyle1.style;
                                                    String user_color = trendStyle1.styleColor;
                                                    TrendStyle computerstyle = new TrendStyle(computerStyle1, "#ffffff", user_color, "#b4b4b4", 0);
                                                    for (int j = 0; j < columnCount; j++) {
                                                        String subtitle = column.header.items[j];
                                                        TrendStyle s = new TrendStyle(computerstyle);
                                                        TrendBlockCell block = new TrendBlockCell();
                                                        block.config = s;
                                                        block.text = subtitle;
                                                        block.flag = "0";
                                                        block.cellStyle = delegate;
                                                        block.rowIndex = lastItem + h;
                                                        lineText.addCell(block);
                                                        lineText.selectable = true;
                                                    }
                                                    trendData.addRow(lineText);
                                                }
                                            }
                                        } else {
                                            // A closed column gets pageState blank, non-selectable
                                            // single-cell rows, so its row count still matches
                                            // column 0's label rows.
                                            for (int h = 0; h < TrendFragment.pageState; h++) {
                                                LineText lineText = new LineText();
                                                lineText.summary = true;
                                                lineText.selectable = false;
                                                TrendStyle summaryStyle = new TrendStyle("", "#ffffff", "", "#b4b4b4");
                                                TrendBlockCell block = TrendBlockCell.create("", "1", summaryStyle);
                                                lineText.addCell(block);
                                                trendData.addRow(lineText);
                                            }
                                        }


                                    }
                                }

                                // Statistics rows depend on the "trend_show_datastatistics"
                                // preference, defaulting to LayoutConfig's showTitle. Column 0
                                // gets four label rows, and every other column gets four computed
                                // rows in the same order and colors.
                                boolean isdata = prefs.preferences.getBoolean("trend_show_datastatistics", LayoutConfig.getInstance().showTitle);
                                if (isdata) {
                                    if (i == 0) {
                                        LineText lineData = new LineText();
                                        lineData.addCell(TrendBlockCell.create("出现次数", "1", new TrendStyle("", "#ac5fa0", "", "")));
                                        trendData.addRow(lineData);

                                        lineData = new LineText();
                                        lineData.addCell(TrendBlockCell.create("平均遗漏", "1", new TrendStyle("", "#596fb6", "", "")));
                                        trendData.addRow(lineData);

                                        lineData = new LineText();
                                        lineData.addCell(TrendBlockCell.create("最大遗漏", "1", new TrendStyle("", "#9a6d33", "", "")));
                                        trendData.addRow(lineData);

                                        lineData = new LineText();
                                        lineData.addCell(TrendBlockCell.create("最大连出", "1", new TrendStyle("", "#47965a", "", "")));
                                        trendData.addRow(lineData);

                                    } else {
                                        // lastItem is read again here, so it now also counts any
                                        // summary rows added just above.
                                        lastItem = lineTexts.size();
                                        int firstRowCellCount = ((LineText) lineTexts.get(0)).cells.size();
                                        if (lastItem > 0 && ((LineText) lineTexts.get(0)).cells.size() > 1) {
                                            int columnCount = ((LineText) lineTexts.get(0)).cells.size();
                                            // Four statistics rows, one per h: 0 occurrence count,
                                            // 1 average omission, 2 maximum omission, 3 longest
                                            // consecutive run. Each holds one value per column
                                            // cell.
                                            for (int h = 0; h < 4; h++) {
                                                LineText lineData = new LineText();
                                                String computerStyle = ((TrendBlockCell) ((LineText) lineTexts.get(0)).cells.get(0)).config.style;
                                                TrendStyle cstyle = null;
                                                for (int j = 0; j < columnCount; j++) {
                                                    int averageLoss = 0; //最大连出
                                                    int averageLossCount = 0;//当前连出
                                                    int outputNumData = 0;//出现次数
                                                    int averageLossSum = 0; //遗漏总和
                                                    int maxAverageData = 0;//最大遗漏
                                                    // Only non-summary rows are counted, and every one
                                                    // of them must have at least columnCount cells. A
                                                    // cell with a non-zero flag counts an occurrence and
                                                    // extends the current run; any other cell ends the
                                                    // run. Flags hit, miss, hit, hit give 3 occurrences
                                                    // and a longest run of 2.
                                                    for (int e = 0; e < lineTexts.size(); e++) {
                                                        //不是汇总结果才统计
                                                        LineText lineText = (LineText) lineTexts.get(e);
                                                        if (!lineText.summary) {
                                                            TrendBlockCell trendBlockCell = (TrendBlockCell) lineText.cells.get(j);
                                                            if (trendBlockCell.hasNonZeroFlag()) {
                                                                outputNumData++;
                                                                averageLossCount++;
                                                            } else {
                                                                averageLoss = Math.max(averageLossCount, averageLoss);
                                                                averageLossCount = 0;
                                                            }
                                                            if (trendBlockCell.hasZeroFlag()) { //累计遗漏值
                                                                // A zero-flag cell's text is its omission count,
                                                                // parsed with Integer.parseInt, which throws
                                                                // NumberFormatException on non-numeric text.
                                                                averageLossSum += Integer.parseInt(trendBlockCell.text);
                                                            }
                                                            if (trendBlockCell.hasZeroFlag() && !trendBlockCell.selectedState) {
                                                                maxAverageData = Math.max(maxAverageData, Integer.parseInt(trendBlockCell.text));
                                                                trendBlockCell.selectedState = false;
                                                            }
                                                        }
                                                    }
                                                    // The run still open after the last row is included,
                                                    // so a column ending on a streak reports it.
                                                    averageLoss = Math.max(averageLossCount, averageLoss);
                                                    String strData = "";
                                                    switch (h) {
                                                        case 0: {
                                                            strData = String.valueOf(outputNumData);
                                                            cstyle = new TrendStyle(computerStyle, "#ac5fa0", "", "", 0);
                                                            break;
                                                        }
                                                        case 1: {
                                                            // Integer division truncates: an omission sum of 17
                                                            // over lastItem 5 gives 3. lastItem counts every row
                                                            // present at that point, summary rows included.
                                                            strData = String.valueOf(averageLossSum / lastItem); //遗漏总和/行数
                                                            cstyle = new TrendStyle(computerStyle, "#596fb6", "", "", 0);
                                                            break;
                                                        }
                                                        case 2: {
                                                            strData = String.valueOf(maxAverageData);
                                                            cstyle = new TrendStyle(computerStyle, "#9a6d33", "", "", 0);
                                                            break;
                                                        }
                                                        case 3: {
                                                            strData = String.valueOf(averageLoss);
                                                            cstyle = new TrendStyle(computerStyle, "#47965a", "", "", 0);
                                                            break;
                                                        }
                                                    }
                                                    // Summary cells carry flag "0" and are marked
                                                    // highlighted and selected, which sets them apart
                                                    // from the data cells above.
                                                    TrendBlockCell summaryBlock = TrendBlockCell.create(strData, "0", cstyle);
                                                    summaryBlock.highlighted = true;
                                                    summaryBlock.selectedState = true;
                                                    lineData.addCell(summaryBlock);
                                                }
                                                trendData.addRow(lineData);
                                            }
                                        } else {
                                            // When the first row has at most one cell, four blank
                                            // rows stand in for the statistics, so this column's
                                            // row count still matches column 0.
                                            LineText lineData = new LineText();
                                            lineData.addCell(TrendBlockCell.create("", "0", new TrendStyle("", "#ac5fa0", "", "")));
                                            trendData.addRow(lineData);

                                            lineData = new LineText();
                                            lineData.addCell(TrendBlockCell.create("", "0", new TrendStyle("", "#596fb6", "", "")));
                                            trendData.addRow(lineData);

                                            lineData = new LineText();
                                            lineData.addCell(TrendBlockCell.create("", "0", new TrendStyle("", "#9a6d33", "", "")));
                                            trendData.addRow(lineData);

                                            lineData = new LineText();
                                            lineData.addCell(TrendBlockCell.create("", "0", new TrendStyle("", "#47965a", "", "")));
                                            trendData.addRow(lineData);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return chart;
    }

    /**
     * Returns an empty list when "data" is missing or empty, and otherwise one StringPair per
     * entry in array order.
     */
    public static ArrayList parseKeyNameList(JSONObject object) {
        ArrayList list = new ArrayList();
        JSONArray lotterys = object.optJSONArray("data");
        if (lotterys != null && lotterys.length() > 0) {
            for (int i = 0; i < lotterys.length(); i++) {
                JSONObject lo = lotterys.optJSONObject(i);
                StringPair country_lottery = new StringPair();
                String code = lo.optString("key");
                String name = lo.optString("name");
                // The fields are crossed: the lottery's "key" goes into value and its display
                // "name" into key.
                country_lottery.value = code;
                country_lottery.key = name;
                list.add(country_lottery);
            }

        }

        return list;
    }

    public static AmountStats parseAmountStats(JSONObject json) {
        AmountStats stats = new AmountStats();

        String msg = json.optString("msg");

        // Without a "data" object, the stats come back exactly as AmountStats starts.
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return stats;
        }
        AmountStats.AmountDetail detail = stats.detail;
        // amount, state and days fall back to 0 when absent or not numeric.
        detail.amount = data.optInt("amount");
        detail.state = data.optInt("state");
        detail.days = data.optInt("days");
        String amount_bef = data.optString("amount_bef");
        String video_state = data.optString("video_state");
        JSONArray weekly = data.optJSONArray("amount_weekly");
        if (weekly != null) {
            for (int i = 0; i < weekly.length(); i++) {
                // Each weekly value is appended in array order; a non-numeric entry becomes 0
                // rather than being skipped.
                int j = weekly.optInt(i);
                detail.weeklyAmounts.add(j);
            }
        }
        return stats;
    }

    /**
     * Builds a table of one WinWhere per prize level, each holding one detail per province entry
     * in "data". Two levels and three provinces give two WinWhere objects with three details each.
     * Every detail is a fresh object, so the same province row repeats under each level.
     */
    public static final ArrayList<WinWhere> parseWinWhereList(JSONObject obj, ArrayList<PrizeLevel> items)
            throws JSONException {
        JSONArray array = obj.optJSONArray("data");

        int exprArray = array.length();
        ArrayList results = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            WinWhere tmp = new WinWhere();
            PrizeLevel local = (PrizeLevel) items.get(i);
            tmp.name = local.name;
            String info = local.key;
            ArrayList wheres = new ArrayList();
            for (int j = 0; j < exprArray; j++) {
                JSONObject object = array.getJSONObject(j);

                WinWhere.WinWhereDetail type = new WinWhere.WinWhereDetail();
                type.province = object.optString("province");
                type.sale = object.optLong("sale");
                type.id = object.optInt("id");
                // The prize amount is read from the field named by the level's key, so each level
                // picks its own column out of the shared province rows. A missing field gives 0.
                type.prize = object.optLong(info);
                wheres.add(type);
            }

            tmp.details = wheres;
            results.add(tmp);
        }

        return results;
    }
}
