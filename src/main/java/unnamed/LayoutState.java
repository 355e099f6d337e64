/*
 * Plain mutable holder with no behavior: two view groups, a start point and two flags.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutState {
    public ViewGroup parentView;
    public ViewGroup contentView;
    public boolean isChecked;
    public int startX;
    public int startY;
    public boolean isVisible;
}
