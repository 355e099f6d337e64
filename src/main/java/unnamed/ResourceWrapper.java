/*
 * Wraps either one non-null object (kind 0) or a Pair of Recyclables (kind 1). For one object, the
 * count is 1 and release does nothing. For a pair, release frees each non-null part, and the count
 * is second's, or first's when second is null.
 */
package unnamed;

public final class ResourceWrapper implements Recyclable {
  public final Object data;
  public final byte type;

  public ResourceWrapper(Object data) {
    this.type = ResourceWrapper.WRAPPED_RESOURCE;
    if (data != null) {
      this.data = data;
      return;
    }
    // Null data is logged and then fails with a NullPointerException from throw null.
    Logger2.debug("Data must not be null");
    throw null;
  }

  /**
   * No null check here; a null pair fails later in release or getCount.
   */
  public ResourceWrapper(Pair data2) {
    this.type = ResourceWrapper.WRAPPED_DATA;
    this.data = data2;
  }

  private final void clear() {
  }

  @Override
  public final void release() {
    switch (this.type) {
      case 0:
        return;
      default:
        Pair pair = (Pair) this.data;
        Recyclable second = pair.second;
        if (second != null){
          second.release();
        }
        Recyclable first = pair.first;
        if (first != null){
          first.release();
        }
        return;
    }
  }

  @Override
  public final int getCount() {
    switch (this.type) {
      case 0:
        return 1;
      default:
        Pair pair2 = (Pair) this.data;
        Recyclable second = pair2.second;
        if (second != null)
          return second.getCount();
        // Reached only when second is null, so first must then be non-null.
        return pair2.first.getCount();
    }
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 0:
        return this.data;
      default:
        return (Pair) this.data;
    }
  }

  private final static byte WRAPPED_DATA = 1;
  private final static byte WRAPPED_RESOURCE = 0;
}
