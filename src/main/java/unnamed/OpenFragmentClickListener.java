/*
 * On click, starts CustomAttentionFragment for a result from the host fragment's activity. If the
 * fragment is detached, getActivity() returns null and that null is passed on.
 */
package unnamed;

import android.view.View;

import mango.common.a.HostActivity;

public final class OpenFragmentClickListener implements View.OnClickListener {

    public final LotteryHomeFragment host;

    public OpenFragmentClickListener(LotteryHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Opens CustomAttentionFragment with request code 0 and no arguments.
        HostActivity.startFragmentClassForResult(this.host.getActivity(), 0,
                CustomAttentionFragment.class, null);
    }
}
