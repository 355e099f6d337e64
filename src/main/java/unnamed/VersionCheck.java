/*
 * Evaluated once at class load: true when the device's API level is 28 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class VersionCheck {
    public static final boolean SDK_28_OR_LATER = Build.VERSION.SDK_INT >= 28;
}
