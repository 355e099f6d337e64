package com.pelmebex.core.view;

/**
 * A grid of numbered balls whose selection can be set by position (NumsView), as
 * ListUtils2.selectAndAdvance re-marks it from a stored list.
 */
public interface SelectableGrid {
    void setItemSelected(int index, boolean selected);
}
