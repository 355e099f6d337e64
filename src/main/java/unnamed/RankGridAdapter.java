/*
 * Adapter for a rank list mixing header rows and grid rows: getItemViewType picks the type from
 * each item's isHeader flag, getItemLayout maps that type to a layout, and bindItem fills the row.
 * Grid rows get a click listener, a name, an icon loaded through the shared NetworkImages loader,
 * and one inflated sub-row per master.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

public final class RankGridAdapter extends BaseItemAdapter {

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_GRID = 0;
    public final RankGridFragment fragment;

    public RankGridAdapter(RankGridFragment fragment, FragmentActivity t, ArrayList<RankGridItem> items) {
        super(t, items, (byte) 1);
        this.fragment = fragment;
    }


    @Override
    public final int getItemLayout(int type) {
        return type == TYPE_GRID ?
                R.layout.prediction_rankgrid_item_layout : R.layout.prediciton_item_desc;
    }

    @Override
    public final int getItemViewType(int position) {
        final RankGridItem item = (RankGridItem) items.get(position);
        return item.isHeader ? TYPE_TEXT : TYPE_GRID;
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, final int position, Object rankItem) {
        final RankGridItem predictItem = ((RankGridItem) rankItem);
        if (!predictItem.isHeader) {
            holder.getView(R.id.pre_rankgrid_group).setOnClickListener(new RankGridItemClickListener(this, predictItem));
            holder.setText(R.id.category_name, predictItem.name);
            // Clearing first matters because holders are reused: without it, a recycled row would
            // keep the sub-rows from its previous item and gain more on each bind.
            holder.clearChildViews(R.id.container);
            ((NetworkImageView) holder.getView(R.id.category_ball)).setImageUrl(predictItem.icon, NetworkImages.loader());

            for (int i = 0; i < predictItem.masters.size(); i++) {
                RankGridItem.Master item = (RankGridItem.Master) predictItem.masters.get(i);
                View inflater = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.prediction_prerank_sub_layout, null, false);
                UserInfo userInfo = item.user;
                // Masters with no user info get no sub-row at all, so the container can show fewer
                // entries than masters.size().
                if (userInfo != null) {
                    // names are cut to at most four characters
                    AppUtils.setTextById(R.id.name, userInfo.name.trim().length() > 4 ? userInfo.name.trim().substring(0, 4) : userInfo.name.trim(), inflater);
                    AppUtils.setTextById(R.id.hit, item.record, inflater);
                    ((ViewGroup) holder.getView(R.id.container)).addView(inflater);
                }
            }
        } else {
            // Header rows only show their title and get no click listener.
            holder.setText(R.id.text, predictItem.title);
        }
    }
}
