/*
 * Lets a caller pass a d41 shape appearance model to the implementing object.
 */
package unnamed;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(d41 shapeAppearanceModel);
}
