package unnamed;

/**
 * A basic interface for representing a task that is cancellable.
 */
public interface CancellableTask {

    /**
     * Starts the task execution.
     */
    void start();

    /**
     * Pauses the task.
     */
    void pause();

    /**
     * Cancels the task.
     */
    void cancel();

    /**
     * Provides the running state of the task
     *
     * @return Boolean variable specifying whether the task is running.
     */
    boolean isRunning();

    /** Clears the task. */
    void clear();

    /**
     * Provides whether task is cancelled or not.
     * @return Boolean variable specifying whether the task is cancelled.
     */
    boolean isCancelled();

    /**
     * Provides whether task is completed or not.
     * @return Boolean variable specifying whether the task has been completed.
     */
    boolean isComplete();
}
