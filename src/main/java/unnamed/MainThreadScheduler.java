/*
 * Builds one shared NavBarObserver over a main-Looper Handler when the class loads, with
 * navBarHidden set to false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadScheduler {
    public static final NavBarObserver mainScheduler;

    static {
        NavBarObserver navBarObserver = new NavBarObserver(new Handler(Looper.getMainLooper()));
        navBarObserver.navBarHidden = Boolean.FALSE;
        mainScheduler = navBarObserver;
    }
}
