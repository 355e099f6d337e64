/*
 * Exposes a CircularRevealWidget's scrim color as an Integer-valued android.util.Property, so a
 * property animator can read and write it through the shared CIRCULAR_REVEAL_SCRIM_COLOR instance;
 * get and set cast the target to CircularRevealWidget.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealScrimColorProperty
extends Property {
    public static final CircularRevealScrimColorProperty CIRCULAR_REVEAL_SCRIM_COLOR = new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override
    public final Object get(Object object) {
        return ((CircularRevealWidget)object).getCircularRevealScrimColor();
    }

    @Override
    public final void set(Object object, Object object2) {
        ((CircularRevealWidget)object).setCircularRevealScrimColor((Integer)object2);
    }

    public CircularRevealScrimColorProperty(Class valueType, String name) {
        super(valueType, name);
    }
}
