/*
 * Inflates each row as the platform's one-line list item and binds it from options, cast according
 * to kind. For kind 0, a tap goes to SelectItemClickListener. Otherwise the lambda itself closes
 * the fragment's publish popup and, for a new choice, updates the fragment's publish label and
 * index and reloads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Options of one filter popup of FilteredRankDetailFragment: kind 0 lists the charge options
 * (OptionItem), kind 1 the published-numbers options (PublishOption). The selected one is red.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FilteredRankDetailFragment fragment;
    public final Context context;
    /**
     * The element type must match kind: OptionItem for 0 and PublishOption otherwise, or the cast
     * in onBindViewHolder throws ClassCastException.
     */
    public final List<?> options;
    /**
     * Only 0 selects the charge list; every other value is treated as the published-numbers list.
     */
    public final byte kind;

    public OptionAdapter(FilteredRankDetailFragment fragment, Context context, List<?> options, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because simple_list_item_1's root view is a TextView.
        TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (kind == 0) {
            OptionItem item = (OptionItem) options.get(position);
            row.setText(item.value);
            row.setTextColor(item.selected ? Color.rgb(0xd9, 0x1d, 0x36) : Color.rgb(0x22, 0x22, 0x22));
            // A new listener is set on each bind, so a recycled row always acts on the item now at
            // its position.
            row.setOnClickListener(new SelectItemClickListener(this, item, position));
        } else {
            PublishOption option = (PublishOption) options.get(position);
            row.setText(option.label);
            row.setTextColor(option.selected ? Color.rgb(0xd9, 0x1d, 0x36) : Color.rgb(0x22, 0x22, 0x22));
            row.setOnClickListener(v -> {
                // As with the charge options: the popup closes, and a different choice reloads.
                fragment.publishPopup.popup.dismiss();
                // Choosing the option already in force only closes the popup; for example,
                // publishIndex 1 and option.type 1 skip the reload.
                if (fragment.publishIndex != option.type) {
                    fragment.publishText.setText(option.label);
                    // publishIndex is set before refreshData runs, and the adapter is notified
                    // after it.
                    fragment.publishIndex = option.type;
                    fragment.refreshData();
                    fragment.publishOptionAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
