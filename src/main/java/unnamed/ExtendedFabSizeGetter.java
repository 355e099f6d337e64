/*
 * Reports the size of an ExtendedFloatingActionButton in one of two ways chosen by mode. Mode 0
 * gives the measured width and height; any other mode gives the collapsed size for both.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabSizeGetter {
    public final ExtendedFloatingActionButton button;
    public final byte mode;

    public ExtendedFabSizeGetter(ExtendedFloatingActionButton extendedFloatingActionButton, byte mode) {
        this.mode = mode;
        this.button = extendedFloatingActionButton;
    }

    public final int getEffectiveHeight() {
        switch (this.mode) {
            case 0:
                return this.button.getMeasuredHeight();
            default:
                // For every mode other than 0 the height equals the collapsed size, the same value
                // getEffectiveWidth returns.
                return this.button.getCollapsedSize();
        }
    }

    public final int getEffectiveWidth() {
        switch (this.mode) {
            case 0:
                // Mode 0 reports the measured size, which is only meaningful after the button has
                // been measured.
                return this.button.getMeasuredWidth();
            default:
                return this.button.getCollapsedSize();
        }
    }
}
