package unnamed;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import mango.common.a.HostActivity;

/**
 * A national lottery's icon on the home page's today card: opens today's draws at that lottery.
 */
public final class IconClickListener implements View.OnClickListener {
    public final IconListAdapter adapter;
    public final JSONObject item;

    public IconClickListener(IconListAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpDiFang", false);
        bundle.putString("lotteryKey", this.item.optString("key"));
        HostActivity.startFragmentClass(this.adapter.host.fragment.getActivity(), LotteryLiveFragment.class, bundle);
    }
}
