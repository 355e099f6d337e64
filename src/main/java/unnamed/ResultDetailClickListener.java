package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

public final class ResultDetailClickListener implements View.OnClickListener {

      public final LotteryResultDetailFragment fragment;
      /**
       * 0 watch the draw video, 1 close the video, 2 the previous issue, 3 the next issue; 4 (the
       * one-argument constructor) reloads the issue on show and closes the page's dialog.
       */
      public final byte kind;

      public ResultDetailClickListener(LotteryResultDetailFragment detailFragment) {
          this.fragment = detailFragment;
          this.kind = 4;
      }

      public ResultDetailClickListener(LotteryResultDetailFragment detailFragment, byte kind) {
          this.fragment = detailFragment;
          this.kind = kind;
      }

      @Override
      public void onClick(View view) {
          LotteryResultDetailFragment fragment = this.fragment;
          switch (kind) {
              case 0:
                  // The video's address comes back as request 18, which starts the player.
                  fragment.showLoading();
                  fragment.presenter.requestLiveVideo(fragment.lotteryCode, fragment.issueNumber);
                  return;
              case 1:
                  fragment.hideVideoPlayer();
                  return;
              case 2:
              case 3: {
                  // remark holds the next issue, then the previous one, split by a space; the
                  // buttons are enabled only where their issue is there.
                  String[] issues = fragment.lotteryResult.remark.split(" ");
                  String issue = issues[kind == 3 ? 0 : 1];
                  fragment.showLoading();
                  fragment.requestLotteryResult(issue);
                  fragment.requestLotteryInfo(issue);
                  fragment.presenter.load(fragment.lotteryCode, issue);
                  return;
              }
              default: {
                  /*
                   * Reloads the result for the same lottery and issue, then closes the dialog.
                   * lotteryResult and dialog must be non-null.
                   */
                  fragment.showLoading();
                  LotteryResultDetailCallback loader = fragment.presenter;
                  LotteryResult result = fragment.lotteryResult;
                  loader.load(result.config.code, result.issue);
                  // The dialog is dismissed only after the load has started.
                  fragment.dialog.dismiss();
              }
          }
      }
}
