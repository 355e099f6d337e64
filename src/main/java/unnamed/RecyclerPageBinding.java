/*
 * Holds the already-found views of a list page: its root layout, back button, status layout,
 * recycler view and title. The constructor sets them once as final fields, and it looks nothing up
 * itself. Callers must pass views that are already found, and any null argument is stored as
 * given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

/** Views of the list pages activity_predictionhitdetail_layout and activity_recommendmasterlist_layout. */
public final class RecyclerPageBinding {
    public final RelativeLayout rootView;
    public final ImageView backView;
    public final CommonViewStatusLayout statusLayout;
    public final XRecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerPageBinding(RelativeLayout rootView, ImageView backView, CommonViewStatusLayout statusLayout,
            XRecyclerView recyclerView, TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.statusLayout = statusLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
