/*
 * Stores one filter-condition group through LotteryFilterDbManager and reads its row back with raw
 * SQL on the manager's database. The scalar columns are checked directly, and the content column
 * is parsed back into its condition list with FilterConditionEntry.fromJson. Finally the group is
 * deleted through deleteEntries, and the whole table must be empty afterwards.
 */
package com.pelmebex.core.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.pelmebex.common.model.FilterConditionEntry;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved filter conditions: a group is stored, read back with its options, and deleted by row id. */
@RunWith(RobolectricTestRunner.class)
public class LotteryFilterDbManagerTest {
    @Test
    public void savedConditionGroupReadsBackAndDeletes() throws Exception {
        LotteryFilterDbManager manager = new LotteryFilterDbManager(RuntimeEnvironment.getApplication());
        FilterConditionEntry entry = new FilterConditionEntry();
        entry.filterName = "奇偶比";
        entry.filterKey = "odd_even";
        entry.isExclude = 1;
        // The query below binds this as the text "1700000000000", so the stored column must
        // compare equal to that string.
        entry.createTime = 1700000000000L;
        entry.lotteryKey = "shuangseqiu";
        entry.saveTitle = "常用";
        FilterConditionEntry.FilterConditionContent content = new FilterConditionEntry.FilterConditionContent();
        content.key = "red_odd_even";
        content.name = "红球奇偶比";
        content.data = new ArrayList<>(Arrays.asList("3:3", "4:2"));
        entry.filterConditions = new ArrayList<>(Arrays.asList(content));
        manager.insertEntry(entry);

        Cursor cursor = manager.database.rawQuery(
                "select * from lottery_filter where lotterykey = ? and createtime = ?",
                new String[] {"shuangseqiu", "1700000000000"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("odd_even", cursor.getString(cursor.getColumnIndex("filterkey")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("isexclude")));
        assertEquals("常用", cursor.getString(cursor.getColumnIndex("title")));
        // The content column holds the conditions as JSON; comparing key and the ordered data list
        // shows the list survives the round trip.
        ArrayList<FilterConditionEntry.FilterConditionContent> read =
                FilterConditionEntry.fromJson(cursor.getString(cursor.getColumnIndex("content")));
        assertEquals("red_odd_even", read.get(0).key);
        assertEquals(Arrays.asList("3:3", "4:2"), read.get(0).data);
        // A fresh entry carrying only the row's _id in beforeShrink, so deleteEntries can find the
        // row through that field alone.
        FilterConditionEntry stored = new FilterConditionEntry();
        stored.beforeShrink = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();

        manager.deleteEntries(new ArrayList<>(Arrays.asList(stored)));
        Cursor after = manager.database.rawQuery("select * from lottery_filter", null);
        // Counting the whole table, not just the key, also shows no other row was left behind.
        assertEquals(0, after.getCount());
        after.close();
    }
}
