/*
 * Shows per-province prize and sales figures from the WinWhere passed in the arguments, with a
 * totals row appended and two sortable header columns. onCreateView copies the details, adds the
 * totals row, wires up the header and adapter, and then sorts by win count once. sortByWin and the
 * sale branch of onClick share sortState and the two direction flags. Tapping the column already
 * in use flips its direction, while switching columns reuses that column's last direction. Each
 * sort reorders adapter.items in place, sets adapter.sortMode, and refreshes the icons and header
 * colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.model.WinWhere;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class WinWhereFragment3 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public XRecyclerView recyclerView;
    public ImageView winSortIcon, saleSortIcon;
    public WhereDistributionAdapter adapter;

    public final int darkTextColor = Color.rgb(34, 34, 34);
    public final int grayTextColor = Color.rgb(119, 119, 119);
    public WinWhere data;
    public TextView winTextView, saleCountTextView;
    public byte sortState; // 1: 按中奖注数排序, 2: 按销量排序
    public boolean winAscending = true;
    public boolean saleAscending = true;
    public ArrayList<WinWhere.WinWhereDetail> details;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutInflater.inflate(R$layout.fragment_list_distribution_where_win, viewgroup, false);
        // 获取传入的数据
        data = (WinWhere) getArguments().getParcelable("data");
        // A new list is filled so that appending the totals row leaves data.details unchanged.
        details = new ArrayList<>();
        details.addAll(data.details);
        // Sums use long accumulators. For example, rows with prize 3 and 5 and sale 100 and 250
        // give a totals row of prize 8 and sale 350.
        long winTotal = 0, saleTotal = 0;
        for (int i = 0; i < details.size(); i++) { // 计算总计
            WinWhere.WinWhereDetail item = details.get(i);
            winTotal += item.prize;
            saleTotal += item.sale;
        }
        WinWhere.WinWhereDetail item = new WinWhere.WinWhereDetail();
        item.sale = saleTotal;
        item.prize = winTotal;
        item.province = "总计";
        // The totals row joins the same list that gets sorted, so its position depends on the
        // comparators.
        details.add(item); // 添加
        recyclerView = (XRecyclerView) view.findViewById(R$id.win_where_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreProgressStyle(-1);
        View headView = LayoutInflater.from(getActivity()).inflate(R$layout.list_item_where_head, null, false);
        headView.findViewById(R$id.sale_lly).setOnClickListener(this);
        headView.findViewById(R$id.win_lly).setOnClickListener(this);
        winTextView = (TextView) headView.findViewById(R$id.win_tv);
        saleCountTextView = (TextView) headView.findViewById(R$id.tv_itemwhere_salecount);
        winSortIcon = (ImageView) headView.findViewById(R$id.win_desc_img);
        saleSortIcon = (ImageView) headView.findViewById(R$id.sale_img);
        // The prize name must not be null, since concat is called on it.
        winTextView.setText(data.name.concat("注数"));
        recyclerView.addHeaderView(headView);
        // details is handed to the adapter; the sorts below work on adapter.items.
        adapter = new WhereDistributionAdapter(getActivity(), details, (byte)1);
        adapter.highlightColor = Color.rgb(34, 34, 34);
        adapter.normalColor = Color.rgb(119, 119, 119);
        adapter.sortMode = 2;
        adapter.collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), R$drawable.recycler_divider_win_where));
        // Set to 2 first so that the sortByWin call below sees a column switch and keeps
        // winAscending true instead of flipping it.
        sortState = 2;
        sortByWin();
        return view;
    }

    public final void sortByWin() {
        // Trace: after onCreateView the list is sorted win-ascending. A tap on the win header
        // flips it to descending, a tap on the sale header then sorts sales ascending, and a
        // second sale tap flips that to descending.
        if (sortState == 1) {
            winAscending = !winAscending;
        }
        sortState = 1;
        Collections.sort(adapter.items, new WinWhereComparator(adapter, winAscending));
        adapter.sortMode = 1;
        adapter.notifyDataSetChanged();
        winSortIcon.setImageResource(winAscending ? R$drawable.sort_ascend : R$drawable.sort_descend);
        saleSortIcon.setImageResource(R$drawable.sort_normal);
        // The active column's header text turns dark and the other column's turns gray.
        winTextView.setTextColor(darkTextColor);
        saleCountTextView.setTextColor(grayTextColor);

    }

    // 响应表头的点击，切换排序
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R$id.sale_lly) {
            // Sales direction flips only when sales was already the active column.
            if (sortState == 2) {
                saleAscending = !saleAscending;
            }
            sortState = 2;
            Collections.sort(adapter.items, new SaleSortComparator(adapter, saleAscending));
            adapter.sortMode = 2;
            adapter.notifyDataSetChanged();
            saleSortIcon.setImageResource(saleAscending ? R$drawable.sort_ascend : R$drawable.sort_descend);
            winSortIcon.setImageResource(R$drawable.sort_normal);
            winTextView.setTextColor(grayTextColor);
            saleCountTextView.setTextColor(darkTextColor);
        } else if (v.getId() == R$id.win_lly) {
            sortByWin();
        }
    }
}
