/*
 * Opens LotteryLiveFragment through HostActivity.startFragmentClass for one JSON item. It passes
 * the item's "key" as lotteryKey and, as jumpDiFang, whether the owning fragment's view pager is
 * on page index 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import mango.common.a.HostActivity;

public final class LotteryJumpClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 holder;
    public final JSONObject item;

    public LotteryJumpClickListener(MultiTypeAdapter3 multiTypeAdapter3, JSONObject jSONObject) {
        this.holder = multiTypeAdapter3;
        this.item = jSONObject;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The holder's source must be an IconOwner or the cast throws; optString yields an empty
        // string when "key" is missing.
        IconOwner iconOwner = (IconOwner) this.holder.source;
        bundle.putBoolean("jumpDiFang", iconOwner.fragment.viewPager.getCurrentItem() == 2);
        bundle.putString("lotteryKey", this.item.optString("key"));
        HostActivity.startFragmentClass(iconOwner.fragment.getActivity(), LotteryLiveFragment.class, bundle);
    }
}
