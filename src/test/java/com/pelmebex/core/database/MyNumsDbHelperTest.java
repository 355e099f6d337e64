/*
 * Creates db_mynums.db at the app's database path with the version-1 mynums schema and one saved
 * row, then opens it through MyNumsDbHelper. The helper's upgrade path must add islong and isopen,
 * keep the row and raise the version to 2.
 */
package com.pelmebex.core.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A version-1 my-numbers database gains islong and isopen on opening, and its saved rows stay. */
@RunWith(RobolectricTestRunner.class)
public class MyNumsDbHelperTest {
    @Test
    public void versionOneDatabaseIsUpgradedKeepingItsNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db_mynums.db"), null);
        old.execSQL("CREATE TABLE mynums (_id INTEGER PRIMARY KEY AUTOINCREMENT, lotterykey VARCHAR, issue VARCHAR,"
                + " date VARCHAR, numstype INTEGER, nums VARCHAR, createtime VARCHAR, times INTEGER, hits VARCHAR,"
                + " filters VARCHAR, other VARCHAR)");
        old.execSQL("INSERT INTO mynums (lotterykey, issue, nums) VALUES ('shuangseqiu', '2025001', '01,02,03,04,05,06+07')");
        // With the default version 0 the helper would treat the file as new and take its create
        // path instead of the upgrade.
        old.setVersion(1);
        // Closed so the helper opens the file afresh rather than sharing this handle.
        old.close();

        SQLiteDatabase db = new MyNumsDbHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT nums, islong, isopen FROM mynums", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("01,02,03,04,05,06+07", cursor.getString(0));
        // getInt gives 0 for both a 0 and a NULL, so these two checks hold whether the upgrade
        // sets a default or leaves the new columns empty.
        assertEquals(0, cursor.getInt(1));
        assertEquals(0, cursor.getInt(2));
        cursor.close();
        assertEquals(2, db.getVersion());
        db.close();
    }
}
