/*
 * Opens db_recentpreview.db at schema version 2 and defines its single tb_recentpreview table,
 * keyed by masteruser_id. A fresh install gets the table from onCreate. A version 1 database is
 * rebuilt in onUpgrade by renaming the old table, creating the new one, copying the rows and
 * dropping the renamed table.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class RecentPreviewDbHelper extends SQLiteOpenHelper {
	
	private static final String NAME = "db_recentpreview.db";

	public RecentPreviewDbHelper(Context context) {
		super(context, NAME, null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS tb_recentpreview "
				+ "(masteruser_id INTEGER PRIMARY KEY, "
				+ "masterusername VARCHAR, type VARCHAR, date VARCHAR, avatarURl VARCHAR, predictId VARCHAR )");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	      // Only the step from 1 to 2 is handled; any other version pair leaves the schema
	      // unchanged.
	      if(oldVersion == 1 && newVersion ==2){
	            try{
	                db.beginTransaction();
	                // The old table is renamed rather than dropped so its rows can be copied; the
	                // copy names five columns against SELECT *, so the old table must have exactly
	                // those five, and copied rows get a null predictId.
	                db.execSQL("ALTER TABLE tb_recentpreview RENAME TO tb_recentpreviewtemp");
	                // create newVersion table
					db.execSQL("CREATE TABLE IF NOT EXISTS tb_recentpreview "
							+ "(masteruser_id INTEGER PRIMARY KEY, "
							+ "masterusername VARCHAR, type VARCHAR, date VARCHAR, avatarURl VARCHAR, predictId VARCHAR )");
	                //copy data
	                db.execSQL("INSERT INTO tb_recentpreview (masteruser_id,masterusername,type,date,avatarURl) "
	                        + " SELECT * FROM tb_recentpreviewtemp");
	                //drop table tb_recentpreviewtemp
	                  db.execSQL("DROP TABLE IF EXISTS tb_recentpreviewtemp");
	                db.setTransactionSuccessful();
	            }catch(SQLiteException e){
	                e.printStackTrace();
	            }catch(Exception e){
	                e.printStackTrace();
	            }finally{
	                // setTransactionSuccessful runs only after all four statements succeed;
	                // otherwise endTransaction rolls everything back and the old table keeps its
	                // name.
	                db.endTransaction();
	            }
	        }
	}

}
