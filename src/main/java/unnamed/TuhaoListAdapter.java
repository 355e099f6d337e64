/*
 * Adapter for a ranked list. onSuccess sorts each loaded batch, drops a leading loadingItem
 * placeholder, and appends the batch; onError defers to the wrapped callback. getView draws the
 * placeholder from the loading_more layout and every other row as a PriorityItem with its 1-based
 * rank, portrait and name.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List adapter that holds a sentinel loadingItem row (view type 0) among the real entries (type
 * 1). Load results arrive through RequestCallback.
 */
public final class TuhaoListAdapter extends BaseAdapter implements RequestCallback {
    /**
     * Identity sentinel compared with ==, so only this exact object counts as the loading row.
     */
    public final Object loadingItem = new Object();
    public final ArrayList items = new ArrayList();
    /**
     * Receives every error, and its result becomes this adapter's result.
     */
    public final RequestCallback callback;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types let the list recycle placeholder views and entry views separately, so a
        // reused view always matches its row's layout.
        return 2;
    }

    public TuhaoListAdapter(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        return this.callback.onError(id, result, extras);
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        ArrayList list = (ArrayList) result;
        // result must be an ArrayList of mutually Comparable items, sorted in natural order before
        // they are appended, so each batch is ordered only within itself.
        Collections.sort(list);
        if (list != null) {
            // The placeholder is removed only when it is the first item; a placeholder further
            // down stays.
            if (this.items.size() != 0 && this.items.get(0) == this.loadingItem) {
                this.items.remove(0);
                notifyDataSetChanged();
            }
            ArrayList arrayList = this.items;
            arrayList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public final Object getItem(int i) {
        if (i < this.items.size()) {
            return this.items.get(i);
        }
        return null;
    }

    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i) == this.loadingItem ? 0 : 1;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (getItem(i) == this.loadingItem) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.loading_more, viewGroup, false);
                // The click listener is set only when the placeholder view is first inflated; a
                // recycled view keeps it.
                view.setOnClickListener(new NetworkCheckClickListener(this));
            }
            return view;
        }
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.list_entry_tuhao_list, viewGroup, false);
        }
        PriorityItem priorityItem = (PriorityItem) getItem(i);
        // The index view is cleared, then set to the 1-based position, so row 0 shows "1".
        AppUtils.setTextView(view.findViewById(R$id.index), "");
        ((TextView) view.findViewById(R$id.index)).setText("" + (i + 1));
        ((HeadPortraitView) view.findViewById(R$id.icon)).loadPortrait(priorityItem.tag);
        View usernameView = view.findViewById(R$id.username);
        String name = "(无名大神)";
        // An empty or null name falls back to a fixed anonymous placeholder label.
        if (!TextUtils.isEmpty(priorityItem.name)) {
            name = priorityItem.name;
        }
        AppUtils.setTextView(usernameView, name);
        return view;
    }
}
