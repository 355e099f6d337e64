package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Shared steps of the picker tests (hosting a screen and reading toasts are AccountTestSupport's). */
final class PickerTestSupport {
    private PickerTestSupport() {
    }

    /** Runs what is due on the main looper, and a few frames more. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
