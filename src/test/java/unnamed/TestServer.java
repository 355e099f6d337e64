package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * The backend stand-in for the tests: a fresh server on the sample data where the app's settings point
 * (localhost:8080), and the main loop run while its replies come in.
 */
public final class TestServer {
    private static Server server;

    private TestServer() {
    }

    /** Starts a fresh server on the shipped sample data (stopping the one before) and returns its store. */
    public static Server.Store start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = Server.start("stubs/server/data.json", 8080);
        return server.store;
    }

    /**
     * Runs the main loop until done holds (replies come on Volley's threads). The time given is what an idle
     * machine needs: a loaded one is given four times as long before the wait fails.
     */
    public static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        return run(done, millis * 4);
    }

    private static boolean run(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main loop for the given time. */
    public static void idle(long millis) throws InterruptedException {
        run(() -> false, millis);
    }
}
