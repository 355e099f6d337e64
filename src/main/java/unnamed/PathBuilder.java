/*
 * Records a shape as path segments in lines and matching shadow operations in arcs, tracking the
 * current point and the current heading angle in sweepAngle. addArc and lineTo each call arcTo
 * first, which inserts a corner turning the heading toward the new segment's start direction. Each
 * then appends the segment's operation and sets the heading to the segment's end direction. reset
 * clears both lists.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public float endAngle;
    public float currentY;
    public float currentX;
    public float sweepAngle;
    public float startAngle;
    public final ArrayList lines = new ArrayList();
    public final ArrayList arcs = new ArrayList<>();

    public PathBuilder() {
        reset(0.0F, 270.0F, 0.0F);
    }

    public final void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        final ArcPath path = new ArcPath(left, top, right, bottom);
        path.startAngle = startAngle;
        path.sweepAngle = sweepAngle;
        lines.add(path);
        final ArcShadowOperation operation = new ArcShadowOperation(path);
        final float endAngle = startAngle + sweepAngle;
        final boolean inverted = sweepAngle < 0.0F;
        // A negative sweep runs backwards, so both headings are turned by 180 degrees. For
        // example, start 90 with sweep -90 gives endAngle 0, a stop of 180, and a turn toward 270.
        final float stop = inverted
            ? (180.0F + endAngle) % 360.0F
            : endAngle;
        arcTo(inverted
            ? (startAngle + 180.0F) % 360.0F
            : startAngle);
        arcs.add(operation);
        this.sweepAngle = stop;

        final double angle = Math.toRadians(endAngle);
        // The new current point lies on the ellipse at endAngle; for bounds 0, 0, 100, 100 and
        // endAngle 90 it is (50, 100).
        final float newX = (left + right) * 0.5F + (right - left) * 0.5F * (float) Math.cos(angle);
        final float newY = (top + bottom) * 0.5F + ((bottom - top) * 0.5F) * (float) Math.sin(angle);
        this.currentX = newX;
        this.currentY = newY;
    }

    public final void arcTo(float sweep) {
        final float oldSweep = this.sweepAngle;
        if (oldSweep != sweep) {
            // diff is the turn from the old heading to the new one, taken modulo 360. Turns over
            // 180 degrees add no corner and leave the heading unchanged. For example, 270 to 0
            // adds a 90 degree corner, while 0 to 270 adds none.
            final float diff = (sweep - oldSweep + 360.0F) % 360.0F;
            if (diff > 180.0F) {
                return;
            }
            ArcPath currentShadowAngle = new ArcPath(currentX, currentY, currentX, currentY);
            currentShadowAngle.startAngle = sweepAngle;
            currentShadowAngle.sweepAngle = diff;
            ArcShadowOperation currentShadowAngle1 = new ArcShadowOperation(currentShadowAngle);
            arcs.add(currentShadowAngle1);
            sweepAngle = sweep;
        }
    }

    public final void lineTo(float x, float y) {
        LinePath path = new LinePath();
        path.x = x;
        path.y = y;
        lines.add(path);
        final EdgeShadowOperation op = new EdgeShadowOperation(path, currentX, currentY);
        final float currentX = x;
        final float currentY = y;
        final float stop = op.getAngle() + 270.0F;
        final float start = op.getAngle() + 270.0F;
        arcTo(stop);
        arcs.add(op);
        sweepAngle = start;
        this.currentX = currentX;
        this.currentY = currentY;
    }

    public final void reset(final float startAngle, final float sweepAngle, final float shadowRadians) {
        this.startAngle = startAngle;
        this.currentX = 0.0F;
        this.currentY = startAngle;
        this.sweepAngle = sweepAngle;
        this.endAngle = (sweepAngle + shadowRadians) % 360.0F;
        lines.clear();
        arcs.clear();
    }
}
