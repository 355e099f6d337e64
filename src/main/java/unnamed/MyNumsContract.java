package unnamed;

import android.net.Uri;

/**
 * The saved-numbers provider of the app's earlier version (rows _id, time, red, blue), read once by
 * MyNumsDbManager.importFromProvider to carry those numbers into db_mynums.db.
 */
public final class MyNumsContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.pelmebex.doubleball.mynums/mynums");

    private MyNumsContract() {
    }
}
