/*
 * Selection callback that opens ExpertPredictionDetailFragment for the expert at the picked index
 * of the fragment's lotteryList, started for result with request code 1001.
 */
package unnamed;

import android.os.Bundle;

import mango.common.a.HostActivity;

public final class MasterItemClickListener implements SelectionCallback {
    public final MyPredictionCollectionFragment fragment;

    public MasterItemClickListener(MyPredictionCollectionFragment myCollectionFragment) {
        this.fragment = myCollectionFragment;
    }

    @Override
    public final void onIndexSelected(int i) {
        Bundle bundle = new Bundle();
        MyPredictionCollectionFragment fragment = this.fragment;
        // The index must lie inside lotteryList and its item must be an ExpertPage.ExpertItem; the
        // user id is turned into a string by concatenation, and reason is sent empty.
        bundle.putString("master_id", "" + ((ExpertPage.ExpertItem) fragment.lotteryList.get(i)).user.userId);
        bundle.putString("lottery_key", fragment.lotteryKey);
        bundle.putString("reason", "");
        HostActivity.startFragmentClassForResult(fragment.getActivity(), 1001, ExpertPredictionDetailFragment.class, bundle);
    }
}
