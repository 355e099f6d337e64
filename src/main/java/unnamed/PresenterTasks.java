package unnamed;

/**
 * Task holder the current-forecast page gives its presenter; nothing reads it.
 */
public final class PresenterTasks {
}
