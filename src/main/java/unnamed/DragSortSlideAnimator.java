/*
 * Animates the removal of a dragged item in a DragSortListView and then removes it from the list.
 * Each progress tick either slides the floating view sideways or shrinks the source and
 * destination rows. Each row's base height is measured on the first tick that finds its view and
 * cached in srcHeight or dstHeight, where -1 means not yet measured. The extra height above that
 * base shrinks as fraction goes from 0 to 1.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

public final class DragSortSlideAnimator extends DragAnimator {

    public int srcPosition;
    public int dstPosition;
    public float slideOffset;
    public float otherChildHeight;
    public float childHeight;
    public int srcHeight=-1;
    public int dstHeight=-1;
    public final DragSortListView listView2;

    public DragSortSlideAnimator(DragSortListView listView, int duration) {
        super(listView, duration);
        listView2=listView;
    }

    @Override
    public final void onFinish() {
        int topPixels=listView2.dragPosition;
        // dragPosition counts header views, so they are subtracted first; for example, position 5
        // with 2 headers removes item 3.
        int topPos=topPixels-listView2.getHeaderViewsCount();
        listView2.removeItem(topPos);
    }

    @Override
    public final void onProgress(float fraction) {
        float fraction2=1.0F-fraction;
        DragSortListView listView2=this.listView2;
        int firstVisPos=listView2.getFirstVisiblePosition();
        View srcView=listView2.getChildAt(srcPosition-firstVisPos);
        if (listView2.slideRemove) {
            // Seconds since the last tick; a zero interval returns at once, so speed and offset
            // change only when time has passed.
            float currentTime=(SystemClock.uptimeMillis()-startTime)/1000.0F;
            if (currentTime==0.0F) {
                return;
            }
            float speed=listView2.slideSpeed;
            float dt=speed*currentTime;
            int viewWidth=listView2.getWidth();
            // The speed grows by one view width per second in its current direction, so the slide
            // accelerates; at width 1000 and 0.016 s, speed changes by 16.
            listView2.slideSpeed+=(speed>0.0F ? 1 : -1)*currentTime*viewWidth;
            slideOffset+=dt;
            listView2.floatLocation.x=(int) slideOffset;
            // While the offset stays within one view width on either side, the slide continues and
            // the rows are not shrunk yet; past that, control falls through to collapse them.
            if (slideOffset<viewWidth && slideOffset>-viewWidth) {
                startTime=SystemClock.uptimeMillis();
                listView2.updateFloatView();
                return;
            }
        }
        float width;
        if (srcView!=null) {
            if (srcHeight==-1) {
                srcHeight=listView2.getChildHeight(srcPosition, srcView, false);
                // childHeight is the part of the current height above the measured base, which is
                // the amount that collapses.
                childHeight=srcView.getHeight()-srcHeight;
            }
            width=childHeight;
            // The remaining extra height, clamped to at least 1; for example, an extra 100 at
            // fraction 0.25 gives 75.
            int newSrcHeight=Math.max((int) (fraction2*width), 1);
            ViewGroup.LayoutParams lp=srcView.getLayoutParams();
            lp.height=srcHeight+newSrcHeight;
            srcView.setLayoutParams(lp);
        }
        // When source and destination are the same row, it was already resized above and is not
        // shrunk a second time.
        if (dstPosition!=srcPosition) {
            View dstView=listView2.getChildAt(dstPosition-firstVisPos);
            if (dstView!=null) {
                if (dstHeight==-1) {
                    dstHeight=listView2.getChildHeight(dstPosition, dstView, false);
                    otherChildHeight=dstView.getHeight()-dstHeight;
                }
                width=otherChildHeight;
                int newDstHeight=Math.max((int) (fraction2*width), 1);
                ViewGroup.LayoutParams lp=dstView.getLayoutParams();
                lp.height=dstHeight+newDstHeight;
                dstView.setLayoutParams(lp);
            }
        }
    }
}
