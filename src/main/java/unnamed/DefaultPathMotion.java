/*
 * Builds an L-shaped motion path that moves vertically first and then horizontally, e.g. (0,0) to
 * (10,20) turns at the corner (0,20).
 */
package unnamed;

import android.graphics.Path;

import androidx.transition.PathMotion;

public final class DefaultPathMotion extends PathMotion {

    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);

        path.lineTo(startX, endY);
        path.lineTo(endX, endY);
        return path;
    }
}
