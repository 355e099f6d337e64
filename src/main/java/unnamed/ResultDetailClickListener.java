package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

public final class ResultDetailClickListener implements View.OnClickListener {

      public final LotteryResultDetailFragment fragment;

      public ResultDetailClickListener(LotteryResultDetailFragment detailFragment) {
          this.fragment = detailFragment;
      }

      /**
       * Reloads the result for the same lottery and issue, then closes the dialog. lotteryResult
       * and dialog must be non-null.
       */
      @Override
      public void onClick(View view) {
          LotteryResultDetailFragment fragment = this.fragment;
          fragment.showLoading();
          LotteryResultLoader loader = fragment.resultLoader;
          LotteryResult result = fragment.lotteryResult;
          loader.load(result.config.code, result.issue);
          // The dialog is dismissed only after the load has started.
          fragment.dialog.dismiss();
      }
}
