/*
 * Reloads a FavouriteSpecialistFragment's favourites from three callbacks: each one sets the
 * fragment's loading flag and then calls loadFavourites, with load-more and cancel also resetting
 * maxId to 0 first.
 */
package unnamed;

public final class FragmentStateListener implements Bridge, OnLoadMoreListener {
   public final FavouriteSpecialistFragment fragment;

   public FragmentStateListener(FavouriteSpecialistFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      FavouriteSpecialistFragment fragment = this.fragment;
      fragment.loading = false;
      fragment.maxId = 0;
      fragment.loadFavourites();
   }

   @Override
   public void onConfirm() {
      FavouriteSpecialistFragment fragment = this.fragment;
      fragment.loading = false;
      fragment.loadFavourites();
   }

   @Override
   public void onCancel() {
      FavouriteSpecialistFragment fragment = this.fragment;
      // Of the three callbacks, only cancel sets loading to true before reloading.
      fragment.loading = true;
      fragment.maxId = 0;
      fragment.loadFavourites();
   }
}
