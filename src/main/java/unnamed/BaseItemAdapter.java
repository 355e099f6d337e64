/*
 * A RecyclerView adapter base that holds a list of items and a mode byte, and leaves the binding
 * of each item to subclasses through bindItem. In mode 0 the view type comes from
 * getLotteryViewType and the layout comes from getChildLayoutRes. In every other mode the view
 * type is the RecyclerView default of 0 and the layout comes from getItemLayout. Every holder is
 * created as a CategoryViewHolder, which is why onBindViewHolder can cast to that type before
 * calling bindItem.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

public abstract  class BaseItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final byte mode;
    public final List items;
    public final LayoutInflater inflater;



    public BaseItemAdapter(Context context, List itemList, byte mode) {
        this.mode = mode;
        // A null list becomes an empty list, so getItemCount returns 0 instead of failing. A
        // non-null list is kept as given, so changes made to it elsewhere show up after the
        // adapter is notified.
        this.items = itemList == null ? new ArrayList() : itemList;
        this.inflater = LayoutInflater.from(context);
    }
    public abstract void bindItem(CategoryViewHolder holder, int position, Object item);


    /**
     * The base version ignores its argument and returns one layout for every view type; subclasses
     * can override it to vary the layout.
     */
    public int getItemLayout(int lotteryCategory) {
        return R.layout.master_extra_detail_home_item_dl;
    }

    /**
     * The position is not used. A LotteryResult whose extra is null or empty gives 6, one with
     * text in extra gives 2, and any other item gives 0.
     */
    public int getLotteryViewType(int position, Object item) {
        int viewType;
        if (item instanceof LotteryResult) {
            if (TextUtils.isEmpty((CharSequence)((LotteryResult)item).extra)) {
                viewType = 6;
            }
            else {
                viewType = 2;
            }
        }
        else {
            viewType = 0;
        }
        return viewType;
    }

    /**
     * Only 101 and 102 map to a layout; every other value returns 0.
     */
    public int getChildLayoutRes(int viewType) {
        int layoutRes = 0;
        if (viewType == 101) {
            layoutRes = R.layout.withdraw_child_account_layout;
        }
        else if (viewType == 102) {
            layoutRes = R.layout.withdraw_child_list_layout;
        }
        return layoutRes;
    }

    @Override
    public int getItemCount() {
        List list = items;
        // Every mode counts the whole list.
        switch (this.mode) {
            default: {
                return list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (this.mode) {
            case 0:
                viewType = getLotteryViewType(position, items.get(position));
                break;
            default:
                // Modes other than 0 get RecyclerView's default type of 0, and that value is the i
                // that onCreateViewHolder passes to getItemLayout.
                viewType = super.getItemViewType(position);
                break;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        List list = items;
        switch (mode) {
            default:
            // All modes bind the same way; the cast holds because onCreateViewHolder creates only
            // CategoryViewHolder instances.
            case 0:
                bindItem((CategoryViewHolder) holder, position, list.get(position));
        }
    }



        @Override
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int i) {

            switch (this.mode) {
                default: {
                    int childLayoutRes = this.getItemLayout(i);
                    // Passing false leaves attaching the view to RecyclerView, which adds the view
                    // itself.
                    View view = this.inflater.inflate(childLayoutRes , parent , false);
                    CategoryViewHolder viewHolder = new CategoryViewHolder(view);
                    return viewHolder;
                }
                case 0: {
                    // In mode 0, the view type from getLotteryViewType is turned into a layout by
                    // getChildLayoutRes.
                    int childLayoutRes = this.getChildLayoutRes(i);
                    View view = this.inflater.inflate(childLayoutRes , parent , false);
                    CategoryViewHolder viewHolder = new CategoryViewHolder(view);
                    return viewHolder;
                }
            }
        }

}
