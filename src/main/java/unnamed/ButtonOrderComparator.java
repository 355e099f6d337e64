/*
 * Orders MaterialButtons of one toggle group by three keys in turn: the boolean field l, then
 * pressed state, then child index in the group.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public ButtonOrderComparator(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        MaterialButton b1 = (MaterialButton) o1;
        MaterialButton b2 = (MaterialButton) o2;
        // Boolean.compareTo puts false before true, so buttons whose l is false sort first.
        int checkedComparation = Boolean.valueOf(b1.l).compareTo(Boolean.valueOf(b2.l));

        if(checkedComparation != 0) {
            return checkedComparation;
        } else {
            int pressedComparation = Boolean.valueOf(b1.isPressed()).compareTo(Boolean.valueOf(b2.isPressed()));
            // Child index breaks any remaining tie, e.g. two unpressed buttons at indices 2 and 0
            // order as 0, 2.
            return pressedComparation != 0 ? pressedComparation : Integer.valueOf(this.group.indexOfChild(b1)).compareTo(Integer.valueOf(this.group.indexOfChild(b2)));
        }
    }

    public final MaterialButtonToggleGroup group;
}
