/*
 * Returns the system pointer icon of one fixed type for the given context.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;

public abstract class PointerIconHelper {

    public static PointerIcon getPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }
}
