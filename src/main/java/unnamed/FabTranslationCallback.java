/*
 * On its z callback, sets the given button's horizontal translation to the value bar.z returns for
 * the stored offset, then calls the button's l method with a new ma and true.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends af {
    public final BottomAppBar bar;
    public final int offset;

    public FabTranslationCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override public final void z(final FloatingActionButton fab) {
        int barValue = BottomAppBar.f0;
        fab.setTranslationX(bar.z(offset));
        fab.l(new ma(), true);
    }
}
