/*
 * On click, puts the master's order as the string masterId and its count as the int VTAG into a
 * bundle, and passes a FragmentSpec for MasterDetailFragment with the adapter's context to
 * UserManager.ensureLogin.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;

public final class MasterFragmentClickListener implements View.OnClickListener {
  public final MasterListAdapter host;
  public final SortableItem master;

  public MasterFragmentClickListener(MasterListAdapter host, SortableItem master) {
    this.host = host;
    this.master = master;
  }

    @Override
    public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("masterId", "" + this.master.order);
    bundle.putInt("VTAG", this.master.count);
    UserManager.getInstance().ensureLogin(this.host.context,
        new FragmentSpec(MasterDetailFragment.class.getName(), bundle));
  }
}
