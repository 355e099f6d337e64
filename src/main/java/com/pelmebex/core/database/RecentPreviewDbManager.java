/*
 * Keeps a list of recently previewed users in tb_recentpreview, one row per masteruser_id and at
 * most 100 rows. queryAll reads every row into DataBean objects, sorted by the date column
 * descending. upsert either refreshes the date of a known user or inserts a new one. When the list
 * is full, it first evicts the row that sorts last.
 */
package com.pelmebex.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import unnamed.DataBean;

public class RecentPreviewDbManager {

	public final SQLiteDatabase mDBConn;

	public RecentPreviewDbManager(Context context) {
		RecentPreviewDbHelper dbHelper = new RecentPreviewDbHelper(context);
		// upsert also writes through this connection; getReadableDatabase returns the same
		// writable database as getWritableDatabase unless the file can only be opened read-only.
		mDBConn = dbHelper.getReadableDatabase();
	}

	public final ArrayList<DataBean> queryAll() {
		Cursor cursor = mDBConn
				.rawQuery(
						"select * from tb_recentpreview order by date desc",
						null);
		ArrayList<DataBean> recentlists = new ArrayList<DataBean>();
		// date is a VARCHAR column, so rows are ordered by text.
		while (cursor.moveToNext()) {
			DataBean rec = new DataBean();
			int _id = cursor.getInt(cursor.getColumnIndex("masteruser_id"));
			String masterUserName = cursor.getString(cursor
					.getColumnIndex("masterusername"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			// type holds the lottery key (url), date the time stamp (code), avatarURl the icon and
			// predictId the description.
			String avatarUrl = cursor.getString(cursor.getColumnIndex("avatarURl"));
			String predictId = cursor.getString(cursor.getColumnIndex("predictId"));
			rec.code = date;
			rec.index = _id;
			rec.name = masterUserName;
			rec.url = type;
			rec.icon = avatarUrl;
			rec.description = predictId;
			recentlists.add(rec);
		}
		cursor.close();
		return recentlists;
	}

	/**
	 * 已存在则更新日期，否则插入（最多保留100条，超出时删除最早的一条）
	 *
	 * @param masterUser
	 */

	public final void upsert(DataBean masterUser) {
		Cursor c = mDBConn
				.rawQuery(
						"select * from tb_recentpreview where masteruser_id=?",
						new String[] { String.valueOf(masterUser.index) });
		boolean isExits = false;
		// masteruser_id is the primary key, so at most one row can set the flag.
		while (c.moveToNext()) {
			isExits = true;
		}
		c.close();

		if (isExits) {
			ContentValues values = new ContentValues();
			values.put("date", masterUser.code);
			// Only the date is refreshed; name, type, icon and description keep their stored
			// values.
			mDBConn.update(
							"tb_recentpreview",
							values,
							"masteruser_id=?",
							new String[] { masterUser.index + "" });

		} else {
			ArrayList<DataBean> lisDatas = queryAll();
			// queryAll loads every row just to count them; at 100 or more one row is removed
			// first, so a table of 100 stays at 100 after the insert.
			if (lisDatas.size() >= 100) {
				// 删除最后一条
				Cursor cursor = mDBConn.rawQuery(
						"select * from tb_recentpreview order by date desc",
						null);
				// In descending date order the last row has the lowest date text; only its
				// masteruser_id is used by the delete below.
				cursor.moveToLast();
				DataBean rec = new DataBean();
				int _id = cursor.getInt(cursor
						.getColumnIndex("masteruser_id"));
				String masterUserName = cursor.getString(cursor
						.getColumnIndex("masterusername"));
				String type = cursor
						.getString(cursor.getColumnIndex("type"));
				String date = cursor.getString(cursor
						.getColumnIndex("date"));
				String avatarUrl = cursor.getString(cursor
						.getColumnIndex("avatarURl"));
				String predictId = cursor.getString(cursor
						.getColumnIndex("predictId"));
				rec.code = date;
				rec.index = _id;
				rec.name = masterUserName;
				rec.url = type;
				rec.icon = avatarUrl;
				rec.description = predictId;
				cursor.close();
				mDBConn.delete("tb_recentpreview",
						"masteruser_id=?",
						new String[] { "" + rec.index });
			}
			mDBConn.beginTransaction();
			try {
				// Values follow the table's column order of masteruser_id, masterusername, type,
				// date, avatarURl and predictId, taken from index, name, url, code, icon and
				// description.
				mDBConn.execSQL("INSERT INTO tb_recentpreview VALUES(?, ?, ?, ?, ?,?)",
						new Object[] { masterUser.index,
								masterUser.name,
								masterUser.url,
								masterUser.code,
								masterUser.icon,masterUser.description});
				mDBConn.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mDBConn.endTransaction();
			}
		}

	}

}
