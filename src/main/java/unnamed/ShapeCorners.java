/*
 * Holds the four corner sizes of a shape, with a shared zero-size constant for corners that need
 * no rounding.
 */
package unnamed;

public final class ShapeCorners {

    public static final ConstantCornerSize ZERO = new ConstantCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomRight;
    public final CornerSize bottomLeft;

    /**
     * Arguments come in the order top-left, bottom-left, top-right, bottom-right, which differs
     * from the field order.
     */
    public ShapeCorners(
			CornerSize topLeft,
			CornerSize bottomLeft,
			CornerSize topRight,
			CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
