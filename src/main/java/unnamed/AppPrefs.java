package unnamed;

import android.content.SharedPreferences;

/**
 * The app's settings: the default SharedPreferences and one editor, set by DoubleBallApplication
 * at start (a caller that runs earlier may fill them itself when preferences is still null).
 * First-commit callers name the single instance instance, INSTANCE, settings, settingsPrefs or
 * SettingsPrefs: all are the same object.
 */
public final class AppPrefs {

    public static final AppPrefs instance = new AppPrefs();
    public static final AppPrefs INSTANCE = instance;
    public static final AppPrefs settings = instance;
    public static final AppPrefs settingsPrefs = instance;
    public static final AppPrefs SettingsPrefs = instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void putInt(int value, String key) {
        editor.putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    /** Whether draw-result pushes are wanted for the lottery with this key; off until set. */
    public boolean isSubscribed(String lotteryKey) {
        return preferences.getBoolean("push_subscribe_" + lotteryKey, false);
    }

    public void setSubscribed(String lotteryKey, boolean subscribed) {
        putBoolean("push_subscribe_" + lotteryKey, subscribed);
    }
}
