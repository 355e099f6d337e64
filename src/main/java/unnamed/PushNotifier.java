package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmebex.core.R;
import com.pelmebex.push.message.PushMessageBase;

/**
 * Posts push notifications on one channel: the app's name stands in for a missing title, and a
 * tap runs the message's click intent and dismisses the notification.
 */
public abstract class PushNotifier {
    public final String channelId;
    public final String channelName;

    public PushNotifier(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /** Posts the message's title and text under the notification id it names, or its message id. */
    public final void show(Context context, PushMessageBase message, PendingIntent clickIntent) {
        int id = message.notificationId != 0 ? message.notificationId : (int) message.id;
        post(context, id, message.title, message.content, clickIntent);
    }

    public final void post(Context context, int id, String title, String text, PendingIntent clickIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : R.drawable.ic_tab_home_new)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(clickIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
