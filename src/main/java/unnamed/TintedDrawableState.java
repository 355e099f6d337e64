/*
 * Constant state for a tint-wrapping drawable. newDrawable creates a WrappedDrawable2 that points
 * back at this state and, when a base state exists, wraps a fresh drawable built from it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {

    public Drawable.ConstantState baseState;

    public ColorStateList tintList;

    public PorterDuff.Mode tintMode;

    public int tint;


    @Override
    public final Drawable newDrawable(Resources res) {
        WrappedDrawable2 tintedDrawable = new WrappedDrawable2();
        tintedDrawable.state = this;

        if (baseState != null) {
            Drawable drawable = baseState.newDrawable(res);
            tintedDrawable.setWrappedDrawable(drawable);
        }
        WrappedDrawable2.ensureInitialized();

        return tintedDrawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // tint is OR-ed in as a configuration bit mask. With no base state, only tint counts.
        return tint | ( baseState != null ?  baseState.getChangingConfigurations() : 0);
    }


    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }
}
