/*
 * Holds the drawing state for a circular loading animation in public mutable fields (arc bounds,
 * colours, angles, offsets, stroke width) that other code updates. The constructor sets up an
 * anti-aliased, square-capped stroke paint, and redraw() asks the supplied ViewInvalidator to
 * invalidate.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

/** 加载动画 */
public final class CircleLoader {
  public int[] colors;
  public int colorIndex;
  public float scale;
  public float sweepAngle;
  public float startAngle;
  public float rotationOffset;
  public double elapsedTime;
  public int frame;

  public final RectF arcBounds;
  public final Paint strokePaint;
  public float startOffset;
  public float endOffset;
  public float animatedValue;
  public float strokeWidth;
  public float halfStroke;
  public final ViewInvalidator callback;

  public CircleLoader(ViewInvalidator callback) {
    arcBounds = new RectF();
    strokePaint = new Paint();
    Paint fillPaint = new Paint();

    this.startOffset = 0.0F;
    this.endOffset = 0.0F;
    this.animatedValue = 0.0F;
    this.strokeWidth = 5.0F;
    // Half of the strokeWidth set just above (5 / 2 = 2.5); change both together.
    this.halfStroke = (float)2.5;
    this.callback = callback;
    Paint.Cap cap = Paint.Cap.SQUARE;
    this.strokePaint.setStrokeCap(cap);
    this.strokePaint.setAntiAlias(true);
    Paint paint = this.strokePaint;
    Paint.Style style = Paint.Style.STROKE;
    paint.setStyle(style);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);
    (new Paint()).setAntiAlias(true);
  }

  public final void redraw() {
    // Passes null as the drawable, so the invalidator is not told which drawable changed.
    this.callback.invalidateDrawable(null);
  }

}
