package unnamed;

import android.graphics.RectF;

/**
 * The image editor's crop window: sized to the editor's view, and turned to frame a crop rect
 * rotated by an angle.
 */
public interface CropRenderer {
    void setSize(float width, float height);

    void reset(RectF cropBounds, float angle);
}
