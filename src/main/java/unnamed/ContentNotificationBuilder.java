package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.pelmebex.push.message.ContentPushMessage;

/**
 * Posts a content push (distribution, rank list, news, nearby shops) under the notification id
 * the message names, or its message id.
 */
public final class ContentNotificationBuilder extends PushNotifier {
    public ContentNotificationBuilder() {
        super("content", "内容推荐");
    }

    public void show(Context context, ContentPushMessage message, PendingIntent clickIntent) {
        int id = message.notificationId != 0 ? message.notificationId : (int) message.id;
        post(context, id, message.title, message.content, clickIntent);
    }
}
