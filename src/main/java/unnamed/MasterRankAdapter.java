/*
 * Binds each Master in a ranking list to a prediction_rankdetail_item row. The row shows avatar,
 * name, paid mark, rank, reason and view count, with a click listener on the whole group. A
 * missing user passes null for both avatar and name.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.experimentalprediction.module.Master;

import java.util.ArrayList;

public final class MasterRankAdapter extends BaseItemAdapter {

    public final PredictionRankDetailFragment fragment;

    public MasterRankAdapter(PredictionRankDetailFragment fragment, FragmentActivity activity, ArrayList list) {
        super(activity, list, (byte) 1);
        this.fragment = fragment;
    }

    @Override
    public int getItemLayout(int position) {
        // Every position uses the same row layout.
        return R$layout.prediction_rankdetail_item;
    }

    @Override
    public void bindItem(CategoryViewHolder viewHolder, int position, Object item) {
        Master master = (Master) item;
        View rootView = viewHolder.rootView;
        HeadPortraitView headPortraitView =
                (HeadPortraitView) viewHolder.getView(R$id.hiv_prechild_header);
        UserInfo user = master.user;
        headPortraitView.loadPortrait(user != null ? user.icon : null);

        viewHolder.setText(R$id.tv_prechild_title, user != null ? user.name : null);
        //已付费标记
        viewHolder.setVisibleOrGone(R$id.iv_prechild_paidfalg, master.paid);
        viewHolder.setClickListener(R$id.group, new MasterClickListener(this, master));
        // The master_info block is hidden for every row in this list.
        viewHolder.setVisibleOrGone(R$id.master_info, false);
        // Only the first row gets a 5 dp top margin. Other rows are reset to 0, because a recycled
        // holder may still carry the first row's margin.
        if(position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = AppUtils.dpToPx(fragment.getActivity(),5f);
            rootView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = 0;
            rootView.setLayoutParams(layoutParams);
        }
        viewHolder.setText(R$id.prediction_newpub_ranking, String.valueOf(master.rank));
        viewHolder.setText(R$id.tv_prechild_dedc, master.reason);
        // The view count follows a fixed label prefix, e.g. 120 views shows the prefix and then
        // 120.
        viewHolder.setText(R$id.tv_prechild_look,"查看数 " + master.views);
    }
}
