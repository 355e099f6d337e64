/*
 * Row click handler that passes its bound LotteryItem to the adapter's callback fragment through
 * openLotteryItem. It does nothing while the adapter has no callback set.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;

public final class TwoResultRowClickListener implements View.OnClickListener {
    public final LotteryItemByCategoryRecyclerAdapter adapter;
    public final LotteryItem item;

    public TwoResultRowClickListener(LotteryItemByCategoryRecyclerAdapter adapter, LotteryItem item, int index) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LotteryHomeFragment callback = adapter.callback;
        if (callback != null) {
            callback.openLotteryItem(this.item);
        }
    }
}
