package unnamed;

/**
 * A share result posted on the app's event bus: 1 cancelled, 2 shared, -1 failed.
 */
public final class AppEvent {
    public final int status;

    public AppEvent(int status) {
        this.status = status;
    }
}
