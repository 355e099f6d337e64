/*
 * Opens db_lottery_nums.db at schema version 1 and creates the lottery_nums table on first open.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 开奖号码数据库帮助类
 */
public class LotteryNumsDbHelper extends SQLiteOpenHelper {

	public LotteryNumsDbHelper(Context context) {
		super(context, "db_lottery_nums.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; the other columns are
        // VARCHAR with no constraints.
        db.execSQL("CREATE TABLE IF NOT EXISTS " +
                "lottery_nums (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "lotterykey VARCHAR, " +
                "issue VARCHAR, " +
                "date VARCHAR, " +
                "nums VARCHAR, " +
                "other VARCHAR)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
