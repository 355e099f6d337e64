/*
 * Loading indicator that draws a 270-degree stroked arc around the view centre, scaled by scale
 * and rotated by rotationAngle. createAnimators starts one endless 0-to-360 animator with an
 * update handler. drawIndicator reads the two fields on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class RotatingArcSpinner extends IndicatorAnimator {

    public float scale = 1.0f;
    public float rotationAngle = 0;

    @Override public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();

        ValueAnimator rotationAngleAnimator = ValueAnimator.ofFloat(0, 360);
        rotationAngleAnimator.setDuration(720);
        // -1 is ValueAnimator.INFINITE, so the animator spins at one full turn per 720 ms until it
        // is cancelled.
        rotationAngleAnimator.setRepeatCount(-1);
        rotationAngleAnimator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 2));
        // The animator is started here, not by the caller, and is also returned so it can be
        // stopped later.
        rotationAngleAnimator.start();
        animators.add(rotationAngleAnimator);
        return animators;
    }

    @Override public final void drawIndicator(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);

        // The halves use integer division before becoming floats, so a width of 101 gives 50.
        float halfWidth = indicatorView.getWidth() / 2;
        float halfHeight = indicatorView.getHeight() / 2;
        canvas.translate(halfWidth, halfHeight);
        canvas.scale(scale, scale);
        canvas.rotate(rotationAngle);

        float padding = 12.0f;
        // The rectangle is centred on the translated origin and inset 12 px on each side; a
        // 100x100 view gives (-38, -38, 38, 38).
        RectF arcRectF = new RectF(padding - halfWidth, padding - halfHeight,
                halfWidth - padding, halfHeight - padding);
        float startAngle = -45;
        // Sweeping 270 degrees from -45 leaves a 90-degree gap, which makes the rotation visible.
        float swipeAngle = 270;
        canvas.drawArc(arcRectF, startAngle, swipeAngle, false, paint);
    }
}
