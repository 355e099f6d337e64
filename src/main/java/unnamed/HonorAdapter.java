package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmebex.core.R;

import java.util.List;

/**
 * Rows of the "more honours" dialog of the prediction detail page: one PickerState.OrderInfo
 * each (icon, honour text and how many times it was won).
 */
public final class HonorAdapter extends BaseItemAdapter {
    public Context context;

    public HonorAdapter(Context context, List items, byte mode) {
        super(context, items, mode);
        this.context = context;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_honor_more;
    }

    @Override
    public void bindItem(CategoryViewHolder holder, int position, Object item) {
        PickerState.OrderInfo honor = (PickerState.OrderInfo) item;
        Glide.with(context).load(honor.summary).into((ImageView) holder.getView(R.id.iv_honor_more_head));
        holder.setText(R.id.tv_item_current_forecast_name, honor.title);
        holder.setText(R.id.tv_item_current_forecast_num, honor.imageUrl);
    }
}
