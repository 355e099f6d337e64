/*
 * On click, opens PreSingleBuyFragment in the host activity to buy the given product as a package.
 * It passes a fixed title, a description built from the product's sale price and name, a flag that
 * hides the package option, and a stats map of the product id and the business "taocan".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import mango.common.a.HostActivity;

public final class TaocanPurchaseClickListener implements View.OnClickListener {
    public final PlansFragment owner;
    public final LotteryProduct product;

    public TaocanPurchaseClickListener(PlansFragment fragment, LotteryProduct product) {
        this.owner = fragment;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        String prev = "花费";

        StringBuilder stringBuilder = new StringBuilder(prev);
        stringBuilder.append(this.product.sale);
        String paperName = StringHelper.appendTwoStrings(stringBuilder.append("元订购"), this.product.name, "");
        // The numeric product id is sent as a string in the stats map.
        String productId = Integer.toString(this.product.id);
        HashMap stats = new HashMap();
        stats.put("product_id", productId);

        Bundle data = new Bundle();
        stats.put("business", "taocan");
        data.putString("title", "购买优惠套餐");
        data.putString("des", paperName);
        data.putBoolean("hidetaocan", true);
        // The HashMap goes into the bundle as a Serializable under "data".
        data.putSerializable("data", stats);

        HostActivity.startFragmentClass(owner.getActivity(), PreSingleBuyFragment.class, data);
    }
}
