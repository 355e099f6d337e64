/*
 * Pairs a typeface with an int style value, both fixed at construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceStyle {
    public final Typeface typeface;
    public final int style;

    public TypefaceStyle(Typeface typeface, int style) {
        this.typeface = typeface;
        this.style = style;
    }
}
