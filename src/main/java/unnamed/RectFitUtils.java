/*
 * Fits rectangles to one another. computeFitOffset works out the scale and shift that make content
 * cover a bounds rectangle, and fitRectWithMargins resizes and centres a rectangle inside bounds,
 * leaving margins. The shared Matrix is set again by setScale on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class RectFitUtils {
    public static final Matrix scaleMatrix = new Matrix();

    /**
     * Scale rises above 1 only when content is narrower or shorter than bounds, and then to the
     * larger ratio: bounds 100x100 and content 50x100 give max(2, 1) = 2. After scaling around the
     * pivot, each axis is shifted by the gap at whichever edge leaves bounds uncovered, checking
     * left and top first.
     */
    public static HomingTransform computeFitOffset(RectF bounds, RectF content, float pivotX, float pivotY) {
        HomingTransform transform = new HomingTransform(0.0f, 0.0f, 1.0f, 0.0f);
        if (!content.contains(bounds)) {
            if (content.width() < bounds.width() || content.height() < bounds.height()) {
                transform.scale = Math.max(bounds.width() / content.width(), bounds.height() / content.height());
            }
            RectF mapped = new RectF();
            scaleMatrix.setScale(transform.scale, transform.scale, pivotX, pivotY);
            scaleMatrix.mapRect(mapped, content);
            float mappedLeft = mapped.left;
            float boundsLeft = bounds.left;
            if (mappedLeft > boundsLeft) {
                transform.translateX += boundsLeft - mappedLeft;
            } else if (mapped.right < bounds.right) {
                transform.translateX += bounds.right - mapped.right;
            }
            float mappedTop = mapped.top;
            float boundsTop = bounds.top;
            if (mappedTop > boundsTop) {
                transform.translateY += boundsTop - mappedTop;
            } else if (mapped.bottom < bounds.bottom) {
                transform.translateY += bounds.bottom - mapped.bottom;
            }
        }
        return transform;
    }

    /**
     * Each side gets a margin of 60 unless that dimension is under 120, in which case it gets 0.
     * Example: bounds 300x200 and rect 100x100 leave 180x80, giving scale min(1.8, 0.8) = 0.8 and
     * an 80x80 rect centred on bounds. Empty bounds or an empty rect leave rect unchanged.
     */
    public static void fitRectWithMargins(RectF bounds, RectF rect) {
        if (!bounds.isEmpty() && !rect.isEmpty()) {
            float left = bounds.width() < 120.0f ? 0.0f : 60.0f;
            float top = 60.0f;
            float right = bounds.width() < 120.0f ? 0.0f : 60.0f;
            if (bounds.height() < 120.0f) {
                top = 0.0f;
            }
            float bottom = bounds.height() < 120.0f ? 0.0f : 60.0f;
            float min = Math.min((bounds.width() - left - right) / rect.width(), (bounds.height() - top - bottom) / rect.height());
            rect.set(0.0f, 0.0f, rect.width() * min, min * rect.height());
            rect.offset(((left - right) / 2.0f) + bounds.centerX() - rect.centerX(), ((top - bottom) / 2.0f) + bounds.centerY() - rect.centerY());
        }
    }
}
