/*
 * One-shot pre-draw listener. On the anchor view's first pre-draw pass, it unregisters itself. If
 * the behavior's current state still equals the state captured at construction, it replays the
 * expanded-state change on the child without animation. The child is cast to FloatingActionButton,
 * so it must be one.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expandedStateHint;
    public final ExpandableWidget child;

    public ExpandOnPreDrawListener(final ExpandableBehavior expandableBehavior, final View anchor, final int expandedStateHint, final ExpandableWidget child) {
        this.behavior = expandableBehavior;
        this.anchor = anchor;
        this.expandedStateHint = expandedStateHint;
        this.child = child;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first keeps this callback from running again on later frames.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.expandedStateHint) {
            final ExpandableBehavior behavior = this.behavior;
            final ExpandableWidget child = this.child;
            // The expanded flag is read from the button's helper, and the final false asks for the
            // change without animation.
            behavior.onExpandedStateChange((View)child, this.anchor, ((FloatingActionButton)child).expandableWidgetHelper.expanded, false);
        }
        // Returning false cancels the current drawing pass, as the onPreDraw contract defines.
        return false;
    }
}
