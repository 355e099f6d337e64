package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

/**
 * Type 0 drives a FastScroller's thumb size, position and visibility. Any other type toggles two
 * dot groups inside a view.
 */
public final class IndicatorScrollListener extends RecyclerScrollListener {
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
            FastScroller fastScroller=(FastScroller) target;
            int horizontalScrollOffset=recyclerView.computeHorizontalScrollOffset();
            int verticalScrollOffset=recyclerView.computeVerticalScrollOffset();
            int minimumRange=fastScroller.minimumRange;
            int verticalScrollRange=fastScroller.recyclerView.computeVerticalScrollRange();
            int viewHeight=fastScroller.viewHeight;
            // A bar shows only when the content exceeds the view and the view is at least
            // minimumRange long.
            fastScroller.verticalVisible=verticalScrollRange - viewHeight > 0 && viewHeight >= minimumRange;
            int horizontalScrollRange=fastScroller.recyclerView.computeHorizontalScrollRange();
            int viewWidth=fastScroller.viewWidth;
            boolean canScrollHorizontally=horizontalScrollRange - viewWidth > 0 && viewWidth >= minimumRange;
            fastScroller.horizontalVisible=canScrollHorizontally;
            boolean verticalVisible=fastScroller.verticalVisible;
            if (verticalVisible || canScrollHorizontally) {
                if (verticalVisible) {
                    float height=viewHeight;
                    // Height 1000, range 4000 and offset 2000 give a centre of (500 + 2000) * 1000
                    // / 4000 = 625.
                    fastScroller.verticalThumbCenterY=(int) ((height / 2.0F + verticalScrollOffset) * height / verticalScrollRange);
                    // Thumb length is view squared over range, capped at the view. With the same
                    // numbers it is 1000 * 1000 / 4000 = 250.
                    fastScroller.verticalThumbHeight=Math.min(viewHeight, (viewHeight * viewHeight) / verticalScrollRange);
                }
                if (fastScroller.horizontalVisible) {
                    float width=viewWidth;
                    fastScroller.horizontalThumbCenterX=(int) ((width / 2.0F + horizontalScrollOffset) * width / horizontalScrollRange);
                    fastScroller.horizontalThumbWidth=Math.min(viewWidth, (viewWidth * viewWidth) / horizontalScrollRange);
                }
                byte state=fastScroller.state;
                // States 0 and 1 move to 1, and any other state is left as it is.
                if (state==0 || state==1) {
                    fastScroller.setState(1);
                }
            }
            else {
                // When neither bar fits, a non-zero state resets to 0.
                if (fastScroller.state!=0) {
                    fastScroller.setState(0);
                }
            }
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
