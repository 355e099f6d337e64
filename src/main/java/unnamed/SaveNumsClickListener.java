package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

/**
 * "Save to lottery notes" for every recommended line of a RecommendFragment: each line becomes a
 * ticket (prefix, then "+" and the window when there is one), all submitted together.
 */
public final class SaveNumsClickListener implements View.OnClickListener {
    public final RecommendFragment owner;

    public SaveNumsClickListener(RecommendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The lottery key "jinuo" is submitted with bet type 10, every other key with 0.
        int betType = "jinuo".equals(owner.lotteryKey) ? 10 : 0;
        ArrayList<TicketRecord> list = new ArrayList<>();
        for (TrendWindow item : owner.recommendList) {
            String nums = owner.isYanzhaoMode() ? item.values : item.getPrefix();
            String window = item.getWindow();
            if (!owner.isYanzhaoMode() && !TextUtils.isEmpty(window)) {
                nums = nums + "+" + window;
            }
            list.add(new TicketRecord(betType, owner.lotteryKey, owner.issue == null ? "" : owner.issue, nums));
        }
        LotteryDialogs.submitLotteryNote(owner.getContext(), false, owner.lotteryInfo.code, "", list);
    }
}
