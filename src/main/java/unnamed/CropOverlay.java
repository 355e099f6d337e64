/*
 * Keeps the rectangles of a crop overlay. reset sizes the crop region from a rotated rectangle and
 * fits it into the scaled area. setSize sets the full and scaled areas and recentres any existing
 * region. bounds is the working region, and resultBounds is set to a copy of it after each change.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CropOverlay implements CropRenderer {
    public static final int BORDER_COLOR = Color.parseColor("#A0BDC2C2");

    public static final int HANDLE_COLOR = Color.parseColor("#A0BDC2C2");
    public static final int ACCENT_COLOR = Color.parseColor("#FF04D7F7");

    public Paint paint;

    public RectF bounds;
    public RectF sourceBounds;
    public RectF resultBounds;

    public RectF scaledBounds;
    public RectF fullBounds;
    public float[] cachedPoints;
    public float[] points;
    public Matrix matrix;

    public boolean rotated;
    public float[][] gridPoints;
    public boolean dirty;
    public boolean flipped;

    public CropOverlay() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(BORDER_COLOR);
        bounds = new RectF();
        sourceBounds = new RectF();
        resultBounds = new RectF();
        scaledBounds = new RectF();
        fullBounds = new RectF();
        matrix = new Matrix();
    }


    public void reset(RectF cropBounds, float angle) {
        RectF rotatedBounds = new RectF();
        // Rotating about the centre and mapping the rect gives the axis-aligned box around the
        // rotated rectangle, e.g. a 100 by 50 rect turned 90 degrees gives 50 by 100.
        matrix.setRotate(angle, cropBounds.centerX(), cropBounds.centerY());
        matrix.mapRect(rotatedBounds, cropBounds);
        float width = rotatedBounds.width();
        float height = rotatedBounds.height();
        rotated = true;
        bounds.set(0, 0, width, height);
        RectFitUtils.fitRectWithMargins(scaledBounds, bounds);
        resultBounds.set(bounds);
    }

    public void setSize(float width, float height) {
        fullBounds.set(0, 0, width, height);
        // Only the top 80% of the height is used. A 1000 by 2000 view gives a scaled area of 1000
        // by 1600, centred at (500, 800).
        scaledBounds.set(0, 0, width, 0.8f * height);
        if (!bounds.isEmpty()) {
            // if a previous region exists, center it in the scaled bounds
            float centerX = scaledBounds.centerX() - bounds.centerX();
            float centerY = scaledBounds.centerY() - bounds.centerY();
            bounds.offset(centerX, centerY);
            resultBounds.set(bounds);
        }
    }

}
