package unnamed;

/**
 * Where the image editor moves its picture to: scroll offset (translateX, translateY), scale and
 * rotation in degrees. MultiTypeEvaluator blends two of them frame by frame.
 */
public final class HomingTransform {
    public float translateX;
    public float translateY;
    public float scale;
    public float rotate;

    public HomingTransform(float translateX, float translateY, float scale, float rotate) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        this.rotate = rotate;
    }
}
