/*
 * On click, requests shop data for a share item on the trend page, passing the fragment's context,
 * the item's detail and count, and the fixed key "zoushitu".
 */
package unnamed;

import android.view.View;

public final class TrendClickListener implements View.OnClickListener {
    public final TrendFragment fragment;
    public final ShareItem item;

    public TrendClickListener(TrendFragment trendFragment, ShareItem shareItem) {
        this.fragment = trendFragment;
        this.item = shareItem;
    }

    @Override
    public void onClick(View view) {
        ShopConfigUtil.requestShopData(this.fragment.getContext(), this.item.detail, this.item.count, "zoushitu");
    }
}
