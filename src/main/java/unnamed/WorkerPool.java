package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Maintains a number of workers that can perform tasks.
 */
public final class WorkerPool {

  public final Scheduler[] threads;
  /**
   * All schedulers are created eagerly. A negative size makes the array creation throw.
   */
  public final int size;
  public long counter;

  public WorkerPool(int size, ThreadFactory factory) {
    this.size = size;
    this.threads = new Scheduler[size];
    for (int i = 0; i < size; i++) {
      threads[i] = new Scheduler(factory);
    }
  }
}
