package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's settings reply: format 1 replaces the settings and is kept where the next start reads
 * it; a reply in another format changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSettingsTest {
    @Test
    public void onlyFormatOneRepliesReplaceAndAreCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineSettings settings = OnlineSettings.instance;
        String conf = "{\"online_conf\":{\"formatVersion_1\":1,\"appShareConfig\":{\"title\":\"推荐给朋友\"},"
                + "\"dynamicConfig\":{\"h5Domain\":\"http://localhost:8080\"}}}";

        settings.onSuccess(0, new JSONObject("{\"data\":" + conf + "}"), null);
        assertEquals("推荐给朋友", settings.shareTitle);
        assertEquals("http://localhost:8080", settings.h5Domain);
        assertEquals(new JSONObject(conf).toString(), CacheStore.getString3(app, "__fnsc_c0013__"));

        settings.onSuccess(0, new JSONObject("{\"data\":" + conf.replace("\"formatVersion_1\":1", "\"formatVersion_1\":2")
                .replace("推荐给朋友", "别的标题") + "}"), null);
        assertEquals("推荐给朋友", settings.shareTitle);
        assertEquals(new JSONObject(conf).toString(), CacheStore.getString3(app, "__fnsc_c0013__"));
    }
}
