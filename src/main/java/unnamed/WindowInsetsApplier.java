/*
 * Copies the values from insets.a, b and c into host fields h, i and j, calls host.d, and returns
 * the insets unchanged.
 */
package unnamed;

import android.view.View;

public final class WindowInsetsApplier implements ln0, q9, r9 {

    public final t9 host;

    public WindowInsetsApplier(t9 host) {
        this.host = host;
    }

    @Override public fk1 k(View v, fk1 insets) {
        host.h = insets.a();
        host.i = insets.b();
        host.j = insets.c();
        host.d();
        return insets;
    }
}
