/*
 * On click, opens CustomAttentionFragment through HostActivity.startFragmentClassForResult from
 * the target fragment's activity. The boolean extra _station_helper_pf_ is added to the bundle
 * only when that fragment's fromStationHelper flag is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

public final class StationHelperClickListener implements View.OnClickListener {

    public final TargetFragment targetFragment;

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        TargetFragment sInfoFragment = targetFragment;
        if (sInfoFragment.fromStationHelper) {
            bundle.putBoolean("_station_helper_pf_", true);
        }
        HostActivity.startFragmentClassForResult(sInfoFragment.getActivity(), 0, CustomAttentionFragment.class, bundle);
    }

    public StationHelperClickListener(TargetFragment sInfoFragment) {
        targetFragment = sInfoFragment;
    }
}
