/*
 * Writes saved filter entries into the lottery_filter table and deletes them, through a writable
 * database that is opened once in the constructor and held for the object's lifetime.
 */
package com.pelmebex.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelmebex.common.model.FilterConditionEntry;

import java.util.ArrayList;

import org.json.JSONException;

public class LotteryFilterDbManager {
    public final SQLiteDatabase database;


    public LotteryFilterDbManager(Context context) {
        LotteryFilterDbHelper helper = new LotteryFilterDbHelper(context);
        database = helper.getWritableDatabase();
    }

    public final void deleteEntries(ArrayList<FilterConditionEntry> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String[] whereArgs = new String[1];
                // beforeShrink is matched against _id; a null or empty list does nothing, and each
                // entry gets its own delete call.
                whereArgs[0] = String.valueOf(data.get(i).beforeShrink);
                database.delete("lottery_filter",
                        "_id=?", whereArgs);
            }
        }
    }

    public final void insertEntry(FilterConditionEntry entry) {
        ContentValues values = new ContentValues();
        values.put("filtername", entry.filterName);
        values.put("filterkey", entry.filterKey);
        values.put("isexclude", entry.isExclude);
        values.put("createtime", entry.createTime);
        values.put("lotterykey", entry.lotteryKey);
        try {
            // content is NOT NULL, so a failed JSON conversion stores an empty string instead; _id
            // is omitted and assigned by SQLite.
            values.put("content", entry.toJson());
        } catch (JSONException e) {
            values.put("content", "");
            e.printStackTrace();
        }
        values.put("title", entry.saveTitle);
        database.insert("lottery_filter", null, values);
    }



}
