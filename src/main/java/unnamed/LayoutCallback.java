/*
 * Extends nested-scrolling callbacks with one hook for laying out a single child view.
 */
package unnamed;

import android.view.View;

public interface LayoutCallback extends NestedScrollingCallbacks {
   void layoutChild(View child, int top, int bottom, int totalWidth, int totalHeight, int layoutDirection, int[] childFrames);
}
