/*
 * Opens the recommendation help page in the feedback web view, on the given fragment's activity.
 * The URL is the H5 domain from OnlineSettings followed by a fixed percent-encoded path.
 */
package unnamed;

import android.view.View;

public final class RecommendHelpClickListener implements View.OnClickListener {

    public final RecommendFragment activity;

    public RecommendHelpClickListener(RecommendFragment recommendFragment) {
        this.activity = recommendFragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openFeedBackWebView(activity.getActivity(),
                OnlineSettings.instance.h5Domain + "/html/%E5%8F%B7%E7%A0%81%E6%8E%A8%E8%8D%90" +
                        "%E8%AF%B4%E6%98%8E.html");
    }
}
