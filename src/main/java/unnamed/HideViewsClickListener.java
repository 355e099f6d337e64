package unnamed;

import android.view.View;

/**
 * With View.GONE the image and its close control stop taking layout space as well as
 * disappearing.
 */
public final class HideViewsClickListener implements View.OnClickListener {
    public final RankLandingFragment owner;

    public HideViewsClickListener(RankLandingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RankLandingFragment rankLandingFragment = this.owner;
        rankLandingFragment.hoverImage.setVisibility(View.GONE);
        rankLandingFragment.hoverCloseView.setVisibility(View.GONE);
    }
}
