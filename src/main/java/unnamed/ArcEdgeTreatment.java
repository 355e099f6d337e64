/*
 * Appends an edge along y = 0 up to x = angle to the PathBuilder: a straight line, or one broken
 * by a circular notch centered at x = offset + distance, y = -k, with two fillet arcs of radius
 * edgeOffset * yInterceptOffset joining the notch to the line.
 */
package unnamed;

public final class ArcEdgeTreatment extends ActionTypeHandler implements Cloneable {
    public float arcRadius;
    public float cornerRadius;
    public float angleFactor;
    public float edgeOffset;
    public float offset;

    public ArcEdgeTreatment(byte kind) {
        super(kind);
    }

    @Override
    public final void applyTransform(float angle, float distance, float yInterceptOffset, PathBuilder pathBuilder) {
        if(this.cornerRadius == 0.0f) {
            pathBuilder.lineTo(angle, 0.0f);
        } else {
            // cornerRadius 8 and arcRadius 4 give radius (8 + 8) / 2 = 8.
            float radius = (this.cornerRadius + this.arcRadius * 2.0f) / 2.0f;
            float edgeLength = this.edgeOffset * yInterceptOffset;
            float yIntercept = this.offset + distance;
            float k = ListUtils2.interpolate(1.0f, yInterceptOffset, radius, this.angleFactor * yInterceptOffset);
            float f1 = k / radius;
            // When k reaches radius the circle no longer dips below y = 0 and the square root
            // below would be negative, so the line stays straight.
            if(f1 >= 1.0f) {
                pathBuilder.lineTo(angle, 0.0f);
            } else {
                // Fillet centers sit x0 either side of the notch center; radius 8, fillet 2 and k
                // 4 give sqrt(100 - 36) = 8.
                float x0 = (float)Math.sqrt((radius + edgeLength) * (radius + edgeLength) - (k + edgeLength) * (k + edgeLength));
                float minXIntercept = yIntercept - x0;
                float maxXIntercept = yIntercept + x0;
                float f5 = (float)Math.toDegrees(Math.atan(x0 / (k + edgeLength)));
                float f6 = 90.0f - f5;
                pathBuilder.lineTo(minXIntercept, 0.0f);
                pathBuilder.addArc(minXIntercept - edgeLength, 0.0f, minXIntercept + edgeLength, edgeLength * 2.0f, 270.0f, f5);
                pathBuilder.addArc(yIntercept - radius, 0.0f - radius - k, yIntercept + radius, 0.0f + radius - k, 180.0f - f6, f6 * 2.0f - 180.0f);
                pathBuilder.addArc(maxXIntercept - edgeLength, 0.0f, maxXIntercept + edgeLength, edgeLength * 2.0f, 270.0f - f5, f5);
                pathBuilder.lineTo(angle, 0.0f);
            }
        }
    }
}
