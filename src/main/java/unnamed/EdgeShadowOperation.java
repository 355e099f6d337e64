/*
 * Draws a soft shadow strip along one straight edge, from (pointX, pointY) to endPoint. The strip
 * is built in a local frame: a rectangle as long as the edge and shadowOffset thick. A matrix then
 * moves it onto the edge, and PathState's shared paint, colours and stops fill it with a gradient
 * across its thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadowOperation extends DrawOperation {

    public final ShadowPoint endPoint;

    public final float pointX;

    public final float pointY;

    public EdgeShadowOperation(ShadowPoint endPoint, float pointX, float pointY) {
        this.endPoint = endPoint;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final void draw(Matrix matrix, PathState pathState, int shadowOffset, Canvas canvas) {

        // Edge length. For example, with a start point of (0, 0) and an endPoint of (3, 4), the
        // length is 5.
        float edgeShadowWidth = (float) Math.hypot(endPoint.y - pointY, endPoint.x - pointX);

        RectF shadowRect = new RectF(0.0F, 0.0F, edgeShadowWidth, 0.0F);

        // The canvas matrix is copied, so the caller's matrix stays unchanged. Translating and
        // then rotating maps the rectangle's x axis onto the edge direction.
        Matrix shadowMatrix = new Matrix(matrix);
        shadowMatrix.preTranslate(pointX, pointY);
        shadowMatrix.preRotate(getAngle());

        // Throws NullPointerException if pathState is null, before the shared arrays are written.
        pathState.getClass();

        // These two steps turn the zero-height rectangle into the band from y = -shadowOffset to y
        // = 0. With an offset of 10, the example above gives a rectangle of (0, -10, 5, 0).
        shadowRect.bottom += shadowOffset;
        shadowRect.offset(0.0F, -shadowOffset);

        // COLORS is a static array shared by every operation, so its three slots are overwritten
        // on each draw.
        int[] colors = PathState.COLORS;
        colors[0] = pathState.colorStart;
        colors[1] = pathState.colorMiddle;
        colors[2] = pathState.colorEnd;

        Paint shadowPaint = pathState.paint;

        float left = shadowRect.left;
        float top = shadowRect.top;
        // Using right = left makes the gradient run vertically, across the shadow's thickness
        // rather than along the edge.
        float right = left;
        float bottom = shadowRect.bottom;

        float[] positions = PathState.POSITIONS;
        shadowPaint.setShader(new LinearGradient(left, top, right, bottom, colors, positions, Shader.TileMode.CLAMP));

        // Saving and restoring keeps the edge transform from leaking into later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(shadowMatrix);

        canvas.drawRect(shadowRect, shadowPaint);

        canvas.restore();
    }

    public final float getAngle() {
        // The angle is the arctangent of the slope, in degrees. For the (3, 4) example, atan(4/3)
        // is about 53.13 degrees. A vertical edge divides a nonzero float by zero, which gives
        // infinity and so ±90 degrees.
        float angle = (float) Math.atan((endPoint.y - pointY) / (endPoint.x - pointX));
        return (float) Math.toDegrees(angle);
    }
}
