/*
 * The static block builds several interpolators, and only the ShapeInterpolator made with argument
 * 1 is kept, in the field.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {

    public static final ShapeInterpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new ShapeInterpolator((byte) 1);
        new ShapeInterpolator((byte) 0);
        new ShapeInterpolator((byte) 2);
        new DecelerateInterpolator();
    }
}
