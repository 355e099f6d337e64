/*
 * Implements ErrorReporter.apply as one read of a static BottomAppBar field.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarDefaults extends ErrorReporter {
    @Override
    public final void apply() {
        int value = BottomAppBar.f0;
    }
}
