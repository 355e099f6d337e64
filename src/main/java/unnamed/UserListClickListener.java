/*
 * Opens the specialist screen for one user on click. It passes ExpertLauncher the owning adapter's
 * activity and the user's id as a string, icon and name.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.domain.UserInfo;

public final class UserListClickListener implements View.OnClickListener {
    public final UserListAdapter owner;
    public final UserInfo user;

    public UserListClickListener(UserListAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserListAdapter owner = this.owner;
        UserInfo value = this.user;
        ExpertLauncher.startSpecialistByKey(owner.activity, String.valueOf(value.userId), value.icon, value.name);
    }
}
