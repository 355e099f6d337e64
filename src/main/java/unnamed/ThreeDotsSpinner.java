/*
 * Loading indicator of three stroked circles that chase each other around a triangle.
 * createAnimators gives each dot an endless x animator and y animator over the same three x and
 * two y values, each phase-shifted by one keyframe per dot. Update listeners receive the dot index
 * and axis, and drawIndicator draws each dot at dotX[i], dotY[i]. Keyframes are computed from the
 * view size when the animators are made, so a later resize does not move them.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class ThreeDotsSpinner extends IndicatorAnimator {

    public final float[] dotX = new float[3];
    public final float[] dotY = new float[3];

    @Override public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Integer division happens before the float conversion; a width of 103 gives xMiddle 51,
        // xLeft 20 and xRight 83.
        float xMiddle = indicatorView.getWidth() / 2 * 1.0f;
        float xLeft = indicatorView.getWidth() / 5 * 1.0f;
        float xRight = indicatorView.getWidth() - xLeft;

        // The top row uses a fifth of the width, not the height. In a 100x100 view, yNormal is 20
        // and yOffset is 80.
        float yNormal = indicatorView.getWidth() / 5 * 1.0f;
        float yOffset = indicatorView.getHeight() - yNormal;

        // The three dots use the same x and y positions, each started one keyframe ahead of the
        // last, so they never overlap.
        for (int i = 0; i < 3; i++) {
            ValueAnimator translateXAnim = ValueAnimator.ofFloat(xMiddle, xRight, xLeft, xMiddle);
            if (i == 1) {
                translateXAnim = ValueAnimator.ofFloat(xRight, xLeft, xMiddle, xRight);
            } else if (i == 2) {
                translateXAnim = ValueAnimator.ofFloat(xLeft, xMiddle, xRight, xLeft);
            }

            ValueAnimator translateYAnim = ValueAnimator.ofFloat(yNormal, yOffset, yOffset, yNormal);
            if (i == 1) {
                translateYAnim = ValueAnimator.ofFloat(yOffset, yOffset, yNormal, yOffset);
            } else if (i == 2) {
                translateYAnim = ValueAnimator.ofFloat(yOffset, yNormal, yOffset, yOffset);
            }

            // Both axes use 2000 ms with linear timing, so x and y stay in step and each leg of
            // the triangle takes the same time.
            translateXAnim.setDuration(2000);
            translateXAnim.setInterpolator(new LinearInterpolator());
            translateXAnim.setRepeatCount(-1);
            // The dot index and the axis byte (0 for x, 1 for y) let one listener type serve all
            // six animators.
            translateXAnim.addUpdateListener(new AlphaUpdateListener(this, i, (byte) 0));
            translateXAnim.start();

            translateYAnim.setDuration(2000);
            translateYAnim.setInterpolator(new LinearInterpolator());
            translateYAnim.setRepeatCount(-1);
            translateYAnim.addUpdateListener(new AlphaUpdateListener(this, i, (byte) 1));
            translateYAnim.start();

            animators.add(translateXAnim);
            animators.add(translateYAnim);
        }
        return animators;
    }

    @Override public final void drawIndicator(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            // Save and restore keep each dot's translate from adding onto the next dot's.
            canvas.save();
            canvas.translate(dotX[i], dotY[i]);
            // The radius is a tenth of the width using integer division, so a width of 100 gives
            // 10.
            float radius = indicatorView.getWidth() / 10;
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
