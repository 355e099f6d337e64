/*
 * Forwards a row click to the adapter's callback fragment, passing the item captured at
 * construction.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;

public final class OneResultRowClickListener implements View.OnClickListener {
    public final LotteryItemByCategoryRecyclerAdapter host;

    public OneResultRowClickListener(
            LotteryItemByCategoryRecyclerAdapter adapter,
            LotteryItem item, int position) {
        host = adapter;
        this.item = item;
    }

    public final LotteryItem item;

    @Override
    public void onClick(View v) {
      // The callback is read at click time, so one set or cleared after construction takes effect,
      // and a null callback makes the click do nothing.
      final LotteryHomeFragment callback = host.callback;
      if (callback != null) {
        callback.openLotteryItem(item);
      }
    }
}
