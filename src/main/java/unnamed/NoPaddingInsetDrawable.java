/*
 * Keeps the inset drawing of InsetDrawable but stops a View that uses it as its background from
 * turning those insets into its own padding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An InsetDrawable that reports no padding.
 */
public final class NoPaddingInsetDrawable extends InsetDrawable {

    public NoPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * The padding rect is left untouched, and false tells the caller there is no padding.
     */
    @Override
    public final boolean getPadding(Rect padding) {
        return false;
    }
}
