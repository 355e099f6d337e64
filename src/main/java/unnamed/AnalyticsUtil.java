/*
 * Sends a named event to Umeng's MobclickAgent, building its attributes from alternating key and
 * value arguments. Nothing is sent while application is null. Any throwable raised while building
 * or sending is caught and logged as a warning, but only when AppLog.enabled is true.
 */
package unnamed;

import android.util.Log;

import com.pelmebex.common.DoubleBallApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class AnalyticsUtil {

    private static final String LOG_TAG = "umeng";

    public static DoubleBallApplication application;

    public static void logEvent(String name, Object... args) {
        DoubleBallApplication app = application;

        if (app != null) {

            try {

                HashMap attributes = new HashMap();

                // Arguments are read in pairs, so ("a", 1, "b") gives {a=1}. A trailing unpaired
                // element is dropped, and keys are turned into strings with String.valueOf.
                for (int i = 0; i + 1 < args.length; i += 2) {
                    attributes.put(String.valueOf(args[i]), args[i + 1]);
                }

                MobclickAgent.onEventObject(app, name, attributes);

                String cLogStr = "onEvent " + name + " " + attributes;
                AppLog.debug(LOG_TAG, cLogStr);

            } catch (Throwable e) {
                String logStr = "onEvent failed: " + name + ", " + e;
                if (AppLog.enabled) {
                    Log.w(LOG_TAG, logStr);
                }
            }

        }
    }
}
