/*
 * Runs the QQ button of the login screen against the test server and compares the users the server
 * stores with the user the app signs in as. loginByQq() signs out, taps QQ, waits for the login
 * screen to finish and returns the current user. The test calls it twice and checks that only the
 * first call adds a user.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** 我的 -> 登录 -> QQ against the server: a new QQ token registers a user, the same device's token signs him in again. */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {
    @After
    public void signOut() {
        AccountTestSupport.signOut();
    }

    /**
     * Signing out first means every call goes through a full login, even when a user is already
     * signed in.
     */
    private static User loginByQq() throws Exception {
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq).performClick();
        // The login screen finishes only once the server has answered, so the current user read
        // afterwards is the one the server returned.
        assertTrue(TestServer.await(login::isFinishing, 5000));
        return User.getCurrentUser();
    }

    @Test
    public void aNewQqTokenRegistersAndTheSameDeviceSignsInAgain() throws Exception {
        Server.Store store = TestServer.start();
        int users = store.array("users").size();
        User first = loginByQq();
        JsonObject registered = store.find("users", "id", first.id);
        assertEquals(users + 1, store.array("users").size());
        assertEquals(registered.get("name").getAsString(), first.name);
        assertFalse(registered.get("qq_token").getAsString().isEmpty());

        // The second login must return the same id and must not add a user: 565's count plus one
        // still holds.
        assertEquals(first.id, loginByQq().id);
        assertEquals(users + 1, store.array("users").size());
    }
}
