/*
 * On click, builds one TicketRecord from the owner's RecommendFragment and the source given at
 * construction. It passes the record in a one-item list to LotteryDialogs.submitLotteryNote.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * 点击后把当前彩种、期号和来源组成记录交给 LotteryDialogs 提交
 */
public final class LotteryNoteClickListener implements View.OnClickListener {

    public final CopyShareClickListener owner;
    public final String source;

    public LotteryNoteClickListener(CopyShareClickListener owner, String source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        final String issue;
        RecommendFragment recommendFragment = owner.model;
        String lotteryId = recommendFragment.lotteryKey;
        issue = recommendFragment.issue;

        // The bet type is 10 only for the key "jinuo". Because equals is called on the literal,
        // any other key, null included, gives 0.
        int betType = "jinuo".equals(lotteryId) ? 10 : 0;

        // A null issue is sent as an empty string.
        TicketRecord ticket = new TicketRecord(betType, lotteryId, issue != null ? issue : "", source);
        ArrayList<TicketRecord> list = new ArrayList<>();
        list.add(ticket);

        LotteryDialogs.submitLotteryNote(recommendFragment.getContext(), false, recommendFragment.lotteryInfo.code, "", list);

    }
}
