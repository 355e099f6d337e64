/*
 * Resolves an ImageView's target dimensions, turning -2 into the display's width or height.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImageSizeResolver {
    public final ImageView view;
    public final ArrayList dimensionCallbacks = new ArrayList();
    public ResizeCallback listener;
    public Point displaySize;

    public ImageSizeResolver(ImageView view) {
        this.view = view;
    }

    /**
     * Accepts positive sizes and -2; zero and every other negative value are invalid.
     */
    public static boolean isValidDimension(final int len) {
        return len > 0 || len == -2;
    }

    public final int getDimension(int dimension, boolean isHeight) {
        // -2 (WRAP_CONTENT) falls back to the display size
        if (dimension == -2) {
            // The display size is queried once and cached in displaySize for later calls.
            if (displaySize == null) {
                WindowManager wm = (WindowManager) this.view.getContext().getSystemService("window");
                Display display = wm.getDefaultDisplay();
                displaySize = new Point();
                display.getSize(displaySize);
            }

            dimension = isHeight ? displaySize.y : displaySize.x;
        }

        // Values other than -2, including 0 and negatives, pass through unchanged; for example, -2
        // with isHeight true on a 1080x1920 display returns 1920.
        return dimension;
    }
}
