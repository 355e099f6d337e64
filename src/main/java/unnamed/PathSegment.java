/*
 * Hands path, type, index and length to BasePathSegment; its own index field starts at 0.
 */
package unnamed;

import android.graphics.Path;

public final class PathSegment extends BasePathSegment {

    public int index;

    public PathSegment(Path path, SegmentType type, int index, float length) {
        super(path, type, index, length);
    }
}
