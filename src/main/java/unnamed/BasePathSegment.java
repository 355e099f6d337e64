package unnamed;

import android.graphics.Path;

/** One segment of a path: the path, its type, its index among the segments and its length. */
public abstract class BasePathSegment {
    public final Path path;
    public final SegmentType type;
    public final int index;
    public final float length;

    public BasePathSegment(Path path, SegmentType type, int index, float length) {
        this.path = path;
        this.type = type;
        this.index = index;
        this.length = length;
    }
}
