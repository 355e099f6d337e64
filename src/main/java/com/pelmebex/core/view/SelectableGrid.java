package com.pelmebex.core.view;

import android.view.View;

/**
 * A grid of numbered balls whose ball views are reached by position (NumsView), as
 * ListUtils2.selectAndAdvance re-marks them from a stored list.
 */
public interface SelectableGrid {
    View getSubItem(int index);
}
