/*
 * Grid adapter for lottery keys. Each cell shows the key's display name from TrendUtil, the key
 * equal to selectedKey gets the highlight color and every other key the default one, and the
 * cell's root view gets a click listener carrying this adapter, the position and the holder.
 * selectedKey is public and mutable, so the current choice lives here.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$color;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;
import java.util.List;

public final class LotteryKeyGridAdapter extends BaseItemAdapter {

    public final CodecHolder listener;
    public final Context context;
    /**
     * Must be non-null, since bindItem calls equals on it for every cell.
     */
    public String selectedKey;

    public final List keyList;

    public LotteryKeyGridAdapter(FragmentActivity context, ArrayList items, String selectedKey, CodecHolder listener) {
        super(context, items, (byte)1);

        this.keyList = items;
        this.selectedKey = selectedKey;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item0) {
        String item = (String)item0;
        // Reads the key from keyList by position; keyList is the same list handed to the base
        // adapter.
        holder.setText(R$id.name, TrendUtil.getDisplayName((String) keyList.get(position)));
        String key = selectedKey;
        List items = keyList;
        boolean isSelected = key.equals(items.get(position));
        Context context = this.context;

        int color;
        if (isSelected) {
            color = context.getResources().getColor(R$color.color_d81e36);
            holder.setTextColor(R$id.name, color);
        } else {
            color = context.getResources().getColor(R$color.black2);
            holder.setTextColor(R$id.name, color);
        }

        // A new listener is attached on every bind, so a recycled holder carries its current
        // position.
        holder.rootView.setOnClickListener(new LotteryItemClickListener(this, position, holder));
    }

    @Override
    public final int getItemLayout(int viewType) {
        return R$layout.item_lotterykeygrid;
    }
}
