/*
 * Opens FirstPrizeFragment from a LotteryResultDetailFragment through HostActivity. It passes the
 * lottery key from the fragment's spec extras under "klk11c", the issue number and the winNumbers
 * list as a Serializable.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class WinNumbersClickListener implements View.OnClickListener {
   public final LotteryResultDetailFragment fragment;
   public final ArrayList winNumbers;

   public WinNumbersClickListener(LotteryResultDetailFragment fragment, ArrayList winNumbers) {
      this.fragment = fragment;
      this.winNumbers = winNumbers;
   }

   @Override
   public void onClick(View view) {
      LotteryResultDetailFragment fragment = this.fragment;
      // No screen opens while issueNumber is null or empty.
      if (TextUtils.isEmpty(fragment.issueNumber)) {
         return;
      }
      FragmentActivity activity = fragment.getActivity();
      FragmentSpec spec = new FragmentSpec(FirstPrizeFragment.class.getName(), null);
      // fragment.spec.extras is dereferenced without a check, so it must be set whenever
      // issueNumber is.
      spec.putString("win_lottery_key", fragment.spec.extras.getString("klk11c"));
      spec.putString("win_lottery_issue", fragment.issueNumber);
      spec.putSerializable("win_lottery_result", winNumbers);
      HostActivity.startFragmentSpec(activity, spec);
   }
}
