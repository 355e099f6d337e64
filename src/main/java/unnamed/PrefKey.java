package unnamed;

/**
 * Keys of values kept in the app's settings.
 */
public final class PrefKey {
    /** The push service's device token, under which the user is bound for pushes. */
    public static final String PUSH_TOKEN = "push_token";

    private PrefKey() {
    }
}
