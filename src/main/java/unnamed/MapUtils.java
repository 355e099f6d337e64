/*
 * Map helpers. One does a lookup that tells a stored null apart from a missing key, one sizes hash
 * maps, and one turns a list of Pair objects into a map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends BackpressureHelper {

   public static Object getOrThrow(Map map, Number key) {
      Object value = map.get(key);
      // containsKey is only checked when get returns null. A key mapped to null therefore returns
      // null instead of throwing.
      if(value == null && !map.containsKey(key)) {
         throw new NoSuchElementException("Key " + key + " is missing in the map.");
      }

      return value;
   }

   public static final int mapCapacity(int expectedSize) {
      int capacity;
      // Example: 12 gives (int)(12 / 0.75 + 1) = 17, which keeps 12 entries under the 0.75 load
      // factor without a resize. Sizes 0–2 just add one, negative sizes pass through unchanged,
      // and sizes from 2^30 up are clamped to Integer.MAX_VALUE.
      if(expectedSize < 0) {
         capacity = expectedSize;
      } else if(expectedSize < 3) {
         capacity = expectedSize + 1;
      } else if(expectedSize < 1073741824) {
         capacity = (int)((float)expectedSize / 0.75F + 1.0F);
      } else {
         capacity = Integer.MAX_VALUE;
      }

      return capacity;
   }

   public static Map toMap(ArrayList pairs) {
      int size = pairs.size();
      Map result;
      // Zero pairs give the shared EmptyMap, one pair gives an immutable singleton map, and more
      // pairs give a LinkedHashMap in list order. With duplicate keys the later pair's value wins.
      if(size != 0) {
         if(size != 1) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.size()));
            for(Object element : pairs) {
               // Every element must be a Pair, otherwise the cast throws ClassCastException.
               Pair pair = (Pair)element;
               map.put(pair.first, pair.second);
            }
            result = map;
         } else {
            Pair pair = (Pair)pairs.get(0);
            result = Collections.singletonMap(pair.first, pair.second);
         }
      } else {
         result = EmptyMap.INSTANCE;
      }

      return result;
   }
}
