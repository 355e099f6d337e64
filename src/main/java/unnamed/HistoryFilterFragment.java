/*
 * Shows dataList in a ListView through a ShopProportionBarAdapter, titled with period, sorted
 * according to static flags on LotteryQueryFragment. sortByHit decides which of the two icons is
 * visible. sortAscending (for the first icon) or sortByMiss (for the second) then picks one of
 * four comparators and the arrow image. onCreateView wires the views and applies the current sort.
 * updateSortIcons reapplies it later. A GlobalLayoutTask with mode 3 is attached to the
 * group-query layout's tree observer.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryFilterFragment extends androidx.fragment.app.Fragment {
    public ListView listView;
    public LinearLayout nameLayout;
    public LinearLayout groupQueryLayout;
    public ImageView sortAscIcon, sortDescIcon;

    public FragmentActivity hostActivity;
    /**
     * Final and handed to the adapter at creation; every sort reorders it in place and then calls
     * notifyDataSetChanged.
     */
    public final ArrayList dataList = new ArrayList();
    public ShopProportionBarAdapter adapter;

    public int scrollOffset;
    public int itemCount;
    public boolean loaded;
    public ArrayList selectedItems;

    /**
     * Read in onCreateView for the title, so it has to be set before the view is created; a null
     * period shows as the text "null" after the prefix.
     */
    public String period;
    public TextView titleView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the adapter is built, because the adapter receives it.
        hostActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_lottery_other_and_filter, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_name);
        listView =(ListView) view.findViewById(R.id.listview);

        groupQueryLayout = (LinearLayout) view.findViewById(R.id.ll_group_query);
        nameLayout = (LinearLayout) view.findViewById(R.id.ll_name);
        sortAscIcon = (ImageView) view.findViewById(R.id.iv_check1);
        sortDescIcon = (ImageView) view.findViewById(R.id.iv_check2);
        // The observer is fetched here, but its listener is added only after sorting, near the end
        // of the method.
        ViewTreeObserver viewTreeObserver = groupQueryLayout.getViewTreeObserver();




        adapter=new ShopProportionBarAdapter(this,hostActivity, dataList, R.layout.item_query);



      listView.setAdapter(adapter );

        // Mapping: sortByHit with sortAscending gives NameComparator and the down arrow; sortByHit
        // alone gives ReverseKeyComparator and the up arrow; sortByMiss gives ScoreDescComparator
        // and the up arrow; neither gives AscendingValueComparator and the down arrow.
        if (LotteryQueryFragment.sortByHit) {
             sortAscIcon.setVisibility(View.VISIBLE);
            sortDescIcon.setVisibility(View.GONE);
            if (LotteryQueryFragment.sortAscending) {
                sortAscIcon.setImageResource(R.drawable.iconfont_fanhui_down);
                Collections.sort(dataList, new NameComparator());
                adapter.notifyDataSetChanged();
            } else {
                 sortAscIcon.setImageResource(R.drawable.iconfont_fanhui_up);
                Collections.sort(dataList, new ReverseKeyComparator());
                adapter.notifyDataSetChanged();
            }
        } else  {
              sortAscIcon.setVisibility(View.GONE);
            sortDescIcon.setVisibility(View.VISIBLE);
            if (LotteryQueryFragment.sortByMiss) {
                sortDescIcon.setImageResource(R.drawable.iconfont_fanhui_up);
                Collections.sort(dataList, new ScoreDescComparator());
                adapter.notifyDataSetChanged();

            } else {
                sortDescIcon.setImageResource(R.drawable.iconfont_fanhui_down);
                Collections.sort(dataList, new AscendingValueComparator());
                adapter.notifyDataSetChanged();
            }
        }
       viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutTask(this, (byte) 3));
        titleView.setText("历史"+period);

        return view;
    }

    /**
     * Repeats the sort-and-icon logic of onCreateView. Both icons are null until onCreateView
     * runs, and then the early return skips sorting entirely, which also guarantees adapter is set
     * whenever sorting happens.
     */
    public final void updateSortIcons() {
        if (this.sortAscIcon == null || this.sortDescIcon == null) {
            return;
        }
        if (LotteryQueryFragment.sortByHit) {
            this.sortAscIcon.setVisibility(View.VISIBLE);
            this.sortDescIcon.setVisibility(View.GONE);
            if (LotteryQueryFragment.sortAscending) {
                this.sortAscIcon.setImageResource(R.drawable.iconfont_fanhui_down);
                Collections.sort(this.dataList, new NameComparator());
                ShopProportionBarAdapter personRankAdapter = this.adapter;
                personRankAdapter.notifyDataSetChanged();
                return;
            }
            this.sortAscIcon.setImageResource(R.drawable.iconfont_fanhui_up);
            Collections.sort(this.dataList, new ReverseKeyComparator());
            ShopProportionBarAdapter personRankAdapter2 = this.adapter;
            personRankAdapter2.notifyDataSetChanged();
            return;
        }
        this.sortAscIcon.setVisibility(View.GONE);
        this.sortDescIcon.setVisibility(View.VISIBLE);
        if (LotteryQueryFragment.sortByMiss) {
            this.sortDescIcon.setImageResource(R.drawable.iconfont_fanhui_up);
            Collections.sort(this.dataList, new ScoreDescComparator());
            ShopProportionBarAdapter personRankAdapter3 = this.adapter;
            personRankAdapter3.notifyDataSetChanged();
            return;
        }
        this.sortDescIcon.setImageResource(R.drawable.iconfont_fanhui_down);
        Collections.sort(this.dataList, new AscendingValueComparator());
        ShopProportionBarAdapter personRankAdapter4 = this.adapter;
        personRankAdapter4.notifyDataSetChanged();
    }


}
