/*
 * Applies a typeface to one text state of a CollapsingTextHelper: kind 0 targets the collapsed
 * state and any other kind the expanded one.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceSetter {
    public final CollapsingTextHelper target;
    public final byte kind;

    public TypefaceSetter(CollapsingTextHelper target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void applyTypeface(Typeface tf) {
        byte kind = this.kind;
        CollapsingTextHelper target = this.target;

        switch (kind) {
            case 0:
                {
                    {
                        FontLoadCallback res = target.collapsedTextStyle;
                        // Any pending font load for this state is marked cancelled before the
                        // typeface is replaced.
                        if (res != null) {
                            target.collapsedTextStyle.cancelled = true;
                        }
                        // Compares by reference and recalculates only on a real change, so passing
                        // the same Typeface again skips recalculate.
                        if (target.collapsedTypeface != tf) {
                            target.collapsedTypeface = tf;
                            target.recalculate();
                        }
                    }
                }
                break;
            default:
                {
                    {
                        FontLoadCallback res = target.expandedTextStyle;
                        if (res != null) {
                            target.expandedTextStyle.cancelled = true;
                        }
                        // Same check for the expanded state.
                        if (target.expandedTypeface != tf) {
                            target.expandedTypeface = (tf);
                            target.recalculate();
                        }
                    }
                }
                break;
        }
    }
}
