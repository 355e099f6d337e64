/*
 * Handles a click on one number group of a LotteryNumsFragment: it vibrates briefly, then fills in
 * random picks. For one named bet type only the clicked group gets a single random digit different
 * from both stored picks, and that digit is recorded. For all other bet types every group is reset
 * and then filled at random.
 */
package unnamed;

import android.os.Vibrator;
import android.view.View;

import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

public final class NumClickListener implements View.OnClickListener {
    public final LotteryNumsFragment host;
    public final int index;

    public NumClickListener(LotteryNumsFragment lotteryNumsFragment, int index) {
        this.host = lotteryNumsFragment;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        final LotteryNumsFragment lotteryNumsFragment = host;
        Vibrator vibrator = lotteryNumsFragment.vibrator;
        if (vibrator != null) {
            // Vibrates for 50 ms, only when the fragment has a vibrator.
            vibrator.vibrate(50L);
        }
        ArrayList numsViews = lotteryNumsFragment.numsViews;
        if (numsViews == null || numsViews.size() <= 0) {
            return;
        }
        // Only this bet name uses the two-pick path below; any other returns through the
        // reset-and-randomise loops at the end.
        if (lotteryNumsFragment.currentBet.name.equals("组三")) {
            // The clicked group is put in change-selected mode; the other group's mode depends on
            // whether its stored pick equals 11.
            int position = index;
            ((NumsView) numsViews.get(position)).setmChangeSelectedBallMode(true);
            if (position == 0) {
                ((NumsView) numsViews.get(1)).setmChangeSelectedBallMode(lotteryNumsFragment.lastPickB == 11);
            } else {
                ((NumsView) numsViews.get(0)).setmChangeSelectedBallMode(lotteryNumsFragment.lastPickC == 11);
            }
            if (position == 0) {
                NumsView numsView = (NumsView) numsViews.get(position);
                // Pick a random digit that differs from both current picks
                int number;
                do {
                    // The draw is a digit from 0 to 9; with lastPickB 3 and lastPickC 7, draws of
                    // 3 or 7 are redrawn. At most two digits are excluded, so some draw is always
                    // accepted.
                    number = (int) (Math.random() * 10.0 % 10.0);
                } while (number == lotteryNumsFragment.lastPickB || number == lotteryNumsFragment.lastPickC);
                numsView.setItemSelected(number, true);
                // Group 0 records its digit in lastPickC and every other group in lastPickB, so
                // the next click excludes it.
                lotteryNumsFragment.lastPickC = number;
                return;
            } else {
                NumsView numsView = (NumsView) numsViews.get(position);
                int number;
                do {
                    number = (int) (Math.random() * 10.0 % 10.0);
                } while (number == lotteryNumsFragment.lastPickB || number == lotteryNumsFragment.lastPickC);
                numsView.setItemSelected(number, true);
                lotteryNumsFragment.lastPickB = number;
                return;
            }
        }
        // Every group is cleared before any is refilled, so a group's random picks are not
        // affected by what other groups held before.
        for (NumsView numsView : (ArrayList<NumsView>) numsViews) {
            numsView.resetSelection(true);
        }
        for (NumsView numsView2 : (ArrayList<NumsView>) numsViews) {
            numsView2.randomSelect(NumberSelectionFragment.rangeStart(0, lotteryNumsFragment.currentBet));
        }
    }
}
