/*
 * Draws a loading indicator: a pulsing filled circle inside two rotating arcs, driven by three
 * one-second looping animators. createAnimators starts the animators and returns them, and
 * drawIndicator reads the three fields to scale and rotate what it draws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class PulsingArcIndicator extends IndicatorAnimator {
    /**
     * Scale factors, and an angle in degrees, read by drawIndicator; the listeners for animators
     * 0, 1 and 2 are built with this indicator.
     */
    public float outerScale;
    public float innerScale;
    public float rotation;

    @Override
    public final ArrayList createAnimators() {
        // Each animation runs once per second: outer scale 1 → 0.3 → 1, inner scale 1 → 0.6 → 1,
        // rotation 0 → 180 → 360 degrees; a repeat count of -1 is ValueAnimator.INFINITE.
        ValueAnimator outerScaleAnim = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
        outerScaleAnim.setDuration(1000);
        outerScaleAnim.setRepeatCount(-1);
        outerScaleAnim.addUpdateListener(new AnimationValueUpdater(this, (byte) 0));
        outerScaleAnim.start();
        ValueAnimator innerScaleAnim = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
        innerScaleAnim.setDuration(1000);
        innerScaleAnim.setRepeatCount(-1);
        innerScaleAnim.addUpdateListener(new AnimationValueUpdater(this, (byte) 1));
        innerScaleAnim.start();
        ValueAnimator rotationAnim = ValueAnimator.ofFloat(0.0f, 180.0f, 360.0f);
        rotationAnim.setDuration(1000);
        rotationAnim.setRepeatCount(-1);
        rotationAnim.addUpdateListener(new AnimationValueUpdater(this, (byte) 2));
        rotationAnim.start();
        final ArrayList list = new ArrayList();
        list.add(outerScaleAnim);
        list.add(innerScaleAnim);
        list.add(rotationAnim);
        return list;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // Integer division happens before widening: a 101-pixel width gives centerX 50.
        float centerX = (float) (indicatorView.getWidth() / 2);
        float centerY = (float) (indicatorView.getHeight() / 2);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(outerScale, outerScale);
        paint.setStyle(Paint.Style.FILL);
        // The circle's radius is centerX / 2.5, e.g. 20 for a 100-pixel view, which shrinks to 6
        // on screen at outer scale 0.3.
        canvas.drawCircle(0.0f, 0.0f, centerX / 2.5f, paint);
        canvas.restore();
        // The arcs get their own transform about the centre, using the inner scale and the current
        // rotation.
        canvas.translate(centerX, centerY);
        canvas.scale(innerScale, innerScale);
        canvas.rotate(rotation);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        // Two 90-degree arcs starting at 225 and 45 degrees sit in opposite quadrants of a
        // rectangle inset 12 pixels from the view edges, e.g. −38 to 38 for a 100×100 view.
        float[] startAngles = new float[]{225.0f, 45.0f};
        for (float startAngle : startAngles) {
            canvas.drawArc(new RectF(-centerX + 12.0f, -centerY + 12.0f, centerX - 12.0f, centerY - 12.0f), startAngle, 90.0f, false, paint);
        }
    }
}
