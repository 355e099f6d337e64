/*
 * Toggles whether one lottery is followed. Whether config.code is already in the owner's attention
 * list decides if it is removed or added; either way a toast names the lottery and the row's
 * selected state changes to match.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;

import java.util.List;

/** 关注按钮 */
public final class LotteryFollowClickListener implements View.OnClickListener {
  public final DrawListFragment owner;
  public final LotteryConfig config;
  public final View itemView;

  public LotteryFollowClickListener(DrawListFragment owner, LotteryConfig config, View itemView) {
    this.owner = owner;
    this.config = config;
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    ColorList prefs = owner.attentionPrefs;
    List<String> attenList = prefs.items;
    // indexOf returns -1 when the code is absent, which picks the add branch. A found index is the
    // position that remove then drops.
    int index = attenList.indexOf(config.code);
    LotteryConfig info = config;
    String name = info.name;
    View item = this.itemView;

    if (index != -1) { // 已经关注
      // The toast is shown before the list changes in both branches.
      AppUtils.showToastSafe(ListUtils2.concat("取消关注", name), owner.getActivity());
      prefs.remove(index);
      item.setSelected(false);
    } else {
      AppUtils.showToastSafe(ListUtils2.concat("添加关注", name), owner.getActivity());
      prefs.add(1, info.code);
      item.setSelected(true);
    }
  }
}
