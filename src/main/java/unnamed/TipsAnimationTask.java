/*
 * Drives a list's tip view through two stages with one class, chosen by the step byte. Step 0
 * shows the tip with an animation, and a later step plays the hide animation.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.pelmebex.common.widget.XRecyclerViewWithTips;

/* Step 0 runs the show animation and schedules step 1 a second later. */
public final class TipsAnimationTask implements Runnable {
    public final byte step;
    public final XRecyclerViewWithTips view;

    public TipsAnimationTask(XRecyclerViewWithTips xRecyclerViewWithTips, byte step) {
        this.step = step;
        this.view = xRecyclerViewWithTips;
    }

    @Override // java.lang.Runnable
    public final void run() {
        XRecyclerViewWithTips xRecyclerViewWithTips = this.view;
        int i = XRecyclerViewWithTips.DEFAULT_TIP_STATE;
        if (this.step == 0) {
            try {
                xRecyclerViewWithTips.tipView.startAnimation(xRecyclerViewWithTips.createTipAnimation(true));
                xRecyclerViewWithTips.tipView.setVisibility(View.VISIBLE);
                // The follow-up task is posted through a new Handler on the running thread, with a
                // 1000 ms delay.
                new Handler().postDelayed(new TipsAnimationTask(xRecyclerViewWithTips, (byte) 1), 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Any step other than 0 only starts the hide animation, and the tip's visibility is left
        // as it is.
        xRecyclerViewWithTips.tipView.startAnimation(xRecyclerViewWithTips.createTipAnimation(false));
    }
}
