/*
 * Lays a child out through View.setLeftTopRightBottom while that method exists, and records its
 * absence in a static flag shared by all instances.
 */
package unnamed;

import android.view.View;

public class ViewLayoutHelper extends ViewLayoutBase {
    public static boolean leftTopSupported = true;

    // hidden API; once missing it is never tried again
    @Override
    public void layoutChild(View view, int left, int top, int right, int bottom) {
        // Once the flag is false the call does nothing.
        if (leftTopSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                leftTopSupported = false;
            }
        }
    }
}
