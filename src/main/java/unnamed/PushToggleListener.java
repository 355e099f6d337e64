/*
 * Toggles push subscription for the fragment's lottery on click: it flips the view's selected
 * state, then updates the label, text colour, stored preference and toast to match.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$color;
import com.pelmebex.core.R$string;

public final class PushToggleListener implements View.OnClickListener {

    public final LotteryResultFragment fragment;

    public PushToggleListener(LotteryResultFragment lotteryResultFragment) {
        this.fragment = lotteryResultFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The state is flipped first, so every later isSelected read sees the new value.
        view.setSelected(!view.isSelected());
        LotteryResultFragment lotteryResultFragment = this.fragment;
        lotteryResultFragment.subscribeText.setText(view.isSelected() ? "已订阅" : "订阅");
        lotteryResultFragment.subscribeText.setTextColor(ResourceUtils.getColor(view.isSelected() ? R$color.color_7fffffff : R$color.white));
        AppPrefs.instance.setSubscribed(lotteryResultFragment.lotteryKey, view.isSelected());
        AppUtils.showToastSafe(view.getResources().getString(view.isSelected() ? R$string.push_toast_on : R$string.push_toast_off, TrendUtil.getDisplayName(lotteryResultFragment.lotteryKey)), view.getContext());
    }
}
