/*
 * Starts dragging a DragSortListView row from raw touches. ACTION_DOWN records the touched row and
 * where the finger sits inside it, ACTION_MOVE passes that row to startDrag once the finger passes
 * the touch slop, and UP or CANCEL clears the state. Every event also goes to the gesture detector
 * first. onTouch always returns false, so the list still handles each event itself.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

/**
 * Touch controller of a DragSortListView: a row pressed and moved past the touch slop starts a
 * drag; while dragging, a sideways fling faster than flingVelocity removes the row (GestureHandler
 * kind 0), when removing is enabled.
 */
public final class SwipeController implements View.OnTouchListener {
    public final DragSortListView listView;
    public final GestureDetector flingDetector;
    public final int touchSlop;
    public boolean swipeEnabled;
    public boolean swiping;
    public float flingVelocity = 500f;
    /** Horizontal offset of the dragged row from its place. */
    public int offset;

    /**
     * -1 means no row is waiting to be dragged. DOWN sets it, and a DOWN on empty space leaves it
     * as INVALID_POSITION.
     */
    private int hitPosition = -1;
    private int downX;
    private int downY;
    private int itemDeltaX;
    private int itemDeltaY;

    public SwipeController(DragSortListView listView) {
        this.listView = listView;
        this.flingDetector = new GestureDetector(listView.getContext(), new GestureHandler(this, (byte) 0));
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Recomputed on every event while a drag runs, before the event is handled, so the fling
        // detector sees the current sideways offset.
        if (listView.isDragging()) {
            offset = listView.floatLocation.x - listView.getPaddingLeft();
        }
        flingDetector.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                hitPosition = listView.pointToPosition(x, y);
                if (hitPosition != DragSortListView.INVALID_POSITION) {
                    // getChildAt takes a child index, not an adapter position. For example,
                    // position 12 with first visible position 9 is child 3. A null child cancels
                    // the pending drag.
                    View item = listView.getChildAt(hitPosition - listView.getFirstVisiblePosition());
                    if (item != null) {
                        itemDeltaX = x - item.getLeft();
                        itemDeltaY = y - item.getTop();
                    } else {
                        hitPosition = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (hitPosition >= 0 && !listView.isDragging()
                        && (Math.abs(y - downY) > touchSlop || (swipeEnabled && Math.abs(x - downX) > touchSlop))) {
                    if (listView.startDrag(hitPosition, itemDeltaX, itemDeltaY)) {
                        swiping = true;
                    }
                    // Cleared even when startDrag refuses, so one press tries at most one drag.
                    hitPosition = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                hitPosition = -1;
                break;
            default:
                break;
        }
        return false;
    }
}
