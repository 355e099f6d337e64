/*
 * Handles clicks in LotteryCoPurchaseFragment, where kind picks the target. Kind 0 opens the
 * lottery history fragment with id "1" for a logged-in user, and otherwise opens the login screen
 * with a null spec. Any other kind opens the joint-buy fragment without checking login.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ToolboxClickListener implements View.OnClickListener {
    public final LotteryCoPurchaseFragment fragment;
    public final byte kind;

    public ToolboxClickListener(LotteryCoPurchaseFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (User.isCurrentUserLogin()) {
                    Context context = fragment.getContext();
                    FragmentSpec spec = new FragmentSpec(LotteryHistoryFragment.class.getName(), null);
                    spec.putString("id", "1");
                    HostActivity.startFragmentSpec(context, spec);
                } else {
                    LoginActivity.startLoginWithSpec(fragment.getContext(), null);
                }
                break;
            default:
                HostActivity.startFragmentSpec(fragment.getContext(), new FragmentSpec(JointBuyFragment.class.getName(), null));
        }
    }
}
