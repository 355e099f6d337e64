/*
 * A shop button in the number-picking screen: on click it asks ShopConfigUtil for shop data with
 * the item's detail and count, tagged "xuanhao", using the host fragment's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class BettingShopClickListener implements View.OnClickListener {

  public final NumberSelectionFragment host;
  public final ShareItem item;

  public BettingShopClickListener(NumberSelectionFragment host, ShareItem item) {
    this.host = host;
    this.item = item;
  }

  @Override public void onClick(View v) {
    Context c = this.host.getContext();
    ShopConfigUtil.requestShopData(c, this.item.detail, this.item.count, "xuanhao");
  }
}
