/*
 * Lists four statistic kinds. When one is tapped, it builds the arguments for LotteryQueryFragment
 * from this fragment's own lottery_key argument and opens that fragment through HostActivity. The
 * tab groups come from GameConfig's pending games at tap time, not when the list is built, so they
 * reflect the config as it is at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.domain.QueryBean;

import java.util.ArrayList;

import mango.common.a.HostActivity;

/**
 * A lottery's 查询分类 page (号码查询): the kinds of number statistics. A kind opens
 * LotteryQueryFragment with a tab per ball group of the lottery, named and coloured ("red" or
 * "blue") as the lottery's pick columns in GameConfig are.
 */
public class ItemClickHandler extends SpecFragment implements AdapterView.OnItemClickListener {
    /**
     * KINDS and KIND_TITLES are parallel arrays: the row at position p shows KIND_TITLES[p] and
     * sends KINDS[p], so both must keep the same length and order.
     */
    private static final String[] KINDS = {"max_miss", "avg_miss", "lian_hao", "total_appear"};
    private static final String[] KIND_TITLES = {"最大遗漏", "平均遗漏", "最大连号", "出球总次数"};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R$layout.fragment_query, container, false);
        ListView kinds = root.findViewById(R$id.listview);
        kinds.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, KIND_TITLES));
        kinds.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String lotteryKey = getArguments().getString("lottery_key");
        ArrayList<QueryBean> groups = new ArrayList<>();
        // Every pending game whose name equals the lottery key adds one group per column of its
        // first type. Several matches therefore add their groups more than once, and no match
        // sends an empty list. A matching game with no types throws on get(0).
        for (SelectionNums game : GameConfig.INSTANCE.getPendingGames()) {
            if (game.name.equals(lotteryKey)) {
                for (SelectionNums.TypeBean.ColumnBean column : game.type.get(0).columns) {
                    QueryBean group = new QueryBean();
                    group.name = column.key;
                    group.color = column.align;
                    groups.add(group);
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("lottery_key", lotteryKey);
        bundle.putString("lottery_kind", KINDS[position]);
        bundle.putSerializable("lottery_title", groups);
        HostActivity.startFragmentClass(getActivity(), LotteryQueryFragment.class, bundle);
    }
}
