package unnamed;

/**
 * Posts a content push (distribution, rank list, news, nearby shops) through PushNotifier.show.
 */
public final class ContentNotificationBuilder extends PushNotifier {
    public ContentNotificationBuilder() {
        super("content", "内容推荐");
    }
}
