/*
 * Toggles whether the fragment's lotteryKey is in attentionStore. A selected view means the key is
 * followed, so a click removes it; otherwise a click adds it. In either case a toast names the
 * lottery and the view's selected state flips.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.trend.TrendUtil;

public final class FollowClickListener implements View.OnClickListener {
  public final LotteryResultFragment fragment;

  public FollowClickListener(LotteryResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    boolean isSelected = view.isSelected();
    ColorList attentionStore = this.fragment.attentionStore;
    if (isSelected) {
      attentionStore.remove(attentionStore.items.indexOf(this.fragment.lotteryKey));
      AppUtils.showToastSafe("取消关注" + TrendUtil.getDisplayName(this.fragment.lotteryKey),
          this.fragment.getActivity());
    } else {
      // Inserts the key at index 1, not at the end.
      attentionStore.add(1, fragment.lotteryKey);
      AppUtils.showToastSafe("添加关注" + TrendUtil.getDisplayName(this.fragment.lotteryKey),
          this.fragment.getActivity());
    }
    view.setSelected(!view.isSelected());
  }
}
