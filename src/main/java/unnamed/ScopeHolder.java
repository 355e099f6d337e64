package unnamed;

/**
 * The lifetime scope of a screen: work started for the screen checks its host and stops once the
 * screen disposes it in onDestroy.
 */
public final class ScopeHolder {
    public final Host host = new Host();

    public static final class Host {
        public volatile boolean disposed;

        public void dispose() {
            disposed = true;
        }
    }
}
