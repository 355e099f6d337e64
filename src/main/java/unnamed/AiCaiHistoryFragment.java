/*
 * Shows a lottery's master prediction history as a flat list. onCreateView reads the lottery key,
 * sets the title and starts the rank request with this fragment as callback. onSuccess flattens
 * each category's rank entries into {category name, entry} rows that RowsAdapter renders. The
 * empty view also carries the message for no data, a failed load or a request that was not
 * started.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.rank.dom.RankEntry;

import java.util.ArrayList;

/**
 * 大师预测历史: a lottery's masters, category by category, each with his prediction record
 * (近N期中M期, the run he is on, his longest run). Opened by the page command
 * open-page-v1 master-prediction-history&lt;lottery&gt; with "lotterykey"; it asks the rank
 * landing request of the lottery and reads it with that request's parser.
 */
public class AiCaiHistoryFragment extends SpecFragment implements RequestCallback {
    public String lotteryKey;
    public ListView listView;
    public TextView emptyView;
    /** One row per master and category: {category name, RankEntry}. */
    public final ArrayList<Object[]> rows = new ArrayList<>();
    public final RowsAdapter adapter = new RowsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_history, container, false);
        // Throws if the fragment was created without arguments.
        lotteryKey = getArguments().getString("lotterykey");
        applySpecTitle(TrendUtil.getDisplayName(lotteryKey) + " - 大师预测历史", view);
        listView = (ListView) view.findViewById(R.id.list);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        listView.setAdapter(adapter);

        // A false return means no request was started, so no loading indicator is shown and the
        // empty message appears at once; otherwise the result arrives in onSuccess or onError.
        if (RankCategoryAdapter.requestRank(getActivity(), lotteryKey, this)) {
            showLoading();
        } else {
            showEmpty("暂无大师预测");
        }
        return view;
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        dismissLoading();
        // Clearing first makes a repeated success replace the list instead of appending to it.
        rows.clear();
        for (Object item : ((PendingQueues) result).thirdList) {
            CategoryItem category = (CategoryItem) item;
            // A category without its category object gets an empty name rather than null.
            String name = category.category == null ? "" : category.category.displayName;
            for (RankEntry entry : category.ranks) {
                rows.add(new Object[]{name, entry});
            }
        }
        adapter.notifyDataSetChanged();
        // Null hides the empty view; for example, two categories with three entries each give six
        // rows and no message.
        showEmpty(rows.isEmpty() ? "暂无大师预测" : null);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        dismissLoading();
        showEmpty("加载失败，请稍后再试");
        return false;
    }

    public final void showEmpty(String text) {
        // Does nothing before the view exists; a null text hides the view and any other text shows
        // it.
        if (emptyView == null) {
            return;
        }
        emptyView.setText(text);
        emptyView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The rows: the master's name, the category, his recent result and runs. */
    public final class RowsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_master_history, parent, false);
            Object[] row = rows.get(position);
            RankEntry entry = (RankEntry) row[1];
            // A missing user or an empty name shows a placeholder instead.
            String name = entry.user == null ? null : entry.user.name;
            AppUtils.setTextView(view.findViewById(R.id.username), TextUtils.isEmpty(name) ? "(无名大神)" : name);
            AppUtils.setTextView(view.findViewById(R.id.cate), (String) row[0]);
            AppUtils.setTextView(view.findViewById(R.id.content), entry.recentResult);
            // For example, recentHit 3 and maxHit 5 give 连中3期 followed by 最大连中5期; recentHit 0 or
            // below gives 上期未中 followed by the same maximum part.
            AppUtils.setTextView(view.findViewById(R.id.status),
                    (entry.recentHit > 0 ? "连中" + entry.recentHit + "期" : "上期未中") + "  最大连中" + entry.maxHit + "期");
            return view;
        }
    }
}
