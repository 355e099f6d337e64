/*
 * Opens the owning fragment's trend page for whatever lotteryKey that fragment holds at click
 * time, for any view that uses this listener.
 */
package unnamed;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final LotteryResultFragment owner;

    public ForwardingClickListener(LotteryResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openTrendPage(this.owner.lotteryKey);
    }
}
