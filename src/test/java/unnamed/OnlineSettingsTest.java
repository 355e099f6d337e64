/*
 * Runs a single test against the test server. It edits the served online_conf, calls checkUpdate,
 * and waits for the share title. It then compares the cached string from before and after a reply
 * whose formatVersion_1 is 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** The online settings come from the server: a format-1 reply replaces them and is cached; another format is ignored. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSettingsTest {
    @Test
    public void onlyFormatOneRepliesReplaceAndAreCached() throws Exception {
        Server.Store store = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A shared singleton, so the value set by the first reply is still there when the second
        // reply is checked.
        OnlineSettings settings = OnlineSettings.instance;
        JsonObject conf = store.obj("online_conf");
        conf.getAsJsonObject("appShareConfig").addProperty("title", "推荐给朋友");

        settings.checkUpdate(true);
        assertTrue(TestServer.await(() -> "推荐给朋友".equals(settings.shareTitle), 5000));
        assertEquals("http://localhost:8080", settings.h5Domain);
        // The cache holds the whole reply, with online_conf nested inside it.
        JSONObject cached = new JSONObject(CacheStore.getString(app, "__fnsc_c0013__"));
        assertEquals("推荐给朋友", cached.getJSONObject("online_conf").getJSONObject("appShareConfig").getString("title"));

        // a reply of another format is neither read nor cached
        conf.addProperty("formatVersion_1", 2);
        conf.getAsJsonObject("appShareConfig").addProperty("title", "别的标题");
        settings.checkUpdate(true);
        // There is no change to wait for, so the test idles 1.5 seconds and then checks that
        // neither the title nor the cached string changed.
        TestServer.idle(1500);
        assertEquals("推荐给朋友", settings.shareTitle);
        assertEquals(cached.toString(), CacheStore.getString(app, "__fnsc_c0013__"));
    }
}
