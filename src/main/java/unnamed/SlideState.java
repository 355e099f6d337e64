/*
 * Plain state for a group of LayoutWidgets: the widgets bounding each side, the start and end
 * entries with their indices, a weight, a child list, and flags fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class SlideState {
    public float weight;
    public LayoutWidget left;
    public LayoutWidget right;
    public LayoutWidget top;
    public LayoutWidget bottom;
    public int endIndex;
    public LayoutWidget end;
    public boolean first;
    public boolean last;
    public int startIndex;
    public LayoutWidget start;
    public boolean flagP;
    public boolean flagQ;
    public final LayoutWidget owner;
    public final boolean reversed;
    public final boolean wrap;
    public ArrayList children;

    public SlideState(LayoutWidget owner, int reversedFlag, boolean wrap) {
        super();
        this.weight = 0.0F;
        this.owner = owner;
        boolean isReversed;
        // Any nonzero reversedFlag counts as reversed; only 0 leaves it false.
        if (reversedFlag != 0) {
            isReversed = true;
        } else {
            isReversed = false;
        }

        this.reversed = isReversed;
        this.wrap = wrap;
    }
}
