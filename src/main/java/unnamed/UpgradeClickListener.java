package unnamed;

import android.view.View;

import com.pelmebex.core.view.LiveMessageView;

/**
 * "Upgrade to view" prompt of a live message this version can't show: asks for the app's update
 * at once (as the web page's check_update action does).
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final LiveMessageView view;

    public UpgradeClickListener(LiveMessageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OnlineSettings.instance.checkUpdate(true);
    }
}
