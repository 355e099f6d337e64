/*
 * Turns a JSONObject reply into one of two result objects, picked by the kind byte fixed at
 * construction. A converter map, either passed in or filled through registerConverter, is handed
 * to JsonReplyParsers when predictions are parsed. In the other result it serves as the lookup for
 * each category by name. Sections of the default result are read only when their key is present.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser
        implements ResponseParser {
    public static final MultiClassKey primitiveKey = new MultiClassKey();
    public static final MultiClassKey objectKey = new MultiClassKey();
    public final HashMap converters;

    public final byte kind;

    /**
     * Either way, the parser starts with an empty converter map.
     */
    public JsonResponseParser(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.converters = new HashMap();
                break;
            }
            default: {
                this.converters = new HashMap();
                break;
            }
        }
    }

    /**
     * Stores the converter under a MultiClassKey built from both classes.
     */
    public void registerConverter(Class primaryClass, Class secondaryClass, com.bumptech.glide.provider.DataLoadProvider converter) {
        MultiClassKey key = new MultiClassKey(primaryClass, secondaryClass);
        this.converters.put(key, converter);
    }

    @Override
    public Object parse(Object input) throws JSONException {
        HashMap converters;
        // Kind 2 builds a FlagList, and every other kind builds a PendingQueues.
        switch (kind) {
            case 2: {
                // Input must be a JSONObject, or the cast throws ClassCastException.
                JSONObject jsonObject = (JSONObject) input;
                converters = this.converters;
                FlagList list = new FlagList();
                // The presence of is_paid decides the branch: with it the list is marked disabled;
                // without it, the list is enabled and filled from data.
                if (jsonObject.has("is_paid")) {
                    list.enabled = false;
                    jsonObject.optDouble("price", 0.0D);
                    jsonObject.optString("is_paid").equals("1");
                    jsonObject.optString("can_use_exchange_code").equals("1");
                    jsonObject.optInt("remain_exchange_code", 0);
                    JSONObject s = jsonObject.optJSONObject("balance");
                    s.optDouble("caibi", 0.0D);
                } else {
                    list.enabled = true;
                    jsonObject.optString("issue");
                    jsonObject.optString("number", "");
                    jsonObject.optString("next", (String) null);
                    jsonObject.optString("previous", (String) null);
                    // getJSONArray throws JSONException when data is missing or not an array, so
                    // data is required in this branch.
                    JSONArray array = jsonObject.getJSONArray("data");
                    int imageCount = array.length();
                    for (int i = 0; i < imageCount; ++i) {
                        JSONObject item = array.getJSONObject(i);
                        // Each element of data becomes one OrderDetail, in array order, parsed
                        // with the shared converter map.
                        OrderDetail prediction = JsonReplyParsers.parsePrediction(item, converters);
                        list.items.add(prediction);
                    }
                }

                return list;
            }
            default: {
                JSONObject jsonObject = (JSONObject) input;
                converters = this.converters;
                PendingQueues list = new PendingQueues();
                if (jsonObject.has("ad_images")) {
                    JSONArray array = jsonObject.optJSONArray("ad_images");
                    // optJSONArray returns null when the value is not an array, so that case is
                    // skipped rather than thrown.
                    if (array != null) {
                        int imageCount = array.length();
                        for (int i = 0; i < imageCount; ++i) {
                            list.firstList.add(array.getString(i));
                        }
                    }
                }
                if (jsonObject.has("banners")) {
                    JSONArray array = jsonObject.optJSONArray("banners");
                    if (array != null) {
                        int imageCount = array.length();
                        for (int i = 0; i < imageCount; ++i) {
                            Banner banner = new Banner();
                            JSONObject item = array.getJSONObject(i);
                            banner.title = item.optString("title");
                            // The banner link comes from turn_url; missing fields become empty
                            // strings through optString.
                            banner.url = item.optString("turn_url");
                            banner.imageUrl = item.optString("imageUrl");
                            list.secondList.add(banner);
                        }
                    }
                }

                if (jsonObject.has("data")) {
                    // Unlike the earlier sections, a data value that is present but not an array
                    // throws JSONException, as do elements that are not objects or lack category.
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null) {
                        int imageCount = array.length();
                        for (int i = 0; i < imageCount; ++i) {
                            CategoryItem category = new CategoryItem();
                            JSONObject item = array.getJSONObject(i);
                            // The category string itself is the lookup key into the converter map;
                            // a missing entry yields null.
                            category.category = (NamedSortableItem) converters.get(item.getString("category"));
                            category.ranks = JsonReplyParsers.parseRankEntries(item);
                            list.thirdList.add(category);
                        }
                    }
                }

                if (jsonObject.has("prior")) {
                    JSONArray array = jsonObject.getJSONArray("prior");
                    if (array != null) {
                        RankItemList queue = new RankItemList();
                        int imageCount = array.length();
                        for (int i = 0; i < imageCount; ++i) {
                            JSONObject item = array.getJSONObject(i);
                            RankItem rank = new RankItem();
                            // Name and message fall back to fixed default text and icon to an
                            // empty string when absent.
                            rank.name = item.optString("name", "无名大神");
                            rank.icon = item.optString("icon", "");
                            rank.message = item.optString("message", "(示例推荐)");
                            queue.items.add(rank);
                        }
                        // Set whenever the key holds an array, so an empty array yields an empty
                        // RankItemList.
                        list.prior = queue;
                    }
                }

                if (jsonObject.has("latest")) {
                    JSONArray array = jsonObject.getJSONArray("latest");
                    if (array != null) {
                        RankItemList queue = new RankItemList();
                        int imageCount = array.length();
                        for (int i = 0; i < imageCount; ++i) {
                            JSONObject item = array.getJSONObject(i);
                            RankItem rank = new RankItem();
                            rank.name = item.optString("name", "无名大神");
                            rank.icon = item.optString("icon", "");
                            // A time of 0 or an absent time leaves rank.time unset.
                            long time = item.optLong("time", 0L);
                            if (time > 0L) {
                                long now = System.currentTimeMillis();
                                // Seconds are scaled to milliseconds so they can be subtracted
                                // from currentTimeMillis: with time 100 and now 160000,
                                // formatDuration receives 60000.
                                long diff = time * 1000L;
                                rank.time = TimeFormatUtils.formatDuration(now - diff);
                            }
                            queue.items.add(rank);
                        }
                        list.latest = queue;
                    }
                }

                return list;
            }
        }
    }

    /**
     * The given map is kept as the same reference, so later registerConverter calls also add to
     * the caller's map.
     */
    public JsonResponseParser(HashMap converters, byte kind) {
        this.kind = kind;
        this.converters = converters;
    }
}
