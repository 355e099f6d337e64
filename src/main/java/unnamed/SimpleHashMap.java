/*
 * A HashMap with Object keys and values that adds no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class SimpleHashMap extends HashMap<Object, Object>
{
}
