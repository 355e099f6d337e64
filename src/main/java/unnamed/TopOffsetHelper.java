/*
 * Keeps a view at a chosen top offset from its recorded layout position, moving it with relative
 * offsets and pulling its left edge back to the recorded left.
 */
package unnamed;

import android.view.View;

public final class TopOffsetHelper {

    public final View view;

    public int offsetTop;

    public int layoutTop;

    public int layoutLeft;

    public TopOffsetHelper(final View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        final int currentTop = view.getTop();
        // Offsets are relative, so the current displacement from layoutTop is subtracted first.
        // With layoutTop 100, a current top of 110 and offsetTop 30, the view moves by 20, to 130.
        ViewOffsets.offsetTopAndBottom(view, offsetTop - (currentTop - layoutTop));
        final int currentLeft = view.getLeft();
        ViewOffsets.offsetLeftAndRight(view, 0 - (currentLeft - layoutLeft));
    }

    public final boolean setTopOffset(final int desiredOffset) {
        // Returns true only when the offset changed and was applied.
        if (offsetTop != desiredOffset) {
            offsetTop = desiredOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

}
