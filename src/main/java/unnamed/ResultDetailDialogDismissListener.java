/*
 * Click listener that dismisses the dialog of its LotteryResultDetailFragment; the dialog field is
 * read when the click happens, so it acts on whatever dialog the fragment holds at that moment.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;

public final class ResultDetailDialogDismissListener
implements View.OnClickListener {
    public final LotteryResultDetailFragment fragment;

    public ResultDetailDialogDismissListener(LotteryResultDetailFragment lotteryResultDetailFragment) {
        this.fragment = lotteryResultDetailFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
