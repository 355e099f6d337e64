/*
 * Builds every option grid once in the constructor, one per entry of
 * filterFragment.currentSubtypes, and getView hands the grid at the same position to that row's
 * GridView. The last row's two switches read the static LotteryFilterFragment.isDanMode each time
 * that row is bound, and SingleModeClickListener and DanModeClickListener change it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * Rows of LotteryFilterFragment's option dialog: one per option group of the open filter type,
 * each with a grid of its options. The last row carries the exclude (priceView) and keep
 * (countView) switch.
 */
public final class DialogTypeAdapter extends BaseAdapter {
    public final LotteryFilterFragment filterFragment;
    /** The option grid of each group, kept so that what is tapped in a row scrolled out of view stays. */
    public final ArrayList<LotteryFilterIndicatorAdapter> grids = new ArrayList<>();

    public DialogTypeAdapter(LotteryFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
        // grids follows the order of currentSubtypes, and getView indexes both by the same
        // position, so currentSubtypes must not grow after construction or grids.get throws.
        for (FilterBean.TypeBean.SubtypeBean subtype : filterFragment.currentSubtypes) {
            grids.add(new LotteryFilterIndicatorAdapter(filterFragment, subtype.name, subtype.column));
        }
    }

    @Override
    public int getCount() {
        return filterFragment.currentSubtypes.size();
    }

    @Override
    public Object getItem(int position) {
        return filterFragment.currentSubtypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RankGridViewHolder holder;
        // A recycled row carries its holder in the view tag, so the view lookups run only when a
        // row is inflated.
        if (view == null) {
            view = LayoutInflater.from(filterFragment.activity).inflate(R.layout.item_dialog_filter, parent, false);
            holder = new RankGridViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_grid_name);
            holder.gridView = (GridView) view.findViewById(R.id.gride_dialog_filter);
            holder.container = (LinearLayout) view.findViewById(R.id.ll_btn_group);
            holder.priceView = (TextView) view.findViewById(R.id.btn_exclude);
            holder.countView = (TextView) view.findViewById(R.id.btn_save);
            view.setTag(holder);
        } else {
            holder = (RankGridViewHolder) view.getTag();
        }
        FilterBean.TypeBean.SubtypeBean subtype = filterFragment.currentSubtypes.get(position);
        holder.titleView.setText(subtype.name);
        // A single group needs no title; with two or more, each row names its group.
        holder.titleView.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        holder.gridView.setAdapter(grids.get(position));
        holder.gridView.setOnItemClickListener(new ItemClickToggle((byte) 1));
        // Only the last row shows the switch: priceView is enabled when isDanMode is false and
        // countView when it is true, so exactly one of them is enabled.
        if (position == getCount() - 1) {
            holder.container.setVisibility(View.VISIBLE);
            holder.priceView.setEnabled(!LotteryFilterFragment.isDanMode);
            holder.countView.setEnabled(LotteryFilterFragment.isDanMode);
            holder.priceView.setOnClickListener(new SingleModeClickListener(this, holder));
            holder.countView.setOnClickListener(new DanModeClickListener(this, holder));
        } else {
            // Other rows hide the container, because a recycled view that was the last row may
            // still have it visible.
            holder.container.setVisibility(View.GONE);
        }
        return view;
    }
}
