package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

/**
 * Type 0 drives the real FastScroller's thumb size, position and visibility. Any other type toggles two
 * dot groups inside a view.
 */
public final class IndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final byte type;

    public IndicatorScrollListener(Object target, byte type) {
        super();
        this.type=type;
        this.target=target;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dy, final int dx) {
        byte type=this.type;
        Object target=this.target;
        if (type==0) {
            // The real FastScroller sizes and places its thumbs from the two offsets and shows or
            // hides itself.
            LibraryInternals.call(target, LibraryInternals.type("androidx.recyclerview.widget.FastScroller"), "updateScrollPosition",
                    new Class<?>[] {int.class, int.class}, recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());
        }
        else {
            View view=(View) target;
            // A positive value shows the second dot group. Zero or negative shows the first.
            if (dy>0) {
                view.findViewById(R.id.ll_dot_group1).setVisibility(View.GONE);
                view.findViewById(R.id.ll_dot_group2).setVisibility(View.VISIBLE);
            }
            else {
                view.findViewById(R.id.ll_dot_group1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_dot_group2).setVisibility(View.GONE);
            }
        }
    }
}
