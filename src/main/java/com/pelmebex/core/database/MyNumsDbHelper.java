/*
 * Opens db_mynums.db at schema version 2. A fresh install gets the mynums table with all its
 * columns, and an upgrade from version 1 adds the two newer columns.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 我的号码数据库帮助类
 */
public class MyNumsDbHelper extends SQLiteOpenHelper {

	public MyNumsDbHelper(Context context) {
		super(context, "db_mynums.db", null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
        // islong and isopen here must match the ALTER statements in onUpgrade, or fresh and
        // upgraded databases would differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS mynums (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "lotterykey VARCHAR, " +
                "issue VARCHAR, " +
                "date VARCHAR, " +
                "numstype INTEGER, " +
                "nums VARCHAR, " +
                "createtime VARCHAR, " +
                "times INTEGER, " +
                "hits VARCHAR, " +
                "filters VARCHAR, " +
                "other VARCHAR," +
                "islong INTEGER default 0, " +
                "isopen INTEGER default 0)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 gets both columns with default 0, so existing rows read 0; any other old
        // version leaves the schema unchanged.
        switch (oldVersion){
            case 1:{
                String sql="ALTER TABLE mynums ADD COLUMN islong INTEGER default 0";
                db.execSQL(sql);
                sql="ALTER TABLE mynums ADD COLUMN isopen INTEGER default 0";
                db.execSQL(sql);
                return;
            }
            default:
        }
	}

}
