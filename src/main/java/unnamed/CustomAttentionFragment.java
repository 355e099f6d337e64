/*
 * Shows one of two saved lottery attention lists as a drag-sortable list of names. The boolean
 * argument "_station_helper_pf_" picks which list. Before loading its own list, onCreateView opens
 * the other list, strips out keys that belong to the "gaopin" category, and saves it. The shown
 * list's keys are mapped through LotteryCache.entries to config names for an ArrayAdapter.
 * updateEmptyState then switches between the list and the empty-state views by the adapter's
 * count.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class CustomAttentionFragment extends SpecFragment {

    public ArrayAdapter adapter;
    /**
     * Store for the displayed list; its name is only assigned in onCreateView, immediately before
     * load().
     */
    public final ColorList attentionStore;
    public DragSortListView listView;

    public View rootView;

    public final ForwardingWrapper dropListener = new ForwardingWrapper(this);
    public final WrapperListener removeListener = new WrapperListener(this);

    public CustomAttentionFragment() {
        attentionStore = new ColorList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = this.rootView = inflater.inflate(R.layout.fragment_custom_attention, container, false);
        DragSortListView lv = this.listView = (DragSortListView) root.findViewById(R.id.list);
        lv.setDropListener(dropListener);
        lv.setRemoveListener(removeListener);
        lv.setDividerHeight(2);

        final boolean isStationPredicator;
        {
            final Bundle arguments = getArguments();
            // A missing arguments bundle or a missing key both count as main-page mode.
            isStationPredicator = arguments != null && arguments.getBoolean("_station_helper_pf_", false);
        }

        {
            // 从另一份关注列表中移除高频彩种
            ColorList attentionStore = new ColorList();
            final ArrayList<String> keys = attentionStore.items;
            // These names are the opposite of the ones chosen below, so this block edits the list
            // the fragment does not display.
            if (isStationPredicator) {
                attentionStore.name = "_vct_attention";
            } else {
                attentionStore.name = "_station_helper_pf_";
            }
            attentionStore.limit = -1;
            attentionStore.load();
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                // Serializing and reading back gives an independent copy of the keys, so entries
                // can be removed from keys while keysCache is iterated.
                new ObjectOutputStream(bo).writeObject(keys);

                ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
                ArrayList keysCache = (ArrayList) new ObjectInputStream(bi).readObject();
                // A key is dropped when it equals the config code of a LotteryItem in this
                // category; if the category is absent and the list has keys, the null access lands
                // in the catch.
                final ArrayList gaopin = (ArrayList) LotteryCache.itemsByCategory.get("gaopin");
                for (int index = 0; index < keysCache.size(); index++) {
                    String lotteryKey = (String) keysCache.get(index);
                    for (int itemIndex = 0; itemIndex < gaopin.size(); itemIndex++) {
                        Object item = gaopin.get(itemIndex);
                        if (item instanceof LotteryItem && lotteryKey.equals(((LotteryItem) item).firstResult.config.code)) {
                            for (int indexTemp = 0; indexTemp < keys.size(); indexTemp++) {
                                // Matches are removed from the live list, not from the copy being
                                // iterated.
                                if (lotteryKey.equals(keys.get(indexTemp))) {
                                    keys.remove(indexTemp);
                                }
                            }
                        }
                    }
                }
                // Reached only when no exception was thrown above; otherwise the stored list is
                // left as it was.
                attentionStore.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ColorList attentionStore = this.attentionStore;
        View rootView = this.rootView;
        // Same mode test as above, read again from the arguments; in predictor mode the header and
        // empty-state texts are replaced.
        if (getArguments() != null && getArguments().getBoolean("_station_helper_pf_", false)) {
            // 预测
            attentionStore.name = "_station_helper_pf_";

            ((TextView) rootView.findViewById(R.id.page_header_title)).setText("自定义彩种页");
            ((TextView) rootView.findViewById(R.id.noDataDes)).setText("您还没有添加任何彩种");

        } else {
            // 主页
            attentionStore.name = "_vct_attention";
        }
        attentionStore.limit = -1;
        attentionStore.load();

        final ArrayList<String> strings = new ArrayList<>();
        // Keys with no cache entry, no firstResult or no config are skipped, so the adapter can
        // hold fewer names than the store has keys.
        for (String lotteryKey : (ArrayList<String>) attentionStore.items) {
            LotteryItem item = (LotteryItem) LotteryCache.entries.get(lotteryKey);
            if (item != null) {
                LotteryResult result = item.firstResult;
                if (result != null) {
                    LotteryConfig config = result.config;
                    if (config != null) {
                        strings.add(config.name);
                    }
                }
            }
        }
        adapter = new ArrayAdapter(getActivity(), R.layout.list_drag_sort_item_layout, R.id.text, strings);
        // Sets the initial visibility from the starting count, before the observer is attached.
        updateEmptyState();
        adapter.registerDataSetObserver(new TypedDataSetObserver(this, (byte) 2));
        listView.setAdapter(adapter);
        // Deleting every row is allowed in main-page mode, including when no arguments were
        // passed.
        listView.setCanDeleteAll(getArguments() == null || !getArguments().getBoolean("_station_helper_pf_", false));
        return rootView;
    }

    /**
     * A non-empty adapter shows the tip and the list and hides the empty description; zero items
     * does the reverse. Needs rootView and adapter, so it can only run after onCreateView has set
     * them.
     */
    public final void updateEmptyState() {
        if (adapter.getCount() > 0) {
            AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.tip));
            AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.list_empty_des));
            AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.list));
        } else {
            AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.tip));
            AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.list_empty_des));
            AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.list));
        }
    }

}
