/*
 * Builds, once at class load, a read-only map from each of the nine primitive class objects, void
 * included, to its wrapper class, such as int.class to Integer.class.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveWrappers
{

    public static final Map primitiveToWrapper;

    static 
    {
        // Both maps are filled pair by pair, one per direction. primitiveToWrapper holds the
        // primitive-to-wrapper direction, and a lookup with any class other than these nine
        // returns null.
        HashMap hashmap = new HashMap(16);
        HashMap hashmap1 = new HashMap(16);
        hashmap.put(Boolean.TYPE, Boolean.class);
        hashmap1.put(Boolean.class, Boolean.TYPE);
        hashmap.put(Byte.TYPE, Byte.class);
        hashmap1.put(Byte.class, Byte.TYPE);
        hashmap.put(Character.TYPE, Character.class);
        hashmap1.put(Character.class, Character.TYPE);
        hashmap.put(Double.TYPE, Double.class);
        hashmap1.put(Double.class, Double.TYPE);
        hashmap.put(Float.TYPE, Float.class);
        hashmap1.put(Float.class, Float.TYPE);
        hashmap.put(Integer.TYPE, Integer.class);
        hashmap1.put(Integer.class, Integer.TYPE);
        hashmap.put(Long.TYPE, Long.class);
        hashmap1.put(Long.class, Long.TYPE);
        hashmap.put(Short.TYPE, Short.class);
        hashmap1.put(Short.class, Short.TYPE);
        hashmap.put(Void.TYPE, Void.class);
        hashmap1.put(Void.class, Void.TYPE);
        // Because the map is unmodifiable, any put on primitiveToWrapper throws
        // UnsupportedOperationException.
        primitiveToWrapper = Collections.unmodifiableMap(hashmap);
        Collections.unmodifiableMap(hashmap1);
    }
}
