/*
 * One listener is made per item of a CoPurchasePhotoPagerAdapter. It opens ImageBrowserFragment
 * through HostActivity, passing item type 201, the clicked position and the adapter's full item
 * list as arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class OpenItemDetailClickListener implements View.OnClickListener {
   public final int position;
   public final CoPurchasePhotoPagerAdapter owner;

   @Override
   public final void onClick(View view) {
      CoPurchasePhotoPagerAdapter adapter = this.owner;
      Context context = adapter.context;
      FragmentSpec spec = new FragmentSpec(ImageBrowserFragment.class.getName(), null);
      // putInt takes the value first and the key second.
      spec.putInt(201, "item_type");
      spec.putInt(this.position, "item_position");
      // The whole list travels with the position, so the opened fragment receives every item and
      // not just the tapped one.
      spec.putSerializable("item_list", adapter.items);
      HostActivity.startFragmentSpec(context, spec);
   }

   public OpenItemDetailClickListener(CoPurchasePhotoPagerAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }
}
