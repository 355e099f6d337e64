/*
 * Handles toolbar clicks for a JointBuyFragment, choosing by the type byte: 0 closes the host
 * activity, and any other value opens LotteryHistoryFragment with id "1" for a logged-in user or
 * the login screen otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ToolbarClickListener implements View.OnClickListener {
  public final JointBuyFragment host;

    public ToolbarClickListener(JointBuyFragment host, byte type) {
        this.type = type;
        this.host = host;
    }

  public final byte type;

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        final Activity activity = host.getActivity();
        // getActivity returns null once the fragment is detached, and an activity that is already
        // finishing is not finished again.
        if(activity != null) {
          if (!activity.isFinishing()) {
            activity.finish();
          }
        }
        break;
      }
      default:
        if (User.isCurrentUserLogin()) {
          final Context ctx = host.getContext();
          final FragmentSpec fs
                  = new FragmentSpec(LotteryHistoryFragment.class.getName(), null);
          fs.putString("id", "1");
          HostActivity.startFragmentSpec(ctx, fs);
        } else {
          LoginActivity.startLoginWithSpec(host.getContext(), null);
        }
    }
  }
}
