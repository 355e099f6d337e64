/*
 * Scrolls a DragSortListView while an item is dragged near its top or bottom edge. Each run
 * derives a speed from how far the drag has gone past the scroll start line. It turns the elapsed
 * time into a pixel step, repositions the list around its first or last visible child, moves the
 * floating view, and reposts itself for the next animation frame. A run ends by clearing scrolling
 * when abort is set, when there is no child at the edge, or when the list is already at that end;
 * stop() removes any pending run.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

public final class DragScroller implements Runnable {
    public final DragSortListView listView;
    public boolean abort;
    public long lastTime;
    public float scrollSpeed;
    public long currentTime;
    public int scrollDelta;
    public boolean scrollDown;
    public boolean scrolling;

    public DragScroller(DragSortListView listView) {
        this.listView = listView;
        this.scrolling = false;
    }

    public final void stop() {
        DragSortListView dragSortListView = this.listView;
        Runnable r = this;
        dragSortListView.removeCallbacks(r);
        this.scrolling = false;
    }

    @Override
    public final void run() {
        if (this.abort) {
            this.scrolling = false;
            return;
        }
        DragSortListView dragSortListView = this.listView;
        int firstVisiblePosition = dragSortListView.getFirstVisiblePosition();
        int lastVisiblePosition = dragSortListView.getLastVisiblePosition();
        int count = dragSortListView.getCount();
        int paddingTop = dragSortListView.getPaddingTop();
        int height = (dragSortListView.getHeight() - paddingTop) - dragSortListView.getPaddingBottom();
        // min caps the touch point at the float view's bottom edge, and max floors it at its top
        // edge.
        int min = Math.min(dragSortListView.touchY, dragSortListView.floatViewMid + dragSortListView.floatViewHeightHalf);
        int max = Math.max(dragSortListView.touchY, dragSortListView.floatViewMid - dragSortListView.floatViewHeightHalf);
        if (this.scrollDown) {
            View childAt = dragSortListView.getChildAt(lastVisiblePosition - firstVisiblePosition);
            if (childAt == null) {
                this.scrolling = false;
                return;
            }
            // When the last item is reached and its bottom sits inside the padded area, there is
            // nothing left to scroll down.
            if (lastVisiblePosition == count - 1 && childAt.getBottom() <= paddingTop + height) {
                this.scrolling = false;
                return;
            }
            // The speed grows with the fraction of the down-scroll band that is covered, and it is
            // negative, so content moves up; e.g. maxScrollSpeed 0.5 and fraction 0.4 give -0.2.
            float fraction = (min - dragSortListView.downScrollStartY) / dragSortListView.dragDownScrollHeight;
            this.scrollSpeed = -(dragSortListView.maxScrollSpeed * fraction);
        } else {
            View firstChild = dragSortListView.getChildAt(0);
            if (firstChild == null) {
                this.scrolling = false;
                return;
            }
            if (firstVisiblePosition == 0 && firstChild.getTop() == paddingTop) {
                this.scrolling = false;
                return;
            }
            float fraction = (dragSortListView.upScrollStartY - max) / dragSortListView.dragUpScrollHeight;
            this.scrollSpeed = dragSortListView.maxScrollSpeed * fraction;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        this.currentTime = uptimeMillis;
        float speed = this.scrollSpeed;
        float elapsed = (float) (uptimeMillis - this.lastTime);
        // The pixel step is the speed times the milliseconds since the previous run, e.g. -0.2
        // over 16 ms rounds to -3. It is then clamped to one list height.
        this.scrollDelta = Math.round(speed * elapsed);
        if (this.scrollDelta < 0) {
            this.scrollDelta = Math.max(-height, this.scrollDelta);
        } else {
            this.scrollDelta = Math.min(height, this.scrollDelta);
            // For a positive step the first visible child is repositioned instead of the last one.
            lastVisiblePosition = firstVisiblePosition;
        }
        View movedChild = dragSortListView.getChildAt(lastVisiblePosition - firstVisiblePosition);
        int top = movedChild.getTop() + this.scrollDelta;
        // At position 0 the first child is never pushed below the top padding.
        if (lastVisiblePosition == 0 && top > paddingTop) {
            top = paddingTop;
        }
        // blockLayoutRequests stays true only while the list is repositioned and laid out, and is
        // cleared before doDragFloatView is called.
        dragSortListView.blockLayoutRequests = true;
        dragSortListView.setSelectionFromTop(lastVisiblePosition, top - paddingTop);
        dragSortListView.layoutChildren();
        dragSortListView.invalidate();
        dragSortListView.blockLayoutRequests = false;
        dragSortListView.doDragFloatView(lastVisiblePosition, movedChild, false);
        this.lastTime = this.currentTime;
        // Reposting on the next animation frame keeps scrolling going until one of the exit checks
        // fires.
        dragSortListView.postOnAnimation(this);
    }
}
