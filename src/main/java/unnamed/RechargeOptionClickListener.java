package unnamed;

import android.view.View;

/**
 * The buy button of one coin product row: buys that product by its id.
 */
public final class RechargeOptionClickListener implements View.OnClickListener {
    public final CoinRechargeFragment fragment;
    public final int productId;

    public RechargeOptionClickListener(CoinRechargeFragment fragment, int productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        fragment.startPurchase(0, "购买旺彩币", String.valueOf(productId));
    }
}
