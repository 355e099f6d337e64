/*
 * Saves every non-null entry in the owner fragment's recommendation list as a ticket record
 * through the owner's database manager, then shows the dialog that leads to the number library.
 * Each stored number string is the item's prefix, or its values field in Yanzhao mode, followed by
 * "+window" when the window is not empty. The "jinuo" lottery key stores records with type 10 and
 * every other key uses 0.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

public final class BetSubmitClickListener implements View.OnClickListener {
    public final RecommendFragment owner;

    public BetSubmitClickListener(RecommendFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MyNumsDbManager mNumsDbManager;
        TicketRecord record;
        for(TrendWindow item : (ArrayList<TrendWindow>) owner.recommendList) {
            if(item != null) {
                String mItemPrefix = item.getPrefix();
                String mItemWindow = item.getWindow();
                if(owner.isYanzhaoMode()) {
                    mItemPrefix = item.values;
                }

                // The window part is added only when it is non-empty, so prefix "01 02" with
                // window "05" is stored as "01 02+05", and with an empty window it stays "01 02".
                mItemPrefix = StringHelper.newBuilder(mItemPrefix)
                        .append(TextUtils.isEmpty(mItemWindow) ? "" : ("+" + mItemWindow)).toString();
                mNumsDbManager = owner.numsDbManager;
                if("jinuo".equals(owner.lotteryKey)) {
                    // A null issue is stored as an empty string, so each record gets a non-null
                    // issue.
                    record = new TicketRecord(10, owner.lotteryKey, owner.issue == null ? "": owner.issue, mItemPrefix);
                    mNumsDbManager.insertRecord(record);
                } else {
                    record = new TicketRecord(0, owner.lotteryKey, (owner.issue == null ? "": owner.issue), mItemPrefix);
                    mNumsDbManager.insertRecord(record);
                }
            }
        }

        // The dialog opens after the loop whether or not any record was written.
        LotteryDialogs.showGotoNumberLibraryDialog(owner.getActivity(), owner.lotteryKey);
    }
}
