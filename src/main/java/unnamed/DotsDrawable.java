/*
 * Draws a three-dot loading indicator. Each dot pulses in size and opacity forever, and the middle
 * dot runs half a cycle ahead of the outer two. drawIndicator lays the dots out from the view's
 * current size and reads the scales and alphas arrays.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class DotsDrawable extends IndicatorAnimator {
    public final int[] alphas = {255, 255, 255};
    public final float[] scales = {1.0f, 1.0f, 1.0f};

    @Override
    public final ArrayList createAnimators() {
        ArrayList arrayList = new ArrayList();
        // Start delays: the middle dot starts at once and the outer dots after 350 ms, half of the
        // 700 ms cycle, so they pulse opposite the middle one.
        int[] iArr = {350, 0, 350};
        for (int i = 0; i < 3; i++) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.75f, 1.0f);
            ofFloat.setDuration(700L);
            ofFloat.setRepeatCount(-1);
            ofFloat.setStartDelay(iArr[i]);
            ofFloat.addUpdateListener(new ValueAnimatorUpdater(this, i, (byte) 0));
            // Each animator is started here, before the list is returned. The list holds six
            // animators, a scale one followed by an alpha one for each dot.
            ofFloat.start();
            // Alpha dips from 255 to 51 and back, while scale goes from 1 to 0.75 and back.
            ValueAnimator ofInt = ValueAnimator.ofInt(255, 51, 255);
            ofInt.setDuration(700L);
            ofInt.setRepeatCount(-1);
            ofInt.setStartDelay(iArr[i]);
            ofInt.addUpdateListener(new ValueAnimatorUpdater(this, i, (byte) 1));
            ofInt.start();
            arrayList.add(ofFloat);
            arrayList.add(ofInt);
        }
        return arrayList;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // The radius r = (W - 8) / 6 means three diameters plus two 4 px gaps fill the width. For
        // example, W = 68 gives r = 10, a centre step of 2r + 4 = 24 and centres at 10, 34 and 58.
        float width = (indicatorView.getWidth() - 8.0f) / 6.0f;
        // Integer division, so an odd width puts the centre half a pixel left.
        float width2 = indicatorView.getWidth() / 2;
        float f = 2.0f * width;
        float f2 = f + 4.0f;
        float height = indicatorView.getHeight() / 2;
        float f3 = width2 - f2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate((i * 4.0f) + ((i * f) + f3), height);
            float f4 = this.scales[i];
            // Scaling after translating shrinks each dot about its own centre.
            canvas.scale(f4, f4);
            paint.setAlpha(this.alphas[i]);
            canvas.drawCircle(0.0f, 0.0f, width, paint);
            canvas.restore();
        }
    }
}
