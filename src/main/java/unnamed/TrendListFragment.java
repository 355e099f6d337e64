/*
 * Builds the grid of lottery types for a trend-chart screen. One entry is created per name, each
 * with the single default icon. The entries go to a MultiTypeAdapter in mode 3, which also holds
 * the activity. Item taps go to a GridItemClickListener bound to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;

public class TrendListFragment extends SpecFragment {
    public MultiTypeAdapter adapter;
    /**
     * Holds one icon, so every entry uses index 0 whatever its position.
     */
    public final int[] iconIds = {
            R.drawable.ic_lottery_default,
    };
    public final String[] names = {
            "双色球", "大乐透", "福彩3D", "七乐彩", "排列三", "排列五", "七星彩", "华东福彩15选5", "东方6+1"
    };
    /**
     * Listed in the same order as names, index for index.
     */
    public final String[] codes = {
            "shuangseqiu", "daletou", "fucai3d", "qilecai", "pailie3", "pailie5", "n7xingcai", "huadong_fucai15x5", "huadong_dongfang6jia1"
    };

    public GridView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend_list, container, false);
        applySpecTitle("彩票走势图", view);

        ArrayList<NamedCount> data = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            NamedCount item = new NamedCount();
            // The icon's resource id is stored in the count field of each entry.
            item.count = iconIds[0];
            item.label = names[i];
            data.add(item);
        }

        FragmentActivity activity = getActivity();
        adapter = new MultiTypeAdapter((byte) 3);
        adapter.data = activity;
        adapter.source = data;
        gridView = view.findViewById(R.id.trend_list_gridView);
        gridView.setAdapter(adapter);
        // Mode 3 matches the adapter's mode, so both sides handle the same entry shape.
        gridView.setOnItemClickListener(new GridItemClickListener(this, (byte) 3));
        return view;
    }
}
