/*
 * Builds a one-ticket list from the numbers currently picked in numsView and passes it to the
 * lottery note submission dialog. Play type, lottery code, issue, loaded state and last selection
 * are all read from the owning fragment when the click happens.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

public final class AddToListClickListener implements View.OnClickListener {
    public final NumberPickFragment owner;
    public final NumsView numsView;

    public AddToListClickListener(NumberPickFragment owner, NumsView numsView) {
        this.owner = owner;
        this.numsView = numsView;
    }

    @Override
    public void onClick(View v) {

        // A new list is made on each click, so one submission never carries tickets from an
        // earlier one.
        ArrayList ticketList = new ArrayList();

        ticketList.add(
                new TicketRecord(
                        owner.getPlayType(),
                        owner.lotteryInfo.code, owner.customIssue,
                        NumberPickFragment.formatNums(numsView, false)));

        LotteryDialogs.submitLotteryNote(owner.getActivity(), owner.loaded, owner.lotteryInfo.code, owner.lastSelection, ticketList);
    }
}
