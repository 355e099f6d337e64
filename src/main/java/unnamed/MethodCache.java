/*
 * Holds three reflective Method references, setter, getter and toString, for reuse.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodCache {
    public Method setterMethod;
    public Method getterMethod;
    public Method toStringMethod;
}
