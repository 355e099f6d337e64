/*
 * Feeds an adapter view with one text cell per entry in the host fragment's typeList, each cell
 * showing that entry's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.core.R;

public final class NumberFilterTypeAdapter extends BaseAdapter
{
    public final LotteryFilterFragment host;

    public NumberFilterTypeAdapter(LotteryFilterFragment lotteryfilterfragment)
    {
        super();
        host = lotteryfilterfragment;
    }

    @Override
    public final int getCount()
    {
        // The count is read from host.typeList on each call, so the host must call
        // notifyDataSetChanged after changing that list.
        return host.typeList.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LotteryFilterFragment fragment = host;
        RankGridViewHolder rankgridviewholder;
        View itemView;
        // A new cell is inflated with no parent and keeps its holder as the view tag. A recycled
        // cell reuses that holder, so only the text is reset for each position.
        if (view == null)
        {
            rankgridviewholder = new RankGridViewHolder();
            itemView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_filtergride, null);
            rankgridviewholder.titleView = (TextView)itemView.findViewById(R.id.text);
            itemView.setTag(rankgridviewholder);
        } else
        {
            rankgridviewholder = (RankGridViewHolder)view.getTag();
            itemView = view;
        }
        String s = ((FilterBean.TypeBean)fragment.typeList.get(i)).name;
        rankgridviewholder.titleView.setText(s);
        return itemView;
    }
}
