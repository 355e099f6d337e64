/*
 * Opens the fragment's moreMenu popup as a dropdown anchored to the clicked view.
 */
package unnamed;

import android.view.View;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final RankLandingFragment fragment;

    public MoreMenuClickListener(final RankLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.moreMenu.showAsDropDown(view);
    }
}
