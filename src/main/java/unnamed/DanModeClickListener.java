/*
 * Flips the clicked view's enabled state on each click, sets the holder's price view to the
 * opposite state, stores the new state in LotteryFilterFragment.isDanMode and then asks the filter
 * fragment to apply it.
 */
package unnamed;

import android.view.View;

public final class DanModeClickListener implements View.OnClickListener {

    public final DialogTypeAdapter listener;
    public final RankGridViewHolder holder;

    public DanModeClickListener(final DialogTypeAdapter listener, final RankGridViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(!view.isEnabled());
        // The clicked view has already been flipped here, so the price view ends up in the
        // opposite state to it.
        holder.priceView.setEnabled(!view.isEnabled());
        if (view.isEnabled()) {
            LotteryFilterFragment.isDanMode = true;
        } else {
            LotteryFilterFragment.isDanMode = false;
        }
        listener.filterFragment.applyDanMode();
    }

}
