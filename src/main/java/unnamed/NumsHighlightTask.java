/*
 * Starts CameraFlipAnimation on the number views of a NumsView, skipping views that match the
 * supplied ball states. With no states every view is flipped. Otherwise the ball map is read once
 * to collect its keys and the red and blue names, and the selected flag of the last entry read
 * decides the mode: when false, views whose position is not a key are flipped; when true, views
 * whose text is not among the recorded names of their colour are flipped.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.model.Ball;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class NumsHighlightTask implements Runnable {
    public final NumsView numsView;
    public final HashMap ballStates;
    public final float animDelay;

    public NumsHighlightTask(NumsView numsView, HashMap ballStates, float animDelay) {
        this.numsView = numsView;
        this.ballStates = ballStates;
        this.animDelay = animDelay;
    }

    @Override
    public final void run() {
        ArrayList views = numsView.subItems;
        ArrayList red = new ArrayList();
        ArrayList blue = new ArrayList();
        float delay = animDelay;
        HashMap ball_state = ballStates;

        // A null or empty map falls through to the else branch, which flips every view.
        if(ball_state != null && ball_state.size() > 0) {

            ArrayList temp_key = new ArrayList();
            Iterator itr = ball_state.keySet().iterator();
            boolean isSelected = true;

            for(int i = 0; i < views.size(); ++i) {
                // The key iterator is created once, so this loop consumes every entry on the first
                // view; later views see an exhausted iterator and reuse the collected keys.
                while(itr.hasNext()) {
                    Integer index = (Integer) itr.next();
                    temp_key.add(index);
                    Ball val = (Ball)ball_state.get(index);
                    // Overwritten on each entry, so isSelected ends as the flag of whichever entry
                    // the HashMap iterator returns last.
                    isSelected = val.selected;
                    String displayName = val.name;
                    int number = val.number;
                    // Number 1 records the ball name as red, number 2 as blue; any other number is
                    // recorded in neither list.
                    if(number == 1) {
                        red.add(displayName);
                    }
                    if(number == 2) {
                        blue.add(displayName);
                    }
                }

                // animate the view at i unless its index is one of the recorded keys
                if(!isSelected) {
                    int keyIndex = 0;
                    while(true) {
                        if(keyIndex >= temp_key.size()) {
                            // Reached only after scanning all keys without a match. Example: keys
                            // 2 and 5 with eight views flips views 0, 1, 3, 4, 6 and 7.
                            CameraFlipAnimation.start((View) views.get(i), delay);
                            break;
                        }

                        if(((Integer) temp_key.get(keyIndex)).intValue() == i) {
                            break;
                        }

                        keyIndex++;
                    }
                }
            }

            // animate every view whose number is not among the recorded balls of its color
            if (isSelected) {
                outer:
                for (NumberView wi : (ArrayList<NumberView>) views) {
                    // Views not tagged "red" are checked against the blue names; a red view with
                    // no red names, or a non-red view with no blue names, is always flipped.
                    if (wi.getTag().equals("red")) {
                        if (red.size() > 0) {
                            for (int k = 0; k < red.size(); ++k) {
                                if (wi.getText().equals(red.get(k))) {
                                    continue outer;
                                }
                            }
                        }
                    } else if (blue.size() > 0) {
                        for (int k = 0; k < blue.size(); ++k) {
                            if (wi.getText().equals(blue.get(k))) {
                                continue outer;
                            }
                        }
                    }

                    CameraFlipAnimation.start(wi, delay);
                }

            }
        }
        else {
            // No ball state to compare with, so every view is flipped with the same delay.
            for(Iterator itr = views.iterator(); itr.hasNext();) {
                View wiew = (View)itr.next();
                CameraFlipAnimation.start(wiew, delay);
            }
        }

    }
}
