package unnamed;

import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.login.UserManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reloads a specialist page's profile: as the retry of its error view, and when a follow change of
 * the shown user is published (SpecialistActivity subscribes it to those events).
 */
public final class SpecialistActivityCallback implements OnLoadMoreListener, Function1<Object, Object> {
    public final SpecialistActivity activity;

    public SpecialistActivityCallback(SpecialistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        UserManager.getInstance().loadUserInfoById(0, activity, activity.userId);
    }

    @Override
    public Object invoke(Object event) {
        // "attention" and other users' ids leave the page as it is.
        if (activity.userId != null && activity.userId.equals(event)) {
            UserManager.getInstance().loadUserInfoById(0, activity, activity.userId);
        }
        return Unit.INSTANCE;
    }
}
