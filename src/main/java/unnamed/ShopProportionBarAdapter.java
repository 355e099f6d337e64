/*
 * Binds each count item as a row whose data label acts as a bar: its width is the item's share of
 * owner.itemCount applied to owner.scrollOffset less 23dp. A bar too narrow for its own digits
 * falls back to wrap_content, and a zero count gets wrap_content with 10dp side padding.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

public final class ShopProportionBarAdapter extends ViewHolderAdapter {

    public final HistoryFilterFragment owner;

    public ShopProportionBarAdapter(HistoryFilterFragment owner, Context context, ArrayList<LotteryCountInfo.LotteryCountItem> list, int layoutId) {
        super(context, list, layoutId);
        this.owner = owner;
    }

    @Override
    public final void bindView(ViewFinder holder, Object value) {
        LotteryCountInfo.LotteryCountItem item = (LotteryCountInfo.LotteryCountItem) value;

        ((TextView) holder.findView(R.id.tv_name)).setText(item.name);
        ((TextView) holder.findView(R.id.tv_data)).setText(item.data + "");

        // The enabled state follows owner.loaded at bind time.
        holder.findView(R.id.tv_name).setEnabled(owner.loaded);
        holder.findView(R.id.tv_data).setEnabled(owner.loaded);

        TextView textView = (TextView) holder.findView(R.id.tv_data);

        if (0 != item.data) {
            int count = 23;
            // Float division keeps the fraction: a count of 5 out of 20, with scrollOffset 1000px
            // and 23dp as 69px, gives 0.25 * 931 = 232px after truncation.
            float viewWidth = ((float) item.data / owner.itemCount) * (owner.scrollOffset - AppUtils.dpToPx(context, count));
            textView.setLayoutParams(new LinearLayout.LayoutParams((int) viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            int num = textView.getText().length();
            // The fit estimate is 20dp plus 16dp per character, so a two-digit count needs 52dp.
            int width = AppUtils.dpToPx(owner.hostActivity, 20 + num * 16);
            if (viewWidth <= width) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(AppUtils.dpToPx(context, 10), 0, AppUtils.dpToPx(context, 10), 0);
            textView.setLayoutParams(params);
        }
    }

}
