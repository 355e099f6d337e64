/*
 * On click, opens WinResultFragment with the lottery key taken from the detail fragment's spec
 * extras, the fragment's issue number and the results list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class WinResultClickListener implements View.OnClickListener {
    public final LotteryResultDetailFragment fragment;
    public final ArrayList results;

    public WinResultClickListener(LotteryResultDetailFragment fragment, ArrayList results) {
        this.fragment = fragment;
        this.results = results;
    }


    public void onClick(View view) {
        // Nothing opens while the fragment has no issue number.
        if (!TextUtils.isEmpty(this.fragment.issueNumber)) {
            FragmentActivity activity = this.fragment.getActivity();
            FragmentSpec spec = new FragmentSpec(WinResultFragment.class.getName(), null);
            spec.putString("win_lottery_key", this.fragment.spec.extras.getString("klk11c"));
            spec.putString("win_lottery_issue", this.fragment.issueNumber);
            // The list is stored as a Serializable, so its items must be serializable too when the
            // spec is written out.
            spec.putSerializable("win_lottery_result", this.results);
            HostActivity.startFragmentSpec(activity, spec);
        }
    }
}
