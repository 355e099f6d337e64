/*
 * Handles the action buttons of one number pick, reading the pick map and adapter from its
 * FilterResultOperationListener. The map's first key is the number string. DNA opens a page for it
 * after a login check, and save stores the map or first asks for an issue number. Copy builds a
 * text of the game name and numbers for the clipboard, and delete removes the map from the
 * adapter's items and refreshes the owner.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.login.LoginActivity;

import java.util.HashMap;
import java.util.Iterator;

public final class NumberPickClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        HashMap hashmap = state.filterParams;
        LotteryDetailAdapter adapter = state.adapter;
        int id = view.getId();
        if (id == R.id.btn_dna)
        {
            // Without a signed-in user the login screen opens and nothing else happens.
            if (!User.isCurrentUserLogin())
            {
                LoginActivity.startLoginWithSpec(adapter.owner.getContext(), null);
                return;
            }
            Iterator iterator = hashmap.keySet().iterator();
            // An empty pick map falls through, so the click does nothing.
            if (iterator.hasNext())
            {
                String numbers = (String)iterator.next();
                FilterResultFragment owner = adapter.owner;
                String s = owner.lotteryKey;
                LotteryWebUrls.openDnaPage(owner.getContext(), s, numbers);
                return;
            }
        } else
        {
            int i = 0;
            if (id == R.id.btn_save)
            {
                // Without an issue number nothing is saved here. A dialog asks for one, its input
                // limited to digits and a decimal point, and ConfirmSaveClickListener takes over.
                if (TextUtils.isEmpty(adapter.owner.issue))
                {
                    CommonDialog dialog = CommonDialog.showDialog(adapter.owner.getActivity(), "\u81EA\u5B9A\u4E49\u671F\u53F7", StringHelper.appendTwoStrings((new StringBuilder("\u60A8\u53EF\u4EE5\u624B\u52A8\u8F93\u5165\u671F\u53F7\u4E4B\u540E\uFF0C\u5C06\u53F7\u7801\u4FDD\u5B58\u5230\u53F7\u7801\u5E93\u3002")).append(TrendUtil.getDisplayName(adapter.owner.lotteryKey)).append("\u683C\u5F0F\u4E3A"), adapter.owner.issueFormat, ",\u8BF7\u60A8\u6B63\u786E\u8F93\u5165\u671F\u53F7"), "\u786E\u5B9A", false, null);
                    dialog.hideBtnsMidSplit();
                    View input = dialog.contentsInput;
                    if (input != null)
                    {
                        input.setVisibility(View.VISIBLE);
                    }
                    String issueFormat = adapter.owner.issueFormat;
                    TextView textview = dialog.contentsInput;
                    if (textview != null)
                    {
                        textview.setHint(issueFormat);
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.contentsInput.setKeyListener(new DigitsKeyListener(false, true));
                    dialog.setCancelButton("\u53D6\u6D88", 0, new FilterIssueCancelListener(dialog));
                    dialog.setOkButton("\u786E\u5B9A", new ConfirmSaveClickListener(this, dialog));
                    return;
                }
                // With an issue already set, the map is saved straight away and a toast confirms
                // it.
                adapter.owner.saveNumbers(hashmap);
                AppUtils.showToastSafe("\u5DF2\u6210\u529F\u4FDD\u5B58\u9009\u53F7,\u53EF\u5230'\u53F7\u7801\u5E93'\u67E5\u770B", adapter.owner.getContext());
                return;
            }
            if (id == R.id.btn_copy)
            {
                // The copy text starts as a header built from the game's display name, and one
                // line of numbers is added below.
                TrendUtil.LotteryGame game = TrendUtil.createGame(TrendUtil.findLotteryType(adapter.owner.lotteryKey));
                StringBuilder stringbuilder = new StringBuilder();
                String displayName = game.displayName;
                String text = StringHelper.appendTwoStrings(stringbuilder, displayName, "\u9009\u53F7:\n");
                Iterator iterator = hashmap.keySet().iterator();
                if (iterator.hasNext())
                {
                    String numbers = (String)iterator.next();
                    String[] parts = numbers.split(",");
                    // For two particular display names the comma list is regrouped with a '+'
                    // before a back section; any other game copies the key as it is.
                    if (displayName.equals("\u53CC\u8272\u7403"))
                    {
                        String joined = "";
                        for (; i < parts.length; i++)
                        {
                            // A '+' follows index 5. Example: 01,02,03,04,05,06,07 becomes
                            // 01,02,03,04,05,06+07.
                            joined = (new StringBuilder(joined)).append(parts[i]).append(i == 5 ? "+" : i == parts.length - 1 ? "" : ",").toString();
                        }
                        text = StringHelper.newBuilderWith(text, joined).append("\n").toString();
                    } else
                    if (displayName.equals("\u5927\u4E50\u900F"))
                    {
                        String joined = "";
                        for (; i < parts.length; i++)
                        {
                            // Here the '+' follows index 4, so 01,02,03,04,05,06,07 becomes
                            // 01,02,03,04,05+06,07.
                            joined = (new StringBuilder(joined)).append(parts[i]).append(i == 4 ? "+" : i == parts.length - 1 ? "" : ",").toString();
                        }
                        text = StringHelper.newBuilderWith(text, joined).append("\n").toString();
                    } else
                    {
                        text = StringHelper.newBuilderWith(text, numbers).append("\n").toString();
                    }
                }
                // For the keys shuangseqiu, daletou, fucai3d and pailie3, the text is reformatted
                // with formatLotteryTicket, copied and also passed to ShareUtils for sharing.
                // Other keys copy the text unchanged.
                if (!adapter.owner.lotteryKey.equals("shuangseqiu") && !adapter.owner.lotteryKey.equals("daletou") && !adapter.owner.lotteryKey.equals("fucai3d") && !adapter.owner.lotteryKey.equals("pailie3"))
                {
                    AppUtils.copyToClipboard(adapter.owner.getContext(), text);
                } else
                {
                    String ticket = AppUtils.formatLotteryTicket(text, TrendUtil.getDisplayName(adapter.owner.lotteryKey));
                    AppUtils.copyToClipboard(adapter.owner.getContext(), ticket);
                    ShareUtils.INSTANCE.shareTextToWeChat(adapter.owner.getContext(), AppUtils.formatLotteryTicket(text, TrendUtil.getDisplayName(adapter.owner.lotteryKey)));
                }
                AppUtils.showToastSafe("\u590D\u5236\u6210\u529F", adapter.owner.getContext());
                return;
            }
            if (id == R.id.btn_delete)
            {
                int k = LotteryDetailAdapter.DEFAULT_VALUE;
                // Drops this pick map from the adapter's items, then updateView on the owner
                // redraws the results.
                adapter.items.remove(hashmap);
                adapter.owner.updateView();
            }
        }
    }

    public final FilterResultOperationListener state;

    public NumberPickClickListener(FilterResultOperationListener filterresultoperationlistener)
    {
        state = filterresultoperationlistener;
    }
}
