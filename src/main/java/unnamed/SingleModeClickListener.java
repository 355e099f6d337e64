/*
 * Toggles between single and dan mode. The clicked view's enabled state flips, the holder's count
 * view takes the opposite state, the static isDanMode flag follows, and the filter fragment
 * reapplies the mode.
 */
package unnamed;

import android.view.View;

public final class SingleModeClickListener implements View.OnClickListener {
	public final DialogTypeAdapter owner;
    public final RankGridViewHolder toggleView;

	public SingleModeClickListener(DialogTypeAdapter owner, RankGridViewHolder toggleView) {
        this.owner = owner;
		this.toggleView = toggleView;
	}

	@Override
	public void onClick(View v) {
		v.setEnabled(!v.isEnabled());
			toggleView.countView.setEnabled(!v.isEnabled());

        // Read after the flip: enabled now means single mode.
        if (v.isEnabled()) {//胆拖变单式
			LotteryFilterFragment.isDanMode = false;
		} else {//单式变胆拖
			LotteryFilterFragment.isDanMode = true;
		}

		owner.filterFragment.applyDanMode();
	}
}
