/*
 * An AtomicInteger-based listener whose final offer always throws UnsupportedOperationException,
 * so no subclass can accept items through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterQueue extends AtomicInteger implements PredictionListener {
   @Override
   public final boolean offer(Object item) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
