/*
 * Holds whether the device runs API level 27 or higher, read once.
 */
package unnamed;

import android.os.Build;

public interface SdkFlags {
    boolean IS_SDK_27_OR_ABOVE = Build.VERSION.SDK_INT >= 27;
}
