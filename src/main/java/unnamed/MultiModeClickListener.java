package unnamed;

import android.view.View;

import com.pelmebex.core.domain.User;

/**
 * Click roles by kind. 1: RankLandingFragment's hover image opens the prediction-count page of the
 * current tab's lottery; with a signed-in user the session is checked first (request 9, whose
 * answer RankLandingFragment handles), without one the page opens without a session.
 */
public final class MultiModeClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public MultiModeClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        RankLandingFragment fragment = (RankLandingFragment) owner;
        if (User.getCurrentUser() != null) {
            MasterApi.instance.checkSid(fragment);
        } else {
            fragment.openPredictPage(false);
        }
    }
}
