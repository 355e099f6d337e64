package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.pelmebex.push.message.LotteryResultPushMessage;

/**
 * Posts a draw-result push: one notification per lottery, so a newer draw replaces the older one
 * of the same lottery.
 */
public final class LotteryNotificationBuilder extends PushNotifier {
    public LotteryNotificationBuilder() {
        super("lottery_result", "开奖通知");
    }

    public void show(Context context, LotteryResultPushMessage message, PendingIntent clickIntent) {
        String text = message.content != null ? message.content : message.issue;
        post(context, message.lotteryKey.hashCode(), message.title, text, clickIntent);
    }
}
