/*
 * Binds a mixed list of rows to three item layouts. getLotteryViewType sorts each item into a view
 * type, and getChildLayoutRes maps that type to a layout. bindItem fills name, avatar, subtitle
 * and status views for each item class and attaches a click listener. Each listener receives this
 * adapter plus either the row object or the holder and position. rows keeps the constructor's list
 * so bindItem can look elements up by position.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.SendAwardBean;
import com.pelmebex.core.R$color;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;
import java.util.List;

public final class MyListAdapter extends BaseItemAdapter {
    public final Context context;
    public SelectionCallback listener;
    public final List rows;

    
    /**
     * Leaves listener null; only the three-argument constructor sets it.
     */
    public MyListAdapter(FragmentActivity context, ArrayList items) {
        super(context, items, (byte) 0);
        this.rows = items;
        this.context = context;
    }

    public MyListAdapter(FragmentActivity context, ArrayList items, SelectionCallback callback) {
        super(context, items, (byte) 0);
        this.rows = items;
        this.context = context;
        this.listener = callback;
    }

    @Override
    public final int getChildLayoutRes(int viewType) {
        // Type 1 maps to the collection layout and 3 to the selected-lottery layout. Any other
        // value, including 2, maps to the prediction layout.
        return viewType == 1 ? R$layout.item_mycollection : viewType == 3 ? R$layout.item_selectedlottery : R$layout.item_myprediction;
    }

    @Override
    public final int getLotteryViewType(int position, Object item) {
        // Only two classes get their own types. DataBean, ConfigInfo, BuyRecord and any other
        // class fall to type 2 and share one layout.
        return item instanceof ExpertPage.ExpertItem ? 1 : item instanceof SendAwardBean ? 3 : 2;
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        // Most branches reread rows at position instead of using item, so both must refer to the
        // same element.
        if(item instanceof ExpertPage.ExpertItem) {

            ExpertPage.ExpertItem expertItem = (ExpertPage.ExpertItem) rows.get(position);
            holder.setText(R$id.tv_name, expertItem.user.name);
            ((HeadPortraitView) holder.getView(R$id.avatar)).loadPortrait(expertItem.user.icon);
            holder.rootView.setOnClickListener(new ExpertItemClickListener(this, holder, position));
        } else {
            if (item instanceof DataBean) {
                DataBean dataBean = (DataBean) this.rows.get(position);
                holder.setText(R$id.tv_name, dataBean.name);
                ((HeadPortraitView) holder.getView(R$id.avatar)).loadPortrait(dataBean.icon);
                String lotteryKey = dataBean.url;
                // Maps the stored lottery key to its Chinese display name, e.g. daletou becomes
                // 大乐透, and an unrecognized key shows an empty subtitle. equals is called on url,
                // so url must not be null.
                holder.setText(R$id.sub_text, lotteryKey.equals("shuangseqiu") ? "双色球" : (lotteryKey.equals("daletou") ? "大乐透" : (lotteryKey.equals("fucai3d") ? "福彩3d" : (lotteryKey.equals("pailie3") ? "排列3" : (lotteryKey.equals("qilecai") ? "七乐彩" : "")))));
                holder.setVisibleOrGone(R$id.tv_status, false);

                holder.rootView.setOnClickListener(new DataBeanClickListener(this, dataBean));
            } else if (item instanceof ConfigInfo) {
                ConfigInfo configInfo = (ConfigInfo) rows.get(position);
                holder.setText(R$id.tv_name, configInfo.name);
                ((HeadPortraitView) holder.getView(R$id.avatar)).loadPortrait(configInfo.description);
                // The subtitle shows the favorites count from height, then the views count from
                // width. For example, height 5 and width 40 give 被收藏数：5  被浏览数:40.
                holder.setText(R$id.sub_text, "被收藏数：" + configInfo.height + "  被浏览数:" + configInfo.width);
                // Only this branch sets a subtitle color.
                holder.setTextColor(R$id.sub_text, this.context.getResources().getColor(R$color.gray3));
                holder.setVisibleOrGone(R$id.tv_status, false);
                holder.rootView.setOnClickListener(new ConfigInfoClickListener(this, configInfo));
            }
            else if (item instanceof BuyRecord) {
                BuyRecord profile = (BuyRecord) this.rows.get(position);
                holder.setText(R$id.tv_name, profile.userInfo.name);
                ((HeadPortraitView) holder.getView(R$id.avatar)).loadPortrait(profile.userInfo.icon);
                // For example, keyName 双色球 and issue 105 give 双色球 105期.
                holder.setText(R$id.sub_text, profile.keyName + " " + profile.issue + "期");
                holder.setVisibleOrGone(R$id.tv_status, true);
                holder.setVisibleOrGone(R$id.iv_status, false);
                // Only the exact string "-1" selects the first status label; any other result
                // selects the second.
                if(profile.result.equals("-1")) {
                    holder.setText(R$id.tv_status, "待开奖");
                } else {
                    holder.setText(R$id.tv_status, "已开奖");
                }

                holder.rootView.setOnClickListener(new HistoryClickListener(this, profile));
                boolean unwin;
                // The unwin view is shown only when isUnwin is zero.
                if(profile.isUnwin == 0) {
                    unwin = true;
                } else {
                    unwin = false;
                }

                holder.setVisibleOrGone(R$id.unwin, unwin);
            } else {
                // SendAwardBean rows use item itself rather than rows, and set only the name view.
                // An item of any class not matched above gets no binding.
                if(item instanceof SendAwardBean) {
                    SendAwardBean bean = (SendAwardBean) item;
                    holder.setText(R$id.name, bean.name);

                    // Like the ExpertItem branch, this listener receives the holder and position
                    // instead of the row object.
                    holder.rootView.setOnClickListener(new SendAwardClickListener(this, holder, position));
                }

            }
        }
    }
}
