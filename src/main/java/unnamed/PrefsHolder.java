/*
 * Single shared instance exposing the application's private preferences store, opened once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmebex.common.DoubleBallApplication;

public final class PrefsHolder {

    public static final PrefsHolder INSTANCE = new PrefsHolder();

    /**
     * Read during class initialization, so DoubleBallApplication.instance must already be set by
     * then.
     */
    public SharedPreferences prefs = DoubleBallApplication.instance.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
}
