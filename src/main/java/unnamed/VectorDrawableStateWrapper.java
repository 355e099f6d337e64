/*
 * Wraps a platform drawable constant state so that each new drawable comes back as a
 * VectorDrawableCompat delegating to a VectorDrawable created by the wrapped state. Theme support
 * and changing configurations are passed straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    public VectorDrawableStateWrapper(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public boolean canApplyTheme() {
        return this.state.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.state.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        // The wrapped state must produce a VectorDrawable; any other drawable makes this cast
        // throw ClassCastException.
        final VectorDrawableCompat d = new VectorDrawableCompat();
        d.mDelegateDrawable = (VectorDrawable) this.state.newDrawable();
        return d;
    }

    @Override
    public Drawable newDrawable(final Resources res) {
        final VectorDrawableCompat d = new VectorDrawableCompat();
        d.mDelegateDrawable = (VectorDrawable) this.state.newDrawable(res);
        return d;
    }

    @Override
    public Drawable newDrawable(final Resources res, final Resources.Theme theme) {
        final VectorDrawableCompat d = new VectorDrawableCompat();
        d.mDelegateDrawable = (VectorDrawable) this.state.newDrawable(res, theme);
        return d;
    }
}
