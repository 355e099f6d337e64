/*
 * Feeds push payloads to PushManager.INSTANCE and checks the notifications posted through the
 * NotificationManager shadow. A PULL payload (type 99997) makes a puller fetch the message for its
 * key from the test server. For a known key, the puller posts a notification and records a receipt
 * in the store's push_reports. Repeats of a seen key are dropped. Text (type 2) and function (type
 * 4) payloads are notified directly from their own fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelmebex.activity.DelegateActivity;
import com.pelmebex.core.util.SysInfo;

import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/**
 * A PULL message makes the app fetch its message from the server: the news push is notified once per key, its
 * receipt reaches the server, and its tap opens the news page; a key the server has no message for shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * The same key goes into expected_key and the pull url's query; for example, "news1" gives
     * expected_key "news1" and a url ending in push/v1/pull?key=news1. Keys are spliced in
     * unescaped, so they must not contain a quote.
     */
    static String pull(String key) {
        return "{\"v\":1,\"type\":99997,\"id\":0,\"expected_key\":\"" + key + "\",\"url\":\"" + UrlBuilder.build("push/v1/pull?key=" + key) + "\"}";
    }

    @Test
    public void pulledNewsIsNotifiedOncePerKeyAndOpensItsPage() throws Exception {
        Server.Store store = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The stored news1 record supplies the expected title, message id and news_id, so the test
        // follows the server's data rather than fixed strings.
        JsonObject stored = store.find("push_messages", "key", "news1");

        // a key the server has nothing for: the puller stops, nothing is shown
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(pull("nothing")), app);
        // The await result is not asserted; this only gives the puller up to 3 s to finish before
        // the empty check.
        TestServer.await(() -> !PushManager.INSTANCE.pullers.containsKey("nothing"), 3000);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(pull("news1")), app);
        assertTrue(TestServer.await(() -> shadowOf(manager).getAllNotifications().size() == 1, 5000));
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(stored.get("title").getAsString(), shadowOf(posted).getContentTitle().toString());
        // The receipt is posted separately from the notification, so it is awaited on its own.
        assertTrue(TestServer.await(() -> store.array("push_reports").size() > 0, 3000));
        JsonObject report = store.array("push_reports").get(0).getAsJsonObject();
        assertEquals("received", report.get("kind").getAsString());
        assertEquals(stored.get("id").getAsString(), report.get("m").getAsString());
        assertEquals("pull", report.get("s").getAsString());
        assertEquals(String.valueOf(SysInfo.clientVersionCode), report.get("v").getAsString());

        // The last saved intent is the one the tap fires; it targets DelegateActivity, which
        // carries the real HostActivity intent under "real-intent".
        Intent[] taps = shadowOf(posted.contentIntent).getSavedIntents();
        Intent delegate = taps[taps.length - 1];
        assertEquals(DelegateActivity.class.getName(), delegate.getComponent().getClassName());
        Intent page = delegate.getParcelableExtra("real-intent");
        assertEquals(HostActivity.class.getName(), page.getComponent().getClassName());
        // The first fragment spec of the host carries the news page url, which must begin with the
        // content url for the stored news_id.
        FragmentSpec news = (FragmentSpec) ((HostActivitySpec) page.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        String url = news.extras.getString("url");
        assertTrue(url, url.startsWith(UrlBuilder.build("v1/news/content?id=" + stored.get("news_id").getAsString())));

        // the same key pulled again is not shown again
        manager.cancelAll();
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(pull("news1")), app);
        TestServer.await(() -> !PushManager.INSTANCE.pullers.containsKey("news1"), 3000);
        // A further 300 ms after the puller ends lets a late notification appear, so the empty
        // list really shows that the key was dropped.
        TestServer.idle(300);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** A key that is part of a key received before (news in news12) is still a message of its own, and is notified. */
    @Test
    public void aKeyWithinAnEarlierKeyIsNotifiedToo() throws Exception {
        Server.Store store = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The news1 record is copied under two keys, and the ids are made distinct: news12 gives
        // 36 and news gives 34, so two notifications can coexist.
        for (String key : new String[]{"news12", "news"}) {
            JsonObject news = store.find("push_messages", "key", "news1").deepCopy();
            news.addProperty("key", key);
            news.addProperty("id", 30 + key.length());
            news.addProperty("notification_id", 30 + key.length());
            store.array("push_messages").add(news);
        }

        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(pull("news12")), app);
        assertTrue(TestServer.await(() -> shadowOf(manager).getAllNotifications().size() == 1, 5000));
        // "news" is a prefix of the earlier "news12", yet it must raise the count to 2, so the
        // check for seen keys matches whole keys only.
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(pull("news")), app);
        assertTrue(TestServer.await(() -> shadowOf(manager).getAllNotifications().size() == 2, 5000));
    }

    /** A text push is notified under its notification id, with its title and text. */
    @Test
    public void textPushIsNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(
                "{\"v\":1,\"type\":2,\"id\":41,\"notification_id\":42,\"title\":\"系统通知\",\"content\":\"今晚开奖\"}"), app);
        // The notification is looked up under notification_id 42, not the message id 41. It is
        // read with no wait, so this type is posted during dispatchMessage.
        Notification posted = shadowOf(manager).getNotification(42);
        assertEquals("系统通知", shadowOf(posted).getContentTitle().toString());
        assertEquals("今晚开奖", shadowOf(posted).getContentText().toString());
    }

    /** A function push is notified; its tap opens its action url. */
    @Test
    public void functionPushIsNotifiedAndOpensItsActionUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String url = "http://localhost:8080/html/mytaocan";
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(
                "{\"v\":1,\"type\":4,\"id\":43,\"title\":\"优惠套餐\",\"content\":\"新套餐上线\",\"action_url\":\"" + url + "\"}"), app);
        // Without a notification_id, this payload is found under its message id 43.
        Notification posted = shadowOf(manager).getNotification(43);
        assertEquals("新套餐上线", shadowOf(posted).getContentText().toString());
        // The tap intent's data is exactly the action_url.
        assertEquals(url, shadowOf(posted.contentIntent).getSavedIntent().getDataString());
    }
}
