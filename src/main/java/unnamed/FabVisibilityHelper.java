/*
 * Holds the show state of one floating action button: a visible flag and an integer animation
 * state, which start as false and 0.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityHelper {
    // Non-Static Final Fields

    public final FloatingActionButton fab;

    // Non-Static Fields

    public boolean visible;
    public int animationState;

    // Constructors

    public FabVisibilityHelper(FloatingActionButton fab) {
        this.fab = fab;
        this.visible = false;
        this.animationState = 0;
    }
}
