/*
 * Shows a filter result list. onCreateView inflates the layout and wraps its root and the required
 * recycler list in a ConsumerAction binding, or returns null when that list is missing.
 * onViewCreated then reads the page size and a FilterPredictionResult from lazily built readers,
 * attaches a FilterBallAdapter over an empty list, adds a header, and wires the header's two
 * selectors to FilterToggleListener. onViewCreated relies on the binding set by onCreateView, and
 * onDestroyView clears it, so the binding is valid only between those calls.
 */
package unnamed;

import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.experimentalprediction.module.FilterPredictionResult;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FilterPredictionResultFragment extends androidx.fragment.app.Fragment {
    /**
     * Resolved on its first getValue in onViewCreated; the value is read as a Number and narrowed
     * to int.
     */
    public final Lazy pageSizeLazy;
    public ConsumerAction binding;
    /**
     * Resolved on first use in onViewCreated; its second field supplies the count shown in the
     * header.
     */
    public final Lazy typeSelectLazy;
    public FilterBallAdapter adapter;
    public boolean isRefreshing;
    public boolean isFirstLoad;

    public FilterPredictionResultFragment() {
        // Both readers sit behind Lazy, so nothing is read from the fragment until onViewCreated
        // asks; the two readers differ only in their byte argument.
        this.typeSelectLazy = LazyKt.lazy(new ResultBundleReader(this, (byte) 0));
        this.pageSizeLazy = LazyKt.lazy(new ResultBundleReader(this, (byte) 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R$layout.fragment_filter_result, container, false);
        int id = R$id.rc_list;
        // The list is searched for through the whole inflated tree. If it is missing, the view's
        // resource name is logged and null is returned, which leaves binding unset.
        XRecyclerView recyclerList = (XRecyclerView) ViewUtils2.findViewByIdRecursive(rootView, id);
        if (recyclerList == null) {
            Log.e("FilterPredictionResult", "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else {
            // The binding keeps both the root and the list, so onViewCreated can reach the list
            // through binding.target.
            this.binding = new ConsumerAction((LinearLayout) rootView, recyclerList, (byte) 6);
            return (LinearLayout) rootView;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view tree.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        int pageSize = ((Number) this.pageSizeLazy.getValue()).intValue();
        FragmentActivity activity = this.getActivity();
        ArrayList items = new ArrayList();
        this.adapter = new FilterBallAdapter(pageSize, activity, items);
        // binding.target is the list stored by onCreateView, so onCreateView must have returned a
        // view first.
        XRecyclerView recyclerList = (XRecyclerView) binding.target;
        recyclerList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerList.setAdapter(this.adapter);
        // Pull refresh and load more are both off, so the list shows only what the adapter holds.
        recyclerList.setPullRefreshEnabled(false);
        recyclerList.setLoadingMoreEnabled(false);
        // The header is inflated against the list to get its layout params but is not attached
        // until addHeaderView.
        View header = inflater.inflate(R$layout.fragment_filter_result_header,
                (XRecyclerView) binding.target, false);
        ((XRecyclerView) binding.target).addHeaderView(header);
        // countTitle comes from the number view and numberTitle from the count view. Each listener
        // below gets its own section's title first and the other title second.
        ImageView countTitle = (ImageView) header.findViewById(R$id.number);
        LinearLayout countSelection = (LinearLayout) header.findViewById(R$id.number_selection);
        ImageView numberTitle = (ImageView) header.findViewById(R$id.count);
        LinearLayout numberSelection = (LinearLayout) header.findViewById(R$id.count_selection);
        TextView publishCount = (TextView) header.findViewById(R$id.publish_count);
        FilterPredictionResult typeSelect = (FilterPredictionResult) typeSelectLazy.getValue();
        String unpublished = typeSelect.second;
        // A null count becomes empty, so the header then shows only the fixed suffix.
        if (unpublished == null) {
            unpublished = "";
        }

        publishCount.setText(unpublished.concat("人未发号"));
        numberSelection.setOnClickListener(new FilterToggleListener(numberTitle, countTitle, this, (byte) 0));
        countSelection.setOnClickListener(new FilterToggleListener(countTitle, numberTitle, this, (byte) 1));
    }
}
