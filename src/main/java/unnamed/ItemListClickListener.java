/*
 * On click, opens ImageBrowserFragment through HostActivity with the host's item list, starting at
 * position 0 with item type 201.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ItemListClickListener implements View.OnClickListener {
    public final ImageListHost host;

    @Override
    public void onClick(View view) {
        // host.context must be a FragmentActivity, or the cast throws.
        FragmentActivity activity = (FragmentActivity) host.context;
        FragmentSpec fragmentSpec = new FragmentSpec(ImageBrowserFragment.class.getName(), null);
        fragmentSpec.putInt(201, "item_type");
        fragmentSpec.putInt(0, "item_position");
        fragmentSpec.putSerializable("item_list", host.items);
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }

    public ItemListClickListener(ImageListHost host) {
        this.host = host;
    }
}
