/*
 * Sends every click to the fragment's submitDirect, whatever view it comes from; the clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {

  public final LotteryNumsFragment fragment;

  public FragmentClickListener(LotteryNumsFragment lotteryNumsFragment) {
    this.fragment = lotteryNumsFragment;
  }

  @Override public void onClick(View v) {
    fragment.submitDirect();
  }
}
