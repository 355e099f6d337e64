/*
 * Draws a loading indicator made of two pie-shaped arcs around the view's centre and a fading dot,
 * driven by four endlessly repeating 650 ms animators. createAnimators starts the animators and
 * returns them, each with a FieldAnimatorUpdater tagged 0 to 3. drawIndicator reads circleX,
 * alpha, rotation and rotation2 on every frame. Both methods size everything from the indicator
 * view, so with a zero width the motion and shapes collapse to nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class LoadingDrawable extends IndicatorAnimator {

    public float circleX;

    public int alpha;

    public float rotation;
    public float rotation2;

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> ret = new ArrayList<>();

        // The width is divided as an int before widening: a 220 px wide view gives an offset of
        // 20, so the dot travels from x 200 to x 110, the centre.
        float mOffset = indicatorView.getWidth() / 11;
        ValueAnimator translateXAnim = ValueAnimator.ofFloat(indicatorView.getWidth() - mOffset, indicatorView.getWidth() / 2);
        translateXAnim.setDuration(650);
        translateXAnim.setInterpolator(new LinearInterpolator());
        translateXAnim.setRepeatCount(ValueAnimator.INFINITE);
        translateXAnim.addUpdateListener(new FieldAnimatorUpdater(LoadingDrawable.this, (byte)0));
        translateXAnim.start();

        ValueAnimator alphaAnim = ValueAnimator.ofInt(255,122);
        alphaAnim.setDuration(650);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.addUpdateListener(new FieldAnimatorUpdater(this, (byte)1));
        alphaAnim.start();

        // The two rotations swing in opposite directions. At the 45 degree peak both arcs cover 45
        // to 315 degrees, which leaves a 90 degree wedge open on the right; at 0 they close into a
        // full disc.
        ValueAnimator rotationAnim = ValueAnimator.ofFloat(0,45,0);
        rotationAnim.setDuration(650);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.addUpdateListener(new FieldAnimatorUpdater(LoadingDrawable.this, (byte)2));
        rotationAnim.start();

        ValueAnimator rotationAnim2 = ValueAnimator.ofFloat(0,-45,0);
        rotationAnim2.setDuration(650);
        rotationAnim2.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim2.addUpdateListener(new FieldAnimatorUpdater(this, (byte)3));
        rotationAnim2.start();

        // The returned animators are already running; adding them to the list does not start them
        // again.
        ret.add(translateXAnim);
        ret.add(alphaAnim);
        ret.add(rotationAnim);
        ret.add(rotationAnim2);
        return ret;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // width and height hold half the view size, which is the centre point; the arcs' bounding
        // box spans that half size divided by 1.7 on each side.
        int width = indicatorView.getWidth() / 2;
        int height = indicatorView.getHeight() / 2;
        int r =  indicatorView.getWidth() / 11;

        // Each arc gets its own save/restore pair, so its rotation does not carry over to the
        // other arc or to the dot.
        canvas.save();
        canvas.translate(width, height);
        canvas.rotate(rotation);

        paint.setAlpha(255);
        RectF rectF = new RectF( -width / 1.7f, -height / 1.7f, width / 1.7f, height / 1.7f);
        canvas.drawArc(rectF, 0,270,true,paint);

        canvas.restore();

        canvas.save();
        canvas.translate(width, height);
        canvas.rotate(rotation2);

        paint.setAlpha(255);
        rectF = new RectF( -width / 1.7f, -height / 1.7f, width / 1.7f, height / 1.7f);
        canvas.drawArc(rectF, 90,270,true,paint);

        canvas.restore();

        // Only the dot uses the animated alpha, and the paint is left at that alpha after the
        // call.
        paint.setAlpha(alpha);
        canvas.drawCircle(circleX,indicatorView.getHeight() / 2,r,paint);
    }
}
