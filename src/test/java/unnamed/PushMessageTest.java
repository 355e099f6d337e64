package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelmebex.activity.DelegateActivity;

import java.util.List;

import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A content push shows one notification whose tap opens its page; the same message key is shown once. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void contentPushIsNotifiedOncePerKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String json = "{\"v\":1,\"type\":3,\"id\":7,\"key\":\"m7\",\"title\":\"附近彩票店\",\"content\":\"看看附近的店\","
                + "\"content_type\":\"buy_notification\",\"url\":\"http://localhost/shops.html\"}";

        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(json), app);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("附近彩票店", shadowOf(posted.get(0)).getContentTitle().toString());
        Intent[] taps = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        Intent delegate = taps[taps.length - 1];
        assertEquals(DelegateActivity.class.getName(), delegate.getComponent().getClassName());
        Intent page = delegate.getParcelableExtra("real-intent");
        assertEquals(HostActivity.class.getName(), page.getComponent().getClassName());

        manager.cancelAll();
        PushManager.INSTANCE.dispatchMessage(PushManager.parseMessage(json), app);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
