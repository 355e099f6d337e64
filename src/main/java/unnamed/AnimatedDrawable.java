/*
 * Abstract animatable drawable whose defaults report that it can animate and ignore level changes.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public boolean canAnimate() {
        return true;
    }

    public void applyLevel(int i) {
    }
}
