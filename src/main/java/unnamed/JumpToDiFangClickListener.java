/*
 * Opens LotteryLiveFragment in a host activity when clicked, setting "jumpDiFang" to whether the
 * owner's tab pager is on its third page (index 2).
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class JumpToDiFangClickListener implements View.OnClickListener {

    public final IconOwner owner;

    public JumpToDiFangClickListener(IconOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();

        LotteryHomeTabFragment tabPage = owner.fragment;

        bundle.putBoolean("jumpDiFang", tabPage.viewPager.getCurrentItem() == 2);

        mango.common.a.HostActivity.startFragmentClass(tabPage.getContext(), LotteryLiveFragment.class, bundle);
    }
}
