/*
 * Binds a mixed list of search keywords and hot experts for a RecyclerView, where the runtime
 * class of each item picks both the row layout and how it is bound. Each bind installs fresh click
 * listeners that carry the adapter and the row's position, and those listeners reach the search
 * screen through the listener field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.rank.User;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;

/**
 * Rows of the expert search screen: a searched keyword (tap searches it again, the cross removes
 * it) or a hot expert (tap opens the expert).
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_HOT = 1;

    public final FragmentActivity activity;
    public Context context;
    public ArrayList items;
    /** The search screen's listener: reruns a keyword and saves the history after a removal. */
    public TickListener listener;
    public final byte kind;

    public SearchHistoryAdapter(FragmentActivity activity, ArrayList items, byte kind) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a User counts as a keyword and is later cast to String, so items
        // may hold only User and String objects; an Integer, for example, would throw
        // ClassCastException in onBindViewHolder.
        return items.get(position) instanceof User ? TYPE_HOT : TYPE_HISTORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HOT ? R$layout.item_hot_search : R$layout.item_search_history;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and views
        // are looked up on every bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        Object item = items.get(position);
        if (item instanceof User) {
            User user = (User) item;
            ((TextView) row.findViewById(R$id.tv_name)).setText(user.name);
            ((HeadPortraitView) row.findViewById(R$id.iv_hot)).setImageUrl(user.icon);
            row.setOnClickListener(new UserClickListener(this, user));
        } else {
            ((TextView) row.findViewById(R$id.search_text)).setText((String) item);
            // The position is fixed at bind time, and the click listener checks it against the
            // screen's current history size.
            row.setOnClickListener(new SearchHistoryClickListener(this, holder, position));
            row.findViewById(R$id.iv_history_delete).setOnClickListener(new SearchHistoryDeleteListener(this, position));
        }
    }
}
