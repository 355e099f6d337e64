package unnamed;

/** The kind of a path segment (PathSegment). */
public interface SegmentType {
}
