/*
 * On click, shows a CommonDialog on the fragment's activity with a fixed help title, body and
 * confirm label, passing true and a null last argument.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class HelpClickListener implements View.OnClickListener {
    public final LotteryDiaryFragment fragment;

    public HelpClickListener(LotteryDiaryFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CommonDialog.showDialog(this.fragment.getActivity(), "购彩随记", "购彩随记是帮助彩友们记录每天都购买了什么号码的工具。只需要将号码记录下来，示例彩会自动帮您同步到云端，永不丢失。并且在开奖后，示例彩会立即帮您算奖，方便您看到自己的中奖情况。\n注：考虑部分奖级是浮动奖，最终中奖奖金请以实际票机兑奖为准，示例彩计算奖金仅供参考。", "确定", true, null);
    }
}
