/*
 * Models a saved filter: its name, key, title, exclude flag, lottery key, position and a list of
 * FilterConditionContent conditions. It travels through a Parcel, using
 * FilterConditionEntryCreator as the reader, and the condition list also converts to and from a
 * JSON array through toJson and fromJson. Those two are not exact inverses for empty data lists.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterConditionEntry implements Parcelable {

    public static final Creator<FilterConditionEntry> CREATOR = new FilterConditionEntryCreator();
    public String filterName; //过滤条件名称
    public String filterKey; // 过滤条件key
    public String saveTitle; //保存的标题
    public int isExclude; //是否排除
    public ArrayList filterConditions; //选中过滤条件
    public long createTime; //创建的时间
    public String lotteryKey; //彩种key
    /**
     * Written first in the parcel although it is declared late; FilterConditionEntryCreator reads
     * it first too.
     */
    public int beforeShrink; //收缩前
    public int position; //标记是位置几

    public FilterConditionEntry() {
    }

    public static class FilterConditionContent implements Parcelable {
        /**
         * 条件内容
         */
        public String key; //条件key
        public String name; //所属过滤条件name
        /**
         * Holds strings. writeStringList writes it, and fromJson fills it with optString values.
         */
        public ArrayList data; //过滤条件value

        public static final Creator<FilterConditionContent> CREATOR = new FilterConditionContentCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final String toString() {
            return "FilterConditionContent{" +
                    "key='" + key + '\'' +
                    ", name='" + name + '\'' +
                    ", data=" + data +
                    '}';
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
            // A null data list is written as length -1; the creator still hands back an empty
            // list.
            dest.writeStringList(data);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves out beforeShrink.
     */
    @Override
    public final String toString() {
        return "FilterConditionEntry{" +
                "filterName='" + filterName + '\'' +
                ", filterKey='" + filterKey + '\'' +
                ", saveTitle='" + saveTitle + '\'' +
                ", isExclude=" + isExclude +
                ", createTime=" + createTime +
                ", lotteryKey='" + lotteryKey + '\'' +
                ", position=" + position +
                ", filterConditions=" + filterConditions +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order: beforeShrink, filterName, filterKey, saveTitle, isExclude, createTime,
        // lotteryKey, position, conditions. FilterConditionEntryCreator must read the same
        // sequence.
        dest.writeInt(beforeShrink);
        dest.writeString(filterName);
        dest.writeString(filterKey);
        dest.writeString(saveTitle);
        dest.writeInt(isExclude);
        dest.writeLong(createTime);
        dest.writeString(lotteryKey);
        dest.writeInt(position);
        // Elements must be FilterConditionContent so the creator's typed read rebuilds them.
        dest.writeTypedList(filterConditions);
    }

    /**
     * Parses JSON array text into conditions. It throws JSONException when the text is not an
     * array or when an element is not an object.
     */
    public static ArrayList<FilterConditionContent> fromJson(String condition) throws JSONException {
        ArrayList<FilterConditionContent> list = new ArrayList<>();
        JSONArray contentArray = new JSONArray(condition);
        for (int i = 0; i < contentArray.length(); i++) {
            JSONObject contentObject = contentArray.getJSONObject(i);
            if (contentObject != null) {
                FilterConditionContent item = new FilterConditionContent();
                item.name = contentObject.optString("name");
                item.key = contentObject.optString("key");

                JSONArray dataArray = contentObject.optJSONArray("data");
                // data stays null when "data" is missing or empty, so [] and a missing key give
                // the same result.
                if (dataArray != null && dataArray.length() > 0) {
                    ArrayList dataList = new ArrayList();
                    for (int j = 0; j < dataArray.length(); j++) {
                        // optString turns non-string values into text; for example [1,2] becomes
                        // "1","2".
                        dataList.add(dataArray.optString(j));
                    }
                    item.data = dataList;
                }

                list.add(item);
            }
        }
        return list;
    }

    /**
     * Returns "" when filterConditions is null and "[]" when the list is empty, so callers see two
     * different results for no conditions.
     */
    public final String toJson() throws JSONException {
        if (filterConditions == null) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < filterConditions.size(); i++) {
            // Any element that is not a FilterConditionContent causes a ClassCastException here.
            FilterConditionContent item = (FilterConditionContent) filterConditions.get(i);
            JSONObject dataObject = new JSONObject();
            dataObject.put("key", item.key);
            dataObject.put("name", item.name);
            // The "data" key is left out when data is null or empty, and fromJson then reads it
            // back as null.
            if (item.data != null && item.data.size() > 0) {
                JSONArray array = new JSONArray();
                for (int j = 0; j < item.data.size(); j++) {
                    array.put(item.data.get(j));
                }
                dataObject.put("data", array);
            }
            jsonArray.put(dataObject);
        }

        return jsonArray.toString();
    }
}
