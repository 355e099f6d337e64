/*
 * A size-bounded least-recently-used cache over an access-ordered LinkedHashMap. Two further
 * constructors put an array or null into the map field and give maxSize and size other meanings.
 * Only the one-argument form works with put2 and trimToSize, which cast map to LinkedHashMap.
 * Subclasses can override safeSizeOf to weigh entries and entryRemoved to react to removals.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache
{
  public final int maxSize;
  public final Object map;
  public int size = 0;
  
  public LruCache(int paramInt)
  {
    // The third argument, true, orders entries by access, so the iterator's first entry is the
    // least recently used.
    map = new LinkedHashMap<Object, Object>(100, 0.75F, true);
    this.maxSize = paramInt;
  }
  
  // Table form: 256 child slots
  public LruCache()
  {
    map = new LruCache[256];
    this.maxSize = 0;
    this.size = 0;
  }
  
  // Leaf form: the low three bits give a count from 1 to 8
  public LruCache(int paramInt1, int paramInt2)
  {
    map = null;
    this.maxSize = paramInt1;
    int bits = paramInt2 & 7;
    this.size = bits == 0 ? 8 : bits;
  }
  
  public int safeSizeOf(Object paramObject)
  {
    return 1;
  }
  
  public void entryRemoved(Object paramObject1, Object paramObject2)
  {
  }

  public Object put2(Object key, Object value)
  {
    Object previous;
    int safeSize = this.safeSizeOf(value);
    int cap = this.maxSize;

    // An entry that weighs as much as the whole cap is not stored. entryRemoved is told about it
    // instead and null is returned, which leaves any old value under that key in place.
    if (safeSize >= cap)
    {
      this.entryRemoved(key, value);
      return null;
    }
    previous = ((LinkedHashMap)this.map).put(key, value);
    if (value != null) {
      // The size is adjusted by the new weight minus the replaced weight, so replacing an entry
      // keeps the total correct.
      this.size += this.safeSizeOf(value);
    }
    
    if (previous != null) {
      this.size -= this.safeSizeOf(previous);
    }
    
   trimToSize(cap);
    
    return previous;
  }

  public void trimToSize(int paramInt)
  {
    LinkedHashMap localLinkedHashMap = (LinkedHashMap)map;
    
    Map.Entry localObject3;
    Object localObject1;
    Object localObject2;
    // Evicts from the front of the access order until the total weight fits: a cap of 2 with three
    // unit entries drops the oldest one.
    while (this.size > paramInt)
    {
      localObject3 = (Map.Entry)localLinkedHashMap.entrySet().iterator().next();
      localObject1 = ((Map.Entry)localObject3).getValue();
      localObject2 = ((Map.Entry)localObject3).getKey();
      this.size -= this.safeSizeOf(localObject1);
      localLinkedHashMap.remove(localObject2);
      this.entryRemoved(localObject2, localObject1);
    }
  }
}
