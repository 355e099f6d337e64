/*
 * Constant state for WrappedDrawable that keeps the wrapped drawable's state together with its own
 * changing-configuration mask. The framework uses it to create fresh drawables.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState baseState;
    public final int changingConfigs;

    public WrappedConstantState(Drawable.ConstantState state, int changingConfigs) {
        this.baseState = state;
        this.changingConfigs = changingConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Each call builds a new WrappedDrawable from this state, and the no-argument form passes
        // null resources.
        return new WrappedDrawable(this, null, resources);
    }

    /**
     * Combines changingConfigs with those of baseState, if present.
     */
    @Override
    public final int getChangingConfigurations() {
        return changingConfigs | (baseState != null ? baseState.getChangingConfigurations() : 0);
    }
}
