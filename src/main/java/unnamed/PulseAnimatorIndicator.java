/*
 * Creates and starts one endlessly repeating one-second animator per bar, five in all, each taking
 * a value from 1.0 down to 0.4 and back, with a BarUpdateListener in mode 6 receiving that bar's
 * values.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class PulseAnimatorIndicator extends BarsIndicator {
    @Override // unnamed.BarsIndicator
    public final ArrayList createAnimators() {
        ArrayList arrayList = new ArrayList();
        // Delays of 400, 200, 0, 200 and 400 ms start the middle bar first, so the pulse moves
        // outward to both edges.
        long[] jArr = {400L, 200L, 0L, 200L, 400L};
        for (int i = 0; i < 5; i++) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            ofFloat.setDuration(1000);
            ofFloat.setRepeatCount(-1);
            ofFloat.setStartDelay(jArr[i]);
            ofFloat.addUpdateListener(new BarUpdateListener(this, i, (byte) 6));
            ofFloat.start();
            arrayList.add(ofFloat);
        }
        return arrayList;
    }
}
