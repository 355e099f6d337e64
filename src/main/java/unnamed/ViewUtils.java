/*
 * Picks one ViewLayoutBase implementation by Android API level at class load and forwards
 * layout-bound changes to it. It also builds the ViewProperty descriptors.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final ViewProperty TRANSLATION_ALPHA;
    public static ViewLayoutBase IMPL;

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        IMPL.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    static {
        // Checks run from newest to oldest: API 29+ gets ViewLayoutApi29, 23–28 gets
        // ViewLayoutApi23, 22 gets ViewLayoutHelper, and older versions get the base.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewLayoutApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            IMPL = new ViewLayoutApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new ViewLayoutHelper();
        } else {
            IMPL = new ViewLayoutBase();
        }
        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", (byte) 8);
        new ViewProperty(Rect.class, "clipBounds", (byte) 9);
    }
}
