/*
 * Opens the specialist page of the card's user from the adapter owner's activity; both the card's
 * user and the owner's activity are read only when the row is tapped.
 */
package unnamed;

import android.view.View;

/** A rank-detail row of FilteredRankDetailFragment: opens the ranked user's profile. */
public final class ProfileClickListener implements View.OnClickListener {
    public final RankDetailAdapter adapter;
    public final ProfileCard card;

    public ProfileClickListener(RankDetailAdapter adapter, ProfileCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        ExpertLauncher.startSpecialist(adapter.owner.getActivity(), card.user);
    }
}
