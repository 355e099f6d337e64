/*
 * A list adapter that shows one row per LotteryType in items. Each row shows the display name from
 * TrendUtil.createGame and has the subtitle hidden. Clicking a row goes to a NewsItemClickListener
 * bound to that game.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public final class NewsListAdapter extends BaseAdapter {

    public final NumberTrendFragment host;
    public final ArrayList items;

    public NewsListAdapter(NumberTrendFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when items change.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();
        View v = convertView;
        // A recycled row is reused. Otherwise a new one is inflated without attaching it to the
        // parent, which the ListView does itself.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R$layout.news_item, parent, false);
        }

        // Every element must be a LotteryType, or this cast throws ClassCastException.
        LotteryType type = (LotteryType) items.get(position);

        TrendUtil.LotteryGame game = TrendUtil.createGame(type);

        AppUtils.setTextView(v.findViewById(R$id.title), game.displayName);

        AppUtils.setVisibility(v.findViewById(R$id.subtitle), View.GONE);
        // The listener is replaced on every bind, so a recycled row never keeps an earlier game.
        v.setOnClickListener(new NewsItemClickListener(this, game));

        return v;
    }
}
