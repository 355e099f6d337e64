/*
 * Finishes the activity that hosts the LotteryDiaryFragment when the view is clicked.
 */
package unnamed;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final LotteryDiaryFragment fragment;

    public CloseClickListener(LotteryDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() returns null once the fragment is detached.
        this.fragment.getActivity().finish();
    }
}
