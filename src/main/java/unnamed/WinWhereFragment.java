/*
 * Shows one issue's winning-position rows in a list whose header has three sortable columns:
 * direct-selection wins, sold count and group-selection wins. onCreateView reads the title data
 * and rows from the arguments, builds the list and header, then calls refreshWinSort for the first
 * order. sortState records which column sorted last: clicking that column again flips its
 * direction, while clicking another sorts by that column's stored direction. Each sort re-sorts
 * adapter.rows with a WinWhereComparator, refreshes the adapter, and resets the other columns'
 * arrows and text colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * 中奖号码详情,分布位置
 */

public class WinWhereFragment extends SpecFragment implements View.OnClickListener {
    public View rootView;

    public ArrayList resultList;

    public XRecyclerView recyclerView;
    public SelectableListAdapter adapter;

    public TextView winText, winTextZu;
    public TextView saleCountText;

    public ImageView winDescImage, saleImage;
    public ImageView winDescImageZu;

    public String lotteryIssue;

    /**
     * 0-中奖注数zu
     * 1-已售杀注数
     * 2-中奖注数
     */
    public byte sortState;

    /**
     * 默认直选降序
     */
    public boolean winAscending = true;
    /**
     * 默认已售升序
     */
    public boolean saleAscending = true;

    /**
     * 默认组选升序
     */
    public boolean winZuAscending = true;
    public final RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
    /**
     * darkColor marks the text of the column currently sorting the list, and grayColor marks the
     * other two.
     */
    public final int darkColor = Color.rgb(34,34,34);
    public final int grayColor = Color.rgb(119,119,119);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_distribution_where_win_fucai3d, container, false);
        // Arguments are required, since getArguments() is used directly; the title is shown only
        // when both the key and the issue are non-empty.
        String key = getArguments().getString("win_lottery_key");
        lotteryIssue = getArguments().getString("win_lottery_issue");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(lotteryIssue)) {
            applySpecTitle(TrendUtil.getDisplayName(key) + " " + lotteryIssue + "期", rootView);
        }

        // The rows must form a non-empty list, because get(0) below throws on an empty one; the
        // first element supplies the group column label.
        resultList = (ArrayList) getArguments().getSerializable("win_lottery_result");

        recyclerView = rootView.findViewById(R.id.win_where_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull to refresh and load more are both turned off, so the list shows only the rows
        // passed in.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreProgressStyle(-1);

        // The header holds the three clickable sort columns, their labels and the arrow images
        // that each sort updates.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_where_head_fucai3d, null, false);
        headView.findViewById(R.id.sale_lly).setOnClickListener(this);
        headView.findViewById(R.id.win_lly).setOnClickListener(this);
        //组选
        headView.findViewById(R.id.win_lly_zu).setOnClickListener(this);

        winText = headView.findViewById(R.id.win_tv);
        winTextZu = headView.findViewById(R.id.win_tv_zu);
        saleCountText = headView.findViewById(R.id.tv_itemwhere_salecount);

        winDescImage = headView.findViewById(R.id.win_desc_img);
        saleImage = headView.findViewById(R.id.sale_img);
        winDescImageZu = headView.findViewById(R.id.win_desc_img_zu);
        winText.setText("直选注数");
        // The group column label is the first row's zuType followed by 注数, or empty when that row
        // is null.
        String winTextZuData = resultList.get(0)!=null?((WinWhereFucai3d)resultList.get(0)).zuType.concat("注数"):"";
        winTextZu.setText(winTextZuData);

        recyclerView.addHeaderView(headView);

        adapter = new SelectableListAdapter(this, getActivity(), resultList);
        recyclerView .setAdapter(adapter);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), R.drawable.recycler_divider_win_where));

        //默认直选降序排列
        sortState = 2;
        // sortState is set to 2 first, so refreshWinSort toggles winAscending from true to false
        // and the list starts in descending direct-selection order.
        refreshWinSort();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sale_lly) {
            //已售:同时只能按一列排序
            if (sortState == 1) {
                // Only a repeat click on the already active sold column flips its direction;
                // otherwise the stored direction is reused.
                saleAscending = !saleAscending;
            }
            // Comparator mode codes differ from sortState codes: sold uses mode 1 and sortState 1,
            // group uses mode 2 and sortState 0, and direct uses mode 0 and sortState 2.
            Collections.sort(adapter.rows, new WinWhereComparator(adapter, saleAscending, (byte) 1));
            adapter.notifyDataSetChanged();
            saleImage.setImageResource(saleAscending ? R.drawable.sort_ascend : R.drawable.sort_descend);
            //中奖投注箭头变为默认
            winDescImage.setImageResource(R.drawable.sort_normal);
            //组选中奖箭头变为默认
            winDescImageZu.setImageResource(R.drawable.sort_normal);
            //当前排序状态
            sortState = 1;
            //排序后中奖投注、组选文字颜色恢复默认，已售文字变色
            winText.setTextColor(grayColor);
            winTextZu.setTextColor(grayColor);
            saleCountText.setTextColor(darkColor);
        } else if (id == R.id.win_lly) {
            //直选
            refreshWinSort();
        } else if (id == R.id.win_lly_zu) {
            // A repeat click on the group column, which is sortState 0, flips its direction;
            // otherwise its stored direction is reused.
            if (sortState == 0) {
                winZuAscending = !winZuAscending;
            }
            Collections.sort(adapter.rows, new WinWhereComparator(adapter, winZuAscending, (byte) 2));
            adapter.notifyDataSetChanged();
            winDescImageZu.setImageResource(winZuAscending ? R.drawable.sort_ascend : R.drawable.sort_descend);
            //中奖投注箭头变为默认
            winDescImage.setImageResource(R.drawable.sort_normal);
            //已售箭头变为默认
            saleImage.setImageResource(R.drawable.sort_normal);
            //当前排序状态
            sortState = 0;
            //排序后中奖投注、已售文字颜色恢复默认，中奖文字变色
            winText.setTextColor(grayColor);
            winTextZu.setTextColor(darkColor);
            saleCountText.setTextColor(grayColor);
        }
    }


    public final void refreshWinSort() {
        //已是直选排序时再点击则切换升降序
        if (sortState == 2) {
            winAscending = !winAscending;
        }
        // The direct column sorts with comparator mode 0, and the arrow then shows winAscending.
        Collections.sort(adapter.rows, new WinWhereComparator(adapter, winAscending, (byte) 0));
        adapter.notifyDataSetChanged();
        winDescImage.setImageResource(winAscending ? R.drawable.sort_ascend : R.drawable.sort_descend);
        //已售投注箭头变为默认
        saleImage.setImageResource(R.drawable.sort_normal);
        //组选中奖箭头变为默认
        winDescImageZu.setImageResource(R.drawable.sort_normal);
        //当前排序状态
        sortState = 2;
        //排序后已售、组选文字颜色恢复默认，直选文字变色
        winText.setTextColor(darkColor);
        winTextZu.setTextColor(grayColor);
        saleCountText.setTextColor(grayColor);
    }

}
