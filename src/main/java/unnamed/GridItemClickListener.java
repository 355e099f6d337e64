package unnamed;

import android.view.View;
import android.widget.AdapterView;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

/**
 * Click on an entry of TrendListFragment's lottery grid (kind 3): opens TrendFeatureFragment in the host
 * activity for the lottery code at that position, passed under "lottery_key".
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final TrendListFragment host;
    public final byte kind;

    public GridItemClickListener(TrendListFragment host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentSpec fragmentSpec = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
        fragmentSpec.putString("lottery_key", host.codes[position]);
        HostActivity.startFragmentSpec(host.getActivity(), fragmentSpec);
    }
}
