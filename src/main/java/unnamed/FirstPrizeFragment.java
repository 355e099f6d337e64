/*
 * Shows the first-prize rows of one lottery issue using only what the fragment arguments carry.
 * onCreateView reads the lottery key, issue and serialized result list, titles the page, and
 * passes the list to a MultiTypeAdapter3 shown below a fixed header in an XRecyclerView with
 * pull-to-refresh and load-more turned off.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * 开奖-中奖详情
 */
public class FirstPrizeFragment extends SpecFragment {

    public XRecyclerView recyclerView;
    public ArrayList results;

    public View rootView;
    public String issue;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_distribution_where_win2, container, false);

        String lotteryKey = getArguments().getString("win_lottery_key");
        issue = getArguments().getString("win_lottery_issue");
        // The title is applied only when both the lottery key and the issue are non-empty;
        // otherwise applySpecTitle is not called.
        if (!TextUtils.isEmpty(lotteryKey) && !TextUtils.isEmpty(issue)) {
            // The title is the key's display name, then the issue, then the fixed suffix: issue
            // 088 gives the name followed by 088期头奖明细.
            applySpecTitle(TrendUtil.getDisplayName(lotteryKey) + issue + "期头奖明细", rootView);
        }

        // This list is handed to the adapter unchanged, so a missing argument leaves the adapter
        // with null items.
        results = (ArrayList) getArguments().getSerializable("win_lottery_result");

        recyclerView = rootView.findViewById(R.id.win_where_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh and paging are both switched off, since every row arrives with the arguments and
        // the fragment makes no request of its own.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreProgressStyle(-1);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_where_head2, null, false);
        recyclerView.addHeaderView(headView);
        MultiTypeAdapter3 adapter = new MultiTypeAdapter3();
        // items receives the activity and source the result list, and both are assigned before
        // setAdapter.
        adapter.items = getActivity();
        adapter.source = results;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), R.drawable.recycler_divider_win_where));

        return rootView;
    }
}
