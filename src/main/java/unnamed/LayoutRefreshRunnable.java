/*
 * Runs one of two actions on a TextInputLayout, chosen by kind. Kind 0 clicks the View in field Q
 * and jumps its drawables to their current state, skipping state-change animations; any other kind
 * requests a layout pass on field c.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutRefreshRunnable implements Runnable {
    public final TextInputLayout layout;
    public final byte kind;

    public LayoutRefreshRunnable(TextInputLayout layout, byte kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View v = this.layout.Q;
                v.performClick();
                v.jumpDrawablesToCurrentState();
                break;
            default:
                this.layout.c.requestLayout();
        }
    }
}
