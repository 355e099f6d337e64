/*
 * Opens db_lottery_filter.db at schema version 1 and creates the lottery_filter table on first
 * open.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LotteryFilterDbHelper extends SQLiteOpenHelper {

	public LotteryFilterDbHelper(Context context) {
		super(context, "db_lottery_filter.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// _id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it; every other
		// column is NOT NULL, with isexclude and createtime defaulting to 0.
		String sql = "CREATE TABLE IF NOT EXISTS lottery_filter " +
				"(" +
		        "_id integer PRIMARY KEY NOT NULL," +
				 "filtername varchar NOT NULL," +
				 "filterkey varchar NOT NULL," +
				"isexclude integer NOT NULL DEFAULT(0)," +
				"createtime integer NOT NULL DEFAULT(0)," +
				"lotterykey varchar NOT NULL," +
				"content varchar NOT NULL," +
				"title varchar NOT NULL" +
				");";
		db.execSQL(sql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
