/*
 * Stores and reads saved lottery number records in the mynums table through a writable connection
 * opened when a manager is built. New records go through insertRecord, which asks recordExists
 * first so the same numbers are not stored twice. Records come back as TicketRecord lists from
 * queryRecords and queryByIssue. deleteRecord can also remove a lone leftover row of the same
 * issue. Each static method builds its own manager, runs a one-off pass over the data and closes
 * the connection in a finally block.
 */
package com.pelmebex.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelmebex.common.trend.TrendUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DensityUtil;
import unnamed.ListUtils;
import unnamed.LotteryType;
import unnamed.MyNumsContract;
import unnamed.TicketRecord;

public class MyNumsDbManager {

	/**
	 * Shared by every instance method; none of them closes it, so that is left to whoever built
	 * the manager.
	 */
	public final SQLiteDatabase mDBConn;

	public MyNumsDbManager(Context context) {
		MyNumsDbHelper dbHelper = new MyNumsDbHelper(context);
		mDBConn = dbHelper.getWritableDatabase();
	}

	/**
	 * Imports the numbers stored in the content provider, mapping each draw date to its issue.
	 * 
	 * @param context
	 */
	public static void importFromProvider(Context context) {
		// Maps date keys, built as year, month and day joined by dashes through
		// DensityUtil.twoDigits, to issue strings, filled from February onward.
		HashMap<String, String> t = new HashMap<String, String>();
		int year = 2014;
		int b_normal[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int count = 0;
		int Base = 2014012;
		int offset = 1;
		for (int i = 2; i <= 12; i++) {
			int day;
			int mb = b_normal[i - 1];
			for (day = 1; day <= mb; day++) {
				if (count >= 8) {
					// Trace: count is 0 on Feb 1, so the first mapped day is Feb 9 with count 8,
					// now 2 and issue 2014013, after which offset becomes 2; Feb 10 and Feb 11
					// both map to 2014014, and Feb 12 maps to 2014015.
					int now = count % 7 + 1;
					t.put(year + "-" + DensityUtil.twoDigits(i) + "-" + DensityUtil.twoDigits(day), (Base + offset) + "");
					// the issue number advances after days 2, 4 and 7 of the weekly cycle
					if (now == 2 || now == 4 || now == 7) {
						offset++;
					}
				}
				count++;
			}
		}

		MyNumsDbManager manager = new MyNumsDbManager(context);
		Cursor cursor = null;
		try {
			String[] projection = new String[] { "_id", "time", "red", "blue" };
			cursor = context.getContentResolver().query(MyNumsContract.CONTENT_URI, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {
						// nums takes the red column and the variable red takes the blue column;
						// both must be non-blank, and time must be a key in t, or the row is
						// skipped.
						String time = cursor.getString(cursor.getColumnIndex("time"));
						String nums = cursor.getString(cursor.getColumnIndex("red"));
						String red = cursor.getString(cursor.getColumnIndex("blue"));
						if (nums != null && red != null && nums.trim().length() > 0 && red.trim().length() > 0) {
							String issue = t.get(time);
							if (!TextUtils.isEmpty(issue)) {
								// Runs of spaces are cut to single spaces, then spaces become
								// commas and the second value is added after a plus, so "01  02
								// 03" with "07" becomes "01,02,03+07".
								nums = nums
										.trim()
										.replaceAll("          ", " ")
										.replaceAll("       ", " ")
										.replaceAll("      ", " ")
										.replaceAll("     ", " ")
										.replaceAll("    ", " ")
										.replaceAll("   ", " ")
										.replaceAll("  ", " ")
										.trim()
										.replaceAll(" ", ",") + "+" + red.trim();
								// The record gets id 0, the game code for LotteryType.SHUANGSEQIU
								// and the issue from t; insertRecord drops it if an equal record
								// is already stored.
								manager.insertRecord(new TicketRecord(0, TrendUtil.createGame(LotteryType.SHUANGSEQIU).code, issue, nums));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.mDBConn.close();
		}
	}

	/**
	 * 如果保存的号码中包含"&"且类型为1，则将类型改为2
	 * 
	 * @param context
	 */
	public static void markAmpersandNums(Context context) {
		MyNumsDbManager myNumsDbManager = new MyNumsDbManager(context);
		try {
			ArrayList<TicketRecord> myNums = myNumsDbManager.queryRecords(null);
			if (myNums != null && myNums.size() > 0) {
				for (TicketRecord ticketRecord : myNums) {
					// Only records whose numbers contain "&" and whose play type is 1 are moved to
					// type 2.
					if (ticketRecord.numbers.contains("&") && ticketRecord.playType == 1) {
						ContentValues values = new ContentValues();
						values.put("numstype", 2);

						try {
							String desSql = " lotterykey=? and issue=? and createtime=? and nums=? ";
							String[] desArgs = new String[] { ticketRecord.lotteryKey, ticketRecord.issue, ticketRecord.timestamp, ticketRecord.numbers };
							if (!TextUtils.isEmpty("mynums") && !TextUtils.isEmpty(desSql)) {
								try {
									// The row is matched on four columns, so every stored row with
									// the same lottery key, issue, creation time and numbers gets
									// the new type.
									myNumsDbManager.mDBConn.update("mynums", values, desSql, desArgs);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} finally {
			myNumsDbManager.mDBConn.close();
		}
	}

	public final void deleteRecord(TicketRecord record) {
		SQLiteDatabase db = mDBConn;
		if (record != null) {
			try {
				// All five columns must match, or nothing is deleted; longTerm is compared as its
				// decimal text.
				String desSql = " issue=? and  nums=? and createtime=? and islong=? and lotterykey=?";
				String desArgs[] = new String[] { record.issue, record.numbers, record.timestamp, String.valueOf(record.longTerm), record.lotteryKey };

				db.delete("mynums", desSql, desArgs);

				// 删除后，若该彩种该期只剩一条非长期号码且其isopen为1，则一并删除
				ArrayList<TicketRecord> queryByIssue = queryByIssue(record.lotteryKey, record.issue);
				// queryByIssue returns only rows whose islong is not 1, so long-term records never
				// count toward the single leftover.
				if (queryByIssue != null && queryByIssue.size() == 1) {
					TicketRecord idleRec = queryByIssue.get(0);
					if (idleRec.drawRow == 1) {
						String desSql2 = " issue=? and  nums=? and createtime=? and islong=? and lotterykey=?";
						String desArgs2[] = new String[] { idleRec.issue, idleRec.numbers, idleRec.timestamp, String.valueOf(idleRec.longTerm), idleRec.lotteryKey };
						db.delete("mynums", desSql2, desArgs2);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Skips the insert when recordExists reports a match; since recordExists returns false on any
	 * exception, a failed check still lets the insert run.
	 */
	public final void insertRecord(TicketRecord record) {
		boolean existed = recordExists(record);
		if (existed) {
			return;
		}
		SQLiteDatabase db = mDBConn;
		db.beginTransaction();
		try {
			Object[] bindArgs = { record.lotteryKey, record.issue, record.date, record.playType, record.numbers, record.timestamp, record.multiplier, record.hits, record.filters, record.openNumbers, record.longTerm,
					record.drawRow };
			// No column list is given, so the bind order must follow the table's column order,
			// with the leading null standing for _id.
			db.execSQL("INSERT INTO mynums VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", bindArgs);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	public final boolean recordExists(TicketRecord record) {
		try {
			SQLiteDatabase db = mDBConn;
			String sql = "select * from mynums where nums = ? and isopen = " + record.drawRow + " and  islong =" + record.longTerm;
			String[] args;
			// Long-term records match on numbers alone, whatever their issue; others also need the
			// same issue, with a null or empty issue compared as "", so longTerm 0 and issue null
			// give args {nums, ""}.
			if (record.longTerm == 1) {
				args = new String[] { String.valueOf(record.numbers) };
			} else {
				sql = sql + " and issue = ?";
				args = new String[] { String.valueOf(record.numbers), TextUtils.isEmpty(record.issue) ? "" : record.issue };
			}
			Cursor cursor = db.rawQuery(sql, args);
			boolean exist = false;
			if (cursor != null && cursor.getCount() > 0) {
				exist = true;
			}

			if (cursor != null) {
				cursor.close();
			}
			return exist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final ArrayList<TicketRecord> queryRecords(String lotteryKey) {
		// query from DB
		ArrayList<TicketRecord> result = new ArrayList<TicketRecord>();
		// A null or empty key selects all rows; otherwise the key is placed between quotes in the
		// WHERE clause.
		String sql = TextUtils.isEmpty(lotteryKey) ? "SELECT * FROM mynums"
				: ListUtils.concat("SELECT * FROM mynums", " WHERE lotterykey = '", lotteryKey, "' ");
		// Newest issues come first, and within one issue the higher _id comes first.
		sql = sql + " ORDER BY issue DESC , _id DESC ";
		Cursor cursor = mDBConn.rawQuery(sql, null);
		if (cursor == null) {
			// A null cursor gives null, not an empty list, so the callers here check for null.
			return null;
		}

		while (cursor.moveToNext()) {
			try {
				TicketRecord record = new TicketRecord();
				record.id = cursor.getInt(cursor.getColumnIndex("_id"));
				record.lotteryKey = cursor.getString(cursor.getColumnIndex("lotterykey"));
				record.issue = cursor.getString(cursor.getColumnIndex("issue"));
				record.date = cursor.getString(cursor.getColumnIndex("date"));
				record.playType = cursor.getInt(cursor.getColumnIndex("numstype"));
				record.numbers = cursor.getString(cursor.getColumnIndex("nums"));
				record.timestamp = cursor.getString(cursor.getColumnIndex("createtime"));
				record.multiplier = cursor.getInt(cursor.getColumnIndex("times"));
				record.hits = cursor.getString(cursor.getColumnIndex("hits"));
				record.filters = cursor.getString(cursor.getColumnIndex("filters"));
				record.openNumbers = cursor.getString(cursor.getColumnIndex("other"));
				record.longTerm = cursor.getInt(cursor.getColumnIndex("islong"));
				record.drawRow = cursor.getInt(cursor.getColumnIndex("isopen"));
				result.add(record);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		return result;
	}

	public final ArrayList<String> queryIssues(String selection) {
		// query from DB
		ArrayList<String> result = new ArrayList<String>();
		// selection must not be null because trim is called on it; a blank selection returns the
		// issue of every row, and any other text is used as the WHERE clause.
		String sql = (selection.trim().length() > 0) ? "SELECT issue FROM mynums WHERE ".concat(selection) : "SELECT issue FROM mynums";
		Cursor cursor = mDBConn.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}

		while (cursor.moveToNext()) {
			try {
				result.add(cursor.getString(cursor.getColumnIndex("issue")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		return result;
	}

	/**
	 * 按彩种和期号查询非长期号码
	 * 
	 * @param lotteryKey
	 * @param issue
	 */
	public final ArrayList<TicketRecord> queryByIssue(String lotteryKey, String issue) {
		// query from DB
		ArrayList<TicketRecord> result = new ArrayList<TicketRecord>();
		String sql = "SELECT * FROM mynums WHERE lotterykey= ? and issue = ? and islong != 1 ORDER BY _id DESC";
		// String.valueOf turns a null key or issue into the text "null", which is then matched
		// literally.
		Cursor cursor = mDBConn.rawQuery(sql, new String[] { String.valueOf(lotteryKey), String.valueOf(issue) });
		if (cursor == null) {
			return null;
		}

		while (cursor.moveToNext()) {
			try {
				TicketRecord record = new TicketRecord();
				record.id = cursor.getInt(cursor.getColumnIndex("_id"));
				record.lotteryKey = cursor.getString(cursor.getColumnIndex("lotterykey"));
				record.issue = cursor.getString(cursor.getColumnIndex("issue"));
				record.date = cursor.getString(cursor.getColumnIndex("date"));
				record.playType = cursor.getInt(cursor.getColumnIndex("numstype"));
				record.numbers = cursor.getString(cursor.getColumnIndex("nums"));
				record.timestamp = cursor.getString(cursor.getColumnIndex("createtime"));
				record.multiplier = cursor.getInt(cursor.getColumnIndex("times"));
				record.hits = cursor.getString(cursor.getColumnIndex("hits"));
				record.filters = cursor.getString(cursor.getColumnIndex("filters"));
				record.openNumbers = cursor.getString(cursor.getColumnIndex("other"));
				record.longTerm = cursor.getInt(cursor.getColumnIndex("islong"));
				record.drawRow = cursor.getInt(cursor.getColumnIndex("isopen"));
				result.add(record);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		return result;
	}

}
