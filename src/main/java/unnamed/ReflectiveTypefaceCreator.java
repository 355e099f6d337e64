/*
 * Creates a Typeface from one font family through Typeface's createFromFamiliesWithDefault, which
 * is found by reflection with an array parameter type derived from the family class and opened
 * with setAccessible. The call wraps the family in a one-element array, passes "sans-serif" and
 * two ints that are both -1, and rethrows reflective failures as RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCreator
extends ReflectiveTypefaceBase {
    @Override
    public final Typeface createFromFamilies(Object family) {
        int n = 1;
        try {
            Object families = Array.newInstance(this.familyClass, n);
            Array.set(families, 0, family);
            return (Typeface) this.createMethod.invoke(null, new Object[]{families, "sans-serif", n = -1, n});
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Class arrayClass = Array.newInstance(familyClass, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{arrayClass, String.class, Integer.TYPE, Integer.TYPE});
        method.setAccessible(true);
        return method;
    }
}
