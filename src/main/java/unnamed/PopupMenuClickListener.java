package unnamed;

import android.view.View;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final LotteryLiveFragment host;

    public PopupMenuClickListener(LotteryLiveFragment host) {
        this.host = host;
    }

    /**
     * Drops the host's popupMenu down from whichever view was clicked.
     */
    @Override public void onClick(View v) {
        host.popupMenu.showAsDropDown(v);
    }
}
