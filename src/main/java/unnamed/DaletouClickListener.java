/*
 * Click handler that opens the Daletou prediction detail screen for the owning fragment's current
 * item.
 */
package unnamed;

import android.view.View;

/**
 * 点击后打开大乐透预测详情
 */
public final class DaletouClickListener implements View.OnClickListener {
    public final DaletouFragment owner;

    public DaletouClickListener(DaletouFragment parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(View view) {
        // Reads issue, item and tag from the owner at click time, so the latest values are used;
        // the numeric value becomes a string by concatenation.
        MasterPredictionFragment.startPredictionDetail(owner.getActivity(), "daletou", owner.issue, false,
            owner.item.id, owner.item.value + "", owner.item.title, "", "", owner.tag);
    }
}
