/*
 * Pairs a Path created with each instance with the Paint used to draw it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {
    public final Path path = new Path();

    public Paint paint;
}
