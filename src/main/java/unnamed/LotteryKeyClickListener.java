/*
 * Handles a tap on a lottery tab in LotteryInfoFragment. Each tap closes the category panel and
 * moves the selection mark to the tapped tab. Only when the tab names a different lottery does it
 * also save the key, switch the fragment's game, reload results and numbers, and log an analytics
 * event.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

public final class LotteryKeyClickListener implements View.OnClickListener {
    public final LotteryInfoFragment fragment;
    public final TextView tabView;
    public final String lotteryKey;

    public LotteryKeyClickListener(LotteryInfoFragment fragment, TextView tabView, String lotteryKey) {
        this.fragment = fragment;
        this.tabView = tabView;
        this.lotteryKey = lotteryKey;
    }

    @Override
    public void onClick(View v) {
        LotteryInfoFragment fragment = this.fragment;
        fragment.hideCategoryPanel();
        fragment.categoryArrow.setImageResource(R.drawable.icon_arrow_down);

        // 标签内容
        if (fragment.categoryContainer != null && fragment.categoryContainer.getChildCount() > 0) {
            // All children of categoryContainer are deselected first, then the tapped tab is
            // marked.
            for (int i = 0; i < fragment.categoryContainer.getChildCount(); i++) {
                View child = fragment.categoryContainer.getChildAt(i);
                if (child != null)
                    child.setSelected(false);
            }
        }
        this.tabView.setSelected(true);
        fragment.clearSelection();

        // Tapping the lottery already shown stops here, with no reload, save or event.
        if (fragment.selectedCategory.code.equals(this.lotteryKey)) {
            return;
        }

        // Saves the new key under a fixed preference name.
        AppPrefs.instance.putString("_vct_last_mynums_lotterykey", this.lotteryKey);

        fragment.selectedCategory = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
        fragment.loadIssueResults(this.lotteryKey);

        // Numbers are reloaded only once an adapter exists.
        if (fragment.numberAdapter != null) {
            fragment.reloadNumbers();
        }

        // 发送消息统计
        View v1 = fragment.getView();
        String displayName = TrendUtil.getDisplayName(lotteryKey);
        // The event name is a fixed prefix followed by the lottery's display name.
        String statName = "号码库-" + displayName;
        AnalyticsUtil.logEvent(statName, v1);
    }
}
