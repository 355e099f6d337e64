/*
 * Click listener that requests shop data for the bound ShareItem's detail and count, using the
 * clicked view's context and the fixed tag "haomaku".
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class HaomakuShopClickListener implements View.OnClickListener {
    public final ShareItem shareItem;

    public HaomakuShopClickListener(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    @Override
    public void onClick(View v) {
        ShopConfigUtil.requestShopData(v.getContext(), shareItem.detail, shareItem.count,
                "haomaku");
    }
}
