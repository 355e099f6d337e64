/*
 * Stores small values in two private SharedPreferences files: booleans and ints go to "cache_int"
 * and strings go to "cache". A key written with saveString is therefore never seen by getInt or
 * getBoolean, and the reverse also holds. Each save edits a single key and writes it out. Each
 * getter returns a fixed default when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStore {

    public static void saveBoolean(Context context, String key, boolean value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cache_int", Context.MODE_PRIVATE);

        var editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * The argument order differs from the other savers: the value comes before the key, so
     * swapping them still compiles only if the types happen to line up.
     */
    public static void saveInt(Context context, int value, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cache_int", Context.MODE_PRIVATE);

        var editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public static void saveString(Context context, String key, String value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE);

        var editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Only this getter guards against a null context, returning false. getInt and getString call
     * getSharedPreferences on the context directly.
     */
    public static boolean getBoolean(Context context, String key) {

        if (context != null) {

            return context.getSharedPreferences("cache_int", Context.MODE_PRIVATE).getBoolean(key, false);
        }

        return false;
    }

    /**
     * Returns 0 both for a missing key and for a stored zero, so callers cannot tell the two
     * apart.
     */
    public static int getInt(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cache_int", Context.MODE_PRIVATE);

        return sharedPreferences.getInt(key, 0);
    }

    public static String getString(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, "");
    }
}
