package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;

import mango.common.a.HostActivity;

public final class AddAttentionClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      // The adapter's context must be an Activity or the cast throws. Opens CustomAttentionFragment with
      // request code 0 and no arguments.
      HostActivity.startFragmentClassForResult((Activity)this.adapter.context, 0, CustomAttentionFragment.class, null);
   }

   public final LotteryItemByCategoryRecyclerAdapter adapter;

   public AddAttentionClickListener(LotteryItemByCategoryRecyclerAdapter adapter) {
      this.adapter = adapter;
   }
}
