package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;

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

    static final String SUBSCRIPTION_KEY = "key_lottery_subscription";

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

    /**
     * Whether draw-result pushes are wanted for the lottery with this key. The subscribed keys are
     * kept ';'-separated under "key_lottery_subscription" (the form SysInfo's upgrade writes).
     */
    public boolean isSubscribed(String lotteryKey) {
        String keys = preferences.getString(SUBSCRIPTION_KEY, "");
        return Arrays.asList(keys.split(";")).contains(lotteryKey);
    }

    public void setSubscribed(String lotteryKey, boolean subscribed) {
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        for (String key : preferences.getString(SUBSCRIPTION_KEY, "").split(";")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        if (subscribed) {
            keys.add(lotteryKey);
        } else {
            keys.remove(lotteryKey);
        }
        putString(SUBSCRIPTION_KEY, TextUtils.join(";", keys));
    }
}
