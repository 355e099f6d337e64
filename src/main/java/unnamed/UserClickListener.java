/*
 * Opens the specialist page for a search-history user, passing the user's id as a string, plus the
 * icon and name, from the adapter's activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.rank.User;

public final class UserClickListener implements View.OnClickListener {
   public final SearchHistoryAdapter parent;
   public final User user;

   public UserClickListener(SearchHistoryAdapter parent, User user) {
      this.parent = parent;
      this.user = user;
   }

   @Override
   public void onClick(View view) {
      FragmentActivity activity = this.parent.activity;
      User user = this.user;
      // Concatenating with "" turns the id into its string form.
      ExpertLauncher.startSpecialistByKey(activity, "" + user.id, user.icon, user.name);
   }
}
