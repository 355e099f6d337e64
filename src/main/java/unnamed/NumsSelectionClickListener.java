/*
 * Handles the copy, DNA, save and delete buttons of one picked-number row, reading the lottery
 * info, bet and selection list from the hosting NumberPickFragment. Copy puts a text of the
 * display name and the formatted numbers on the clipboard, and for the seven listed lottery names
 * also formats it as a ticket and shares it to WeChat. DNA opens a page for the lottery code with
 * numbers formatted with the true flag. Save either submits a one-record note, asks for a custom
 * issue, or submits the row directly. Delete removes the row and refreshes the count and total.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

public final class NumsSelectionClickListener implements View.OnClickListener {
    public final NumberPickFragment host;
    public final NumsView numsView;
    public final LinearLayout container;

    public NumsSelectionClickListener(NumberPickFragment numberPickFragment, NumsView numsView, LinearLayout linearLayout) {
        host = numberPickFragment;
        this.numsView = numsView;
        container = linearLayout;
    }

    @Override
    public void onClick(View view) {
        NumberPickFragment host = this.host;
        ArrayList numsViews = host.numsViews;
        int viewId = view.getId();
        int tv_copy_number_selection = R$id.tv_copy_number_selection;
        NumsView numsView = this.numsView;
        if (viewId == tv_copy_number_selection) {
            // Lotteries outside the seven listed display names get plain clipboard text with no
            // ticket formatting and no WeChat share.
            if (!"双色球".equals(host.lotteryInfo.displayName) && !"大乐透".equals(host.lotteryInfo.displayName) && !"福彩3D".equals(host.lotteryInfo.displayName) && !"排列三".equals(host.lotteryInfo.displayName) && !"排列五".equals(host.lotteryInfo.displayName) && !"七乐彩".equals(host.lotteryInfo.displayName) && !"七星彩".equals(host.lotteryInfo.displayName)) {
                String nums;
                String text;
                // The "jinuo" code builds its text from the current bet name through
                // AppUtils.buildJinuoText instead of the display-name prefix.
                if ("jinuo".equals(host.lotteryInfo.code)) {
                    nums = NumberPickFragment.formatNums(numsView, false);
                    text = AppUtils.buildJinuoText(host.currentBet.name, nums);
                    AppUtils.copyToClipboard(host.getContext(), text);
                    AppUtils.showToastSafe("复制成功", host.getContext());
                    return;
                }
                text = TrendUtil.getDisplayName(host.lotteryInfo.code) + "选号:\n" + NumberPickFragment.formatNums(numsView, false);
                AppUtils.copyToClipboard(host.getContext(), text);
                AppUtils.showToastSafe("复制成功", host.getContext());
                return;
            }
            // For the seven listed lotteries the same text is passed through formatLotteryTicket,
            // copied, and then rebuilt and shared to WeChat.
            String text = TrendUtil.getDisplayName(host.lotteryInfo.code) + "选号:\n" + NumberPickFragment.formatNums(numsView, false);
            text = AppUtils.formatLotteryTicket(text, host.lotteryInfo.displayName);
            AppUtils.copyToClipboard(host.getContext(), text);
            AppUtils.showToastSafe("复制成功", host.getContext());
            ShareUtils.INSTANCE.shareTextToWeChat(host.getContext(), AppUtils.formatLotteryTicket(TrendUtil.getDisplayName(host.lotteryInfo.code) + "选号:\n" + NumberPickFragment.formatNums(numsView, false), host.lotteryInfo.displayName));
            return;
        }
        if (viewId == R$id.tv_dna_number_selection) {
            String key = host.lotteryInfo.code;
            // DNA is the only action that formats the numbers with the true flag; every other
            // action passes false.
            String nums = NumberPickFragment.formatNums(numsView, true);
            LotteryWebUrls.openDnaPage(view.getContext(), key, nums);
            return;
        }
        if (viewId == R$id.tv_save_number_selection) {
            ArrayList records;
            // When the host is loaded, a single TicketRecord with play type, code, custom issue
            // and numbers is wrapped in a list and passed to submitLotteryNote.
            if (host.loaded) {
                records = new ArrayList();
                records.add(new TicketRecord(host.getPlayType(), host.lotteryInfo.code, host.customIssue, NumberPickFragment.formatNums(numsView, false)));
                LotteryDialogs.submitLotteryNote(host.getContext(), host.loaded, host.lotteryInfo.code, host.lastSelection, records);
                return;
            }
            // Without a custom issue the host shows its issue dialog with a
            // DelegatingClickListener wrapping this listener instead of submitting.
            if (TextUtils.isEmpty(host.customIssue)) {
                host.showCustomIssueDialog(new DelegatingClickListener(this));
                return;
            } else {
                host.submitSingle(numsView);
                return;
            }
        }
        // Delete acts only when the host list exists and is non-empty; otherwise the click is
        // ignored.
        if (viewId == R$id.tv_delete_number_selection && numsViews != null && numsViews.size() > 0) {
            LinearLayout linearLayout = container;
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
            numsViews.remove(numsView);
            // Shows the remaining count in red and a total of requestTime times count times 2.
            // Example: requestTime 3 with 4 rows left shows 4 and ¥24.
            host.hasSelectedView.setText(Html.fromHtml("共<font color = \"red\">" + numsViews.size() + "</font>注 合计¥" + (host.requestTime * numsViews.size() * 2L)));
        }
    }
}
