/*
 * Wraps a RecyclerView adapter so that the header views and footer views kept by an XRecyclerView
 * appear around its items. Positions run headers, then wrapped items, then footers. Each method
 * shifts a position by the header count before passing it to the wrapped adapter. Header and
 * footer holders are built from the stored views, and in grid layouts they get special span
 * handling. Data observers go straight to the wrapped adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter {
    /**
     * Counts header holders created so far; onCreateViewHolder uses it to tell which header type
     * it expects next.
     */
    public int headerCreated;
    public final RecyclerView.Adapter wrappedAdapter;
    /**
     * Index of the next header view to hand out after the first; header 0 is handed out
     * separately.
     */
    public int nextHeaderIndex = 1;
    public final XRecyclerView recyclerView;

    public HeaderFooterAdapter(XRecyclerView xRecyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = xRecyclerView;
        this.wrappedAdapter = adapter;
    }

    public final int headerCount() {
        return this.recyclerView.headerViews.size();
    }

    public final boolean isFooterPosition(int position) {
        // With 8 items and 1 footer, only position 7 is a footer.
        return position < getItemCount() && position >= getItemCount() - this.recyclerView.footerViews.size();
    }

    public final boolean isHeaderPosition(int position) {
        return position >= 0 && position < this.recyclerView.headerViews.size();
    }

    @Override
    public final int getItemCount() {
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter != null) {
            // With 2 headers, 5 wrapped items and 1 footer the count is 8: header positions 0 and
            // 1, items 2 to 6, footer 7.
            return adapter.getItemCount() + headerCount() + this.recyclerView.footerViews.size();
        }
        return headerCount() + this.recyclerView.footerViews.size();
    }

    @Override
    public final long getItemId(int position) {
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter == null || position < headerCount()) {
            // Headers, footers and a missing wrapped adapter all report -1, RecyclerView's no-id
            // value.
            return -1L;
        }
        int headerCount = position - headerCount();
        if (headerCount < adapter.getItemCount()) {
            return adapter.getItemId(headerCount);
        }
        return -1L;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 always gets type -5 for the first header view; other header positions take
        // their type from the static headerTypes list at position - 1.
        if (position == 0) {
            return -5;
        }
        if (isHeaderPosition(position)) {
            return ((Integer) XRecyclerView.headerTypes.get(position - 1)).intValue();
        }
        if (isFooterPosition(position)) {
            return -3;
        }
        // With 2 headers, position 4 maps to wrapped item 2; positions past the wrapped items,
        // which are footers, give 0.
        int headerCount = position - headerCount();
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter == null || headerCount >= adapter.getItemCount()) {
            return 0;
        }
        return adapter.getItemViewType(headerCount);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // On a grid layout, a HeaderSpanSizeLookup for this adapter is set as its span size lookup.
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            // Header views are shown as they were built and never rebound; footers are skipped by
            // the range check below.
            return;
        }
        int headerCount = position - headerCount();
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter == null || headerCount >= adapter.getItemCount()) {
            return;
        }
        adapter.onBindViewHolder(viewHolder, headerCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int created = this.headerCreated;
        XRecyclerView xRecyclerView = this.recyclerView;
        // Type -5 always gets header view 0 and raises the header-created count.
        if (viewType == -5) {
            this.headerCreated = created + 1;
            return new SimpleViewHolder((View) xRecyclerView.headerViews.get(0));
        }
        // While created lies from 1 to the header count minus one, a type equal to the next
        // expected header type gets the next header view. Only when created is outside that range
        // is type -3 given the first footer view. Any other type goes to the wrapped adapter.
        if (created >= 1 && created < xRecyclerView.headerViews.size()) {
            if (viewType == ((Integer) XRecyclerView.headerTypes.get(this.headerCreated - 1)).intValue()) {
                this.headerCreated++;
                return new SimpleViewHolder((View) xRecyclerView.headerViews.get(this.nextHeaderIndex++));
            }
        } else if (viewType == -3) {
            return new SimpleViewHolder((View) xRecyclerView.footerViews.get(0));
        }
        return this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        // In a staggered grid, header and footer holders span the full width.
        if (isHeaderPosition(viewHolder.getLayoutPosition()) || isFooterPosition(viewHolder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Observers go on the wrapped adapter instead of this one, since super is not called; with
        // no wrapped adapter the observer is dropped.
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        RecyclerView.Adapter adapter = this.wrappedAdapter;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // A null or empty payload takes the full bind path. Otherwise the payload goes to the
        // wrapped adapter with the position shifted by the header count.
        if (CollectionUtils.isNullOrEmpty(list)) {
            super.onBindViewHolder(viewHolder, position, list);
        } else if (!isHeaderPosition(position)) {
            int headerCount = position - headerCount();
            RecyclerView.Adapter adapter = this.wrappedAdapter;
            if (adapter != null && headerCount < adapter.getItemCount()) {
                adapter.onBindViewHolder(viewHolder, headerCount, list);
            }
        }
    }
}
