/*
 * On a row selection, opens the master detail screen for the expert at that position in the
 * fragment's expertList, passing the fragment's lotteryKey and the label "我的收藏".
 */
package unnamed;

public final class FavoriteClickListener implements SelectionCallback {

    public final MyCollectionFragment adapter;

    public FavoriteClickListener(MyCollectionFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onIndexSelected(int position) {
        MyCollectionFragment fragment = this.adapter;
        ExpertLauncher.startMasterDetail(fragment.getActivity(),
                fragment.lotteryKey,
                ("" + ((ExpertPage.ExpertItem) fragment.expertList.get(position)).user.userId),
                "", "我的收藏");
    }
}
