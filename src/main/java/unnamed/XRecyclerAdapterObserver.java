/*
 * Relays adapter change notifications, chosen by kind. Kind 0 reacts only to full changes, by
 * posting its BuyRecordPagerAdapter owner to that owner's handler. Kind 1 mirrors every change
 * onto the XRecyclerView's wrapped adapter and, on full changes, switches between the list and its
 * empty view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

public final class XRecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final byte kind;
    public final Object source;

    public XRecyclerAdapterObserver(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                BuyRecordPagerAdapter owner = (BuyRecordPagerAdapter) source;
                // The owner is posted as a Runnable, so its work runs later on the handler's
                // thread rather than inside the notification.
                owner.handler.post(owner);
                break;
            default:
                XRecyclerView owner2 = (XRecyclerView) source;
                RecyclerView.Adapter currentAdapter = owner2.getAdapter();
                if (currentAdapter != null) {
                    Object emptyView = owner2.emptyView;
                    if (emptyView != null) {
                        // This is the count of decoration rows, header plus footer, each 0 or 1.
                        // An adapter whose item count equals it has no data rows, e.g. with header
                        // and footer on and 2 items, the empty view shows and the list hides.
                        int hasHeader = owner2.hasHeader ? 1 : 0;
                        int hasFooter = owner2.hasFooter ? hasHeader + 1 : hasHeader;
                        int itemCount = currentAdapter.getItemCount();
                        if (itemCount == hasFooter) {
                            ((View) emptyView).setVisibility(View.VISIBLE);
                            owner2.setVisibility(View.GONE);
                        } else {
                            ((View) emptyView).setVisibility(View.GONE);
                            owner2.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Notified after the visibility switch, whether or not an empty view is set.
                RecyclerView.Adapter adapter = owner2.wrappedAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (kind) {
            case 1:
                // Kinds other than 1 ignore range changes here and in the insert, move and remove
                // callbacks.
                XRecyclerView owner = (XRecyclerView) source;
                owner.wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount);
                break;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 1:
                ((XRecyclerView) source).wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
                break;
            default:
                // Kind 0 falls back to the default, which forwards to the two-argument range
                // change above, where it is ignored.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                break;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 1:
                ((XRecyclerView) source).wrappedAdapter.notifyItemRangeInserted(positionStart, itemCount);
                break;
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (kind) {
            case 1:
                ((XRecyclerView) source).wrappedAdapter.notifyItemMoved(fromPosition, toPosition);
                break;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 1:
                ((XRecyclerView) source).wrappedAdapter.notifyItemRangeRemoved(positionStart, itemCount);
                break;
        }
    }
}
