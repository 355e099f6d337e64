package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.time.Duration;

import server.Server;

/** Shared steps of the picker tests (hosting a screen and reading toasts are AccountTestSupport's). */
final class PickerTestSupport {
    private PickerTestSupport() {
    }

    /** Runs what is due on the main looper, and a few frames more. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Signs user 42 in: his record and session in the server's store, his login saved in the app. */
    static void signIn(Server.Store store) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("id", "42");
        user.addProperty("name", "老张");
        store.array("users").add(user);
        store.obj("sessions").addProperty("s1", "42");
        AccountTestSupport.signIn("老张", "13800138000", true);
    }
}
