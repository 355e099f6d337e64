/*
 * When clicked, opens WinWhereFragment from the detail fragment's activity. It passes the lottery
 * key read from the detail fragment's extras under "klk11c", the fragment's issueNumber and the
 * results list. These values are read at click time, so later changes to issueNumber are picked
 * up. The results list is handed over as a Serializable extra.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class WinLotteryClickListener implements View.OnClickListener {

    public final LotteryResultDetailFragment fragment;

    public final ArrayList results;

    public WinLotteryClickListener(LotteryResultDetailFragment fragment, ArrayList results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public void onClick(View view) {

        LotteryResultDetailFragment host = this.fragment;
        FragmentActivity activity = host.getActivity();
        FragmentSpec spec = new FragmentSpec(WinWhereFragment.class.getName(), null);
        spec.putString("win_lottery_key", host.spec.extras.getString("klk11c"));
        spec.putString("win_lottery_issue", host.issueNumber);
        spec.putSerializable("win_lottery_result", this.results);
        HostActivity.startFragmentSpec(activity, spec);
    }
}
