/*
 * Feeds an ActivityChooserView's popup list: rows come from a ChooserDataModel, capped at
 * maxActivities, with an optional trailing footer row that shows the "see all" text. getCount and
 * getItemViewType decide which positions are activity rows (type 0) and which one is the footer
 * (type 1), and getView builds or reuses a row for each type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R$id;
import androidx.appcompat.R$layout;
import androidx.appcompat.R$string;
import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserListAdapter extends BaseAdapter {
    public final ActivityChooserView chooserView;
    public ChooserDataModel dataModel;
    public boolean dataLoaded;
    public boolean showFooter;
    public int maxActivities;
    public boolean initialized;

    public ChooserListAdapter(final ActivityChooserView chooserView) {
        // Caps how many activity rows are shown before the footer, unless something else changes
        // it.
        this.maxActivities = 4;
        this.chooserView = chooserView;
    }

    @Override
    public final int getCount() {
        // The count is read before loadIfNeeded runs, and loading only happens while dataLoaded is
        // false.
        final int count = this.dataModel.getActivityCount();
        if (!this.dataLoaded) {
            this.dataModel.loadIfNeeded();
        }
        // Example: with 6 activities, maxActivities 4 and showFooter set, the result is 4 + 1 = 5;
        // with 2 activities it is 3.
        final int min = Math.min(count, this.maxActivities);
        return this.showFooter ? (min + 1) : min;
    }

    @Override
    public final Object getItem(final int n) {
        switch (this.getItemViewType(n)) {
            case 0: {
                if (!this.dataLoaded) {
                    this.dataModel.loadIfNeeded();
                }
                this.dataModel.getActivity(n);
                throw null;
            }
            case 1: {
                return null;
            }
            default: {
                DebugLog.reportUnexpected();
                return null;
            }
        }
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    /**
     * A footer row is reused only if its id is 1, the id set on a freshly inflated footer;
     * otherwise the list-item layout is inflated, tagged with id 1, and given the "see all" string
     * as its title.
     */
    @Override
    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        switch (this.getItemViewType(n)) {
            default: {
                DebugLog.reportUnexpected();
                return null;
            }
            case 1: {
                if (view != null && view.getId() == 1) {
                    return view;
                }
                view = LayoutInflater.from(this.chooserView.getContext()).inflate(R$layout.abc_activity_chooser_view_list_item, viewGroup, false);
                view.setId(1);
                ((TextView) view.findViewById(R$id.title)).setText((CharSequence) this.chooserView.getContext().getString(R$string.abc_activity_chooser_view_see_all));
                return view;
            }
            case 0: {
                View inflate;
                // An activity row reuses the recycled view only when its id matches
                // R$id.list_item; a footer view (id 1) is never reused here.
                if (view == null || view.getId() != R$id.list_item) {
                    inflate = LayoutInflater.from(this.chooserView.getContext()).inflate(R$layout.abc_activity_chooser_view_list_item, viewGroup, false);
                }
                else {
                    inflate = view;
                }
                this.chooserView.getContext().getPackageManager();
                final ImageView imageView = (ImageView) inflate.findViewById(R$id.icon);
                this.getItem(n);
                throw null;
            }
        }
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    /**
     * Only the last position, and only while showFooter is set, is type 1; every other position is
     * 0. Example: count 5 with the footer gives type 1 at position 4. getCount may load the data
     * model as a side effect.
     */
    @Override
    public final int getItemViewType(final int n) {
        if (!this.showFooter || n != this.getCount() - 1) {
            return 0;
        }
        return 1;
    }
}
