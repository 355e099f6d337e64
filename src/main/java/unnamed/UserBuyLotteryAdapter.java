/*
 * List adapter for co-purchase buyers: each row shows the buyer's avatar from iconUrl, the name
 * and buyCount followed by the unit 股. A null holder binds nothing; a null item binds a null URL
 * and a null name.
 */
package unnamed;

import android.content.Context;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.List;

public final class UserBuyLotteryAdapter extends BaseItemAdapter {

    public UserBuyLotteryAdapter(Context context, List<?> items, byte mode) {
        super(context, items, mode);
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        CoPurchaseBuyer buyInfo = (CoPurchaseBuyer) item;

        if (holder != null) {
            HeadPortraitView iv = (HeadPortraitView) holder.getView(R$id.icon);
            if (iv != null) {
                // The avatar is set only when the row layout has an icon view.
                iv.setImageUrl(buyInfo != null ? buyInfo.iconUrl : null);
            }
        }

        if (holder != null) {
            holder.setText(R$id.userName, buyInfo != null ? buyInfo.name : null);
        }

        if (holder != null) {
            Integer count = null;
            if (buyInfo != null) {
                count = buyInfo.buyCount;
            }

            // With a null item, count stays null and string concatenation renders it as "null股".
            holder.setText(R$id.count, count + "股");
        }
    }

    @Override
    public final int getItemLayout(int viewType) {
        return R$layout.user_buy_lottery_list_item2;
    }
}
