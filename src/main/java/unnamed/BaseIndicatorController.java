package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A single circle indicator: drawn at the view's centre, grown by progress (0 to 1) and faded by
 * alpha (0 to 255), which the subclass's animators set.
 */
public abstract class BaseIndicatorController extends IndicatorAnimator {
    public float progress = 1;
    public int alpha = 255;

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        float centerX = indicatorView.getWidth() / 2f;
        float centerY = indicatorView.getHeight() / 2f;
        // keep the stroke inside the view at full size
        float radius = Math.min(centerX, centerY) - paint.getStrokeWidth();
        paint.setAlpha(alpha);
        canvas.scale(progress, progress, centerX, centerY);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
