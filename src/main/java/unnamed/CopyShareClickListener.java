/*
 * Handles the copy, save and DNA buttons for one recommended number row. The text it acts on is
 * built from the TrendWindow item, using the fragment's mode to choose the base string. For copy,
 * the clipboard and WeChat texts are then formatted according to the fragment's lotteryKey. Save
 * passes the text to a dialog, and DNA opens a page with the raw values.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

/**
 * 复制、发送、收藏单个号码
 */

public final class CopyShareClickListener implements View.OnClickListener
{
	public final RecommendFragment model;
	public final TrendWindow item;
	
	public CopyShareClickListener(RecommendFragment model, TrendWindow item)
	{
		this.model = model;
		this.item = item;
	}
	
	@Override
	public void onClick(View view)
	{
		// Fields are read into locals once, so every branch below works from the same snapshot of
		// the item.
		final TrendWindow bean = item;
		final String values = bean.values;
		final String prefix = bean.getPrefix();
		final String window = bean.getWindow();
		final RecommendFragment model = this.model;
		// Yanzhao mode uses the raw values, while other modes use the prefix; a non-empty window
		// is joined with "+". For example, prefix "01 02 03" and window "07" give "01 02 03+07",
		// and an empty or null window adds nothing.
		final String content = StringHelper.newBuilder(model.isYanzhaoMode() ? values : prefix).append(TextUtils.isEmpty(window) ? "" : "+" + window).toString();
		final int id = view.getId();
		if (id == R.id.tv_copy_btn)
		{
			// For these seven lottery keys, the clipboard text runs the display name through
			// normalizeLotteryName, but the WeChat text uses the plain display name.
			if (model.lotteryKey.equals("shuangseqiu") || model.lotteryKey.equals("daletou") || model.lotteryKey.equals("fucai3d") || model.lotteryKey.equals("pailie3") || model.lotteryKey.equals("pailie5") || model.lotteryKey.equals("qilecai") || model.lotteryKey.equals("qixingcai"))
			{
				String text = AppUtils.formatLotteryTicket(AppUtils.normalizeLotteryName(TrendUtil.getDisplayName(model.lotteryKey)) + "选号:\n" + content, TrendUtil.getDisplayName(model.lotteryKey));
				AppUtils.copyToClipboard(model.getContext(), text);
				ShareUtils.INSTANCE.shareTextToWeChat(model.getContext(), AppUtils.formatLotteryTicket(TrendUtil.getDisplayName(model.lotteryKey) + "选号:\n" + content, TrendUtil.getDisplayName(model.lotteryKey)));
			}
			else if ("jinuo".equals(model.lotteryKey))
			{
				// For "jinuo", the text goes through formatKuai8Ticket with 10, and it carries no
				// display name.
				String text = AppUtils.formatKuai8Ticket(10, content);
				AppUtils.copyToClipboard(model.getContext(), text);
				ShareUtils.INSTANCE.shareTextToWeChat(model.getContext(), AppUtils.formatKuai8Ticket(10, content));
			}
			else
			{
				// Any key not handled above gets a plain "<display name>选号:" header followed by
				// the content.
				String text = TrendUtil.getDisplayName(model.lotteryKey) + "选号:\n" + content;
				AppUtils.copyToClipboard(model.getContext(), text);
				ShareUtils.INSTANCE.shareTextToWeChat(model.getContext(), TrendUtil.getDisplayName(model.lotteryKey) + "选号:\n" + content);
			}
			// The success toast runs after any of the three copy branches, once the clipboard and
			// share calls have returned.
			AppUtils.showToastSafe("复制成功", model.getContext());
		}
		else if (id == R.id.tv_save_btn)
		{
			// Both dialog listeners get the same composed content, so the window suffix is kept
			// whichever option the user picks.
			LotteryDialogs.showGotoLotteryNoteDialog(model.getContext(),
					new BetClickListener(this, content),
					new LotteryNoteClickListener(this, content)
			);
		}
		else if (id == R.id.tv_dna_btn)
		{
			// The DNA page receives the item's raw values, not the composed content, so prefix and
			// window play no part here.
			LotteryWebUrls.openDnaPage(view.getContext(), model.lotteryKey, values);
		}
	}
}
