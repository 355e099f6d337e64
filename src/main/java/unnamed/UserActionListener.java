package unnamed;

/**
 * MainActivity's listener on UserManager: after a login (event 100) the unread count is fetched,
 * as on every resume of a logged-in user.
 */
public final class UserActionListener implements ArgEventHandler {
    public static final int EVENT_LOGIN = 100;

    @Override
    public void dispatch(int code, Object... args) {
        if (code == EVENT_LOGIN) {
            MasterApi.instance.checkUnread(new TypedCallback((byte) 16));
        }
    }
}
