package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

/**
 * "More" beside the national lotteries of the home page's today card: opens today's draws at the
 * national ones.
 */
public final class NationalMoreClickListener implements View.OnClickListener {
    public final IconOwner owner;

    public NationalMoreClickListener(IconOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpDiFang", false);
        HostActivity.startFragmentClass(this.owner.fragment.getContext(), LotteryLiveFragment.class, bundle);
    }
}
