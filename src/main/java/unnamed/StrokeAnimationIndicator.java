/*
 * An indicator that draws with a 3-pixel stroke and drives two endless one-second linear
 * animators. One animator runs a float from 0 to 1 and the other runs an int from 0 to 255. Each
 * reports to an AnimatorValueListener built with mode 0 or 1. Both animators are started before
 * they are returned, float first and then int.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class StrokeAnimationIndicator extends BaseIndicatorController
{
    @Override
    public final ArrayList createAnimators() {
        final ArrayList<ValueAnimator> list = new ArrayList<ValueAnimator>();
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setDuration(1000L);
        // -1 is ValueAnimator.INFINITE, so each animator restarts indefinitely.
        ofFloat.setRepeatCount(-1);
        ofFloat.addUpdateListener(new AnimatorValueListener(this, (byte)0));
        ofFloat.start();
        final ValueAnimator ofInt = ValueAnimator.ofInt(new int[] { 0, 255 });
        ofInt.setInterpolator(new LinearInterpolator());
        ofInt.setDuration(1000L);
        ofInt.setRepeatCount(-1);
        ofInt.addUpdateListener(new AnimatorValueListener(this, (byte)1));
        ofInt.start();
        list.add(ofFloat);
        list.add(ofInt);
        return list;
    }

    @Override
    public final void drawIndicator(final Canvas canvas, final Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        // The stroke style and width are set before the parent draws, so the parent's drawing uses
        // them.
        super.drawIndicator(canvas, paint);
    }
}
