/*
 * Shows the shared ItemConfig list as a three-column grid, with a fixed title and a back button.
 * An entry is dropped when any string in the "data" argument contains its title. The list is then
 * padded with nulls to a multiple of three.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class LotteryRulesFragment extends SpecFragment {

    public RecyclerView grid;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.gridlist_page_1, viewGroup, false);
        String[] disableBetTypes = getArguments().getStringArray("data");
        grid = inflate.findViewById(R.id.grid);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        grid.setLayoutManager(gridLayoutManager);
        grid.setBackgroundColor(0xfff4f5f5);
        MultiTypeAdapter3 multiTypeAdapter = new MultiTypeAdapter3(this);
        // A copy of the shared settings list, so the filtering and padding below leave it whole.
        ArrayList data = new ArrayList(Constants.instance.itemConfigs);
        if (data != null && disableBetTypes != null) {
            // Walking from the end means remove(i) shifts only entries already checked, and the
            // break removes each entry at most once. Example: data [A, B] with arguments {"xAx"}
            // removes A and keeps B.
            for (int i = data.size() - 1; i >= 0; i--) {
                ItemConfig itemConfig = (ItemConfig) data.get(i);
                if (itemConfig != null) {
                    for (String betType : disableBetTypes) {
                        if (betType.contains(itemConfig.title)) {
                            data.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        multiTypeAdapter.items = data;
        // pad the grid so the last row is full
        if (data.size() % 3 != 0) {
            // Example: seven items get 3 - 7 % 3 = 2 nulls, nine in all, and the null cells fill
            // the last row.
            int padding = 3 - ((ArrayList) multiTypeAdapter.items).size() % 3;
            for (int i = 0; i < padding; i++) {
                ((ArrayList) multiTypeAdapter.items).add(null);
            }
        }
        grid.setAdapter(multiTypeAdapter);
        grid.setHasFixedSize(true);
        applySpecTitle("旺彩工具箱", inflate);
        getPageHelper().bindBackButton(inflate);
        return inflate;
    }
}
