/*
 * Shows a list page, titled through applySpecTitle, whose rows are the seven lottery types of
 * LOTTERY_TYPES in their array order, given to a NewsListAdapter on the page's ListView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class NumberTrendFragment extends SpecFragment {

    public static final LotteryType[] LOTTERY_TYPES = new LotteryType[]{LotteryType.SHUANGSEQIU, LotteryType.DALETOU, LotteryType.FUCAI3D, LotteryType.QILECAI, LotteryType.PAILIE3, LotteryType.PAILIE5, LotteryType.QIXINGCAI};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.list_page_trend, container, false);
        applySpecTitle("彩票选号", view);
        // A new list is built each time the view is created, so the adapter gets its own list
        // rather than the shared static array.
        ArrayList<LotteryType> items = new ArrayList<>();
        for(LotteryType lotteryType : LOTTERY_TYPES) {
            items.add(lotteryType);
        }
        NewsListAdapter adapter = new NewsListAdapter(this, items);
        ListView list = view.findViewById(R$id.list);
        list.setAdapter(adapter);
        return view;
    }
}
