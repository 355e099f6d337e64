package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Comparator;

/**
 * A sortable column head of the filtered-results list: kind 0 sorts by count (secondaryValue),
 * kind 1 by number (primaryValue). Each tap flips between descending and ascending; the tapped
 * column's arrow shows it (selected = descending) and the other column's arrow is cleared.
 */
public final class FilterToggleListener implements View.OnClickListener {
    public final ImageView activeArrow;
    public final ImageView otherArrow;
    public final FilterPredictionResultFragment fragment;
    public final byte kind;

    public FilterToggleListener(ImageView activeArrow, ImageView otherArrow, FilterPredictionResultFragment fragment, byte kind) {
        this.activeArrow = activeArrow;
        this.otherArrow = otherArrow;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FilterBallAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        boolean descending = !activeArrow.isSelected();
        activeArrow.setSelected(descending);
        otherArrow.setSelected(false);
        Comparator order;
        if (kind == 0) {
            order = descending ? adapter.cacheSecondary : adapter.cachePrimary;
        } else {
            order = descending ? adapter.cacheQuaternary : adapter.cacheTertiary;
        }
        Collections.sort(adapter.items, order);
        adapter.notifyDataSetChanged();
    }
}
