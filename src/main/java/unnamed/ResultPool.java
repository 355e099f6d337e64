package unnamed;

/**
 * Bounded cache whose keys are Force instances.
 */
public final class ResultPool extends BoundedCache {
  public ResultPool(int p0) {
    super(p0);
  }

  // Returns the evicted key to the shared pool for reuse.
  @Override
  public final void onEntryEvicted(Object key, Object value) {
    // Keys must be Force instances, or this cast throws.
    Force e = (Force) key;
    Force.pool.offer(e);
  }
}
