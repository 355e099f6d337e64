/*
 * Click handler that hides the given trend fragment's number layout by setting it GONE, so it no
 * longer takes up layout space.
 */
package unnamed;

import android.view.View;

public final class HideOverlayListener implements View.OnClickListener {
    public final TrendFragment host;

    public HideOverlayListener(TrendFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.numberLayout.setVisibility(View.GONE);
    }
}
