package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of views for sharing and saving.
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    /**
     * Lays the view out at exactly width x height pixels and draws it into a new bitmap of that
     * size, so a view that is not on screen (a share card built in code) is drawn too.
     */
    public static Bitmap captureBitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
