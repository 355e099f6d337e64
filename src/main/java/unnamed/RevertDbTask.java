/*
 * Runnable that sets the issue of a lottery's saved number rows in the mynums table to the issue
 * of the cached item's firstResult, records that the pass ran, and then closes a loading dialog.
 * It finds the cached item through the host fragment's selected category and selects rows with the
 * filter below. It loads them into TicketRecord objects and updates each one by lotterykey,
 * createtime and nums. The host's category, key and database manager are read when the task runs,
 * so they must still be set at that point.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.LoadingDialog;

import java.util.ArrayList;

public final class RevertDbTask implements Runnable {

    public final LotteryInfoFragment host;

    public final LoadingDialog dialog;
    public RevertDbTask(LotteryInfoFragment host, LoadingDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final LotteryInfoFragment host = this.host;

        // Nothing is read or written unless the shared cache exists and a category is selected;
        // the category code is the cache key.
        if (LotteryCache.entries != null && host.selectedCategory != null) {
            com.pelmebex.common.lotteryopen.LotteryItem lotteryItem = (LotteryItem) LotteryCache.entries.get(host.selectedCategory.code);
            // A missing cached item, a missing first result or an empty issue skips all database
            // work, but the preference flag below is still set.
            if (lotteryItem != null && lotteryItem.firstResult != null && !TextUtils.isEmpty(lotteryItem.firstResult.issue)) {
                MyNumsDbManager dbManager = host.dbManager;
                String key = host.lotteryKey;
                String fromIssue = lotteryItem.firstResult.issue;

                // Queries and updates use the manager's existing connection; this task neither
                // opens nor closes it.
                SQLiteDatabase db = dbManager.mDBConn;
                ArrayList<TicketRecord> tickets = new ArrayList<>();
                String query = "SELECT * FROM mynums";
                // Rows come back with the highest issue first and, within one issue, the highest
                // _id first; each update sets the same value, so the order does not change the
                // outcome.
                String whereClause = " ORDER BY issue DESC , _id DESC ";
                String[] selectionArgs = null;

                if (!TextUtils.isEmpty(key)) {
                    // In SQLite, issue + 0 is the numeric value of issue, so this keeps this lottery's rows whose
                    // stored issue differs from it, such as non-numeric text. With an empty key no
                    // filter is added and every row is updated.
                    query += " WHERE lotterykey=? AND issue + 0 != issue ";
                    selectionArgs = new String[]{key};
                }
                query += whereClause;

                // A null cursor leaves result null, so no update runs; a non-null cursor is closed
                // once every row has been read.
                Cursor cursor = db.rawQuery(query, selectionArgs);
                ArrayList<TicketRecord> result = null;
                if (cursor != null) {

                    while (cursor.moveToNext()) {
                        // A row that fails to map is logged and skipped, so one bad row does not
                        // stop the rest.
                        try {
                            TicketRecord item = new TicketRecord();
                            item.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            item.lotteryKey = cursor.getString(cursor.getColumnIndex("lotterykey"));
                            item.issue = cursor.getString(cursor.getColumnIndex("issue"));
                            item.date = cursor.getString(cursor.getColumnIndex("date"));
                            item.playType = cursor.getInt(cursor.getColumnIndex("numstype"));
                            item.numbers = cursor.getString(cursor.getColumnIndex("nums"));
                            item.timestamp = cursor.getString(cursor.getColumnIndex("createtime"));
                            item.multiplier = cursor.getInt(cursor.getColumnIndex("times"));
                            item.hits = cursor.getString(cursor.getColumnIndex("hits"));
                            item.filters = cursor.getString(cursor.getColumnIndex("filters"));
                            // Column names differ from field names: numstype, times, other, islong
                            // and isopen fill playType, multiplier, openNumbers, longTerm and
                            // drawRow.
                            item.openNumbers = cursor.getString(cursor.getColumnIndex("other"));
                            item.longTerm = cursor.getInt(cursor.getColumnIndex("islong"));
                            item.drawRow = cursor.getInt(cursor.getColumnIndex("isopen"));
                            tickets.add(item);
                        } catch (java.lang.Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                    result = tickets;
                }

                if (result != null && result.size() > 0) {
                    int i = 0;
                    while (i < result.size()) {
                        TicketRecord ticket = (TicketRecord) result.get(i);
                        ContentValues values = new ContentValues();
                        // Every selected row receives the same new value, fromIssue.
                        values.put("issue", fromIssue);

                        try {
                            // Rows are matched by lotterykey, createtime and nums rather than by
                            // _id, so any other row sharing those three values is updated as well;
                            // two saved rows with the same key, creation time and numbers both
                            // receive fromIssue.
                            String[] whereArgs = new String[]{
                                ticket.lotteryKey, ticket.timestamp, ticket.numbers
                            };

                            final String table = "mynums";

                            if (!TextUtils.isEmpty(table) && !TextUtils.isEmpty(" lotterykey=? and createtime=? and nums=? ")) {
                                try {
                                    db.update(table, values, " lotterykey=? and createtime=? and nums=? ", whereArgs);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ++i;
                    }
                }
            }

            // The flag key is revert_db_comment_ followed by the lottery key; it is written
            // whenever the outer condition held, even when no row was updated.
            String dataKey = "revert_db_comment_" + host.lotteryKey;
            AppPrefs.SettingsPrefs.putBoolean(dataKey, true);
        }

        // When the activity is gone, destroyed or finishing, the UI callback is not posted and the
        // dialog is not dismissed.
        if (host.getActivity() != null) {
            if (!host.getActivity().isDestroyed() && !host.getActivity().isFinishing()) {
                // The dialog is dismissed on the calling thread as soon as runOnUiThread returns,
                // so it does not wait for the posted runnable.
                host.getActivity().runOnUiThread(new WheelRunnable(this, (byte) 25));
                dialog.dismiss();
            }
        }
    }
}
