package com.pelmebex.core.view.dragsortlistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.DragScroller;
import unnamed.DragSortSlideAnimator;
import unnamed.MultiTypeAdapter;
import unnamed.SlideToPositionAnimator;
import unnamed.SwipeController;
import unnamed.TypedDataSetObserver;

/**
 * A list whose rows can be dragged to a new place and flung sideways to remove them. The dragged
 * row is drawn as a floating snapshot above the list; the row it left collapses and the row under
 * the snapshot opens a gap where it would drop. Each adapter row is wrapped in a DragSortItemView
 * (MultiTypeAdapter mode 0) whose height and gravity make that gap.
 */
public class DragSortListView extends ListView {

    /** Drops the item taken from position from to position to (adapter positions, headers left out). */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Removes the item at adapter position which. */
    public interface RemoveListener {
        void remove(int which);
    }

    public static final int IDLE = 0;
    public static final int REMOVING = 1;
    public static final int DROPPING = 2;
    public static final int DRAGGING = 4;

    public int dragState = IDLE;

    /** Top-left of the floating snapshot in list coordinates. */
    public final Point floatLocation = new Point();
    public int floatViewHeight;
    public int floatViewHeightHalf;
    /** Vertical middle of the floating snapshot. */
    public int floatViewMid;
    /** Height of the row the dragged item left, collapsed. */
    public int itemHeight = 1;

    /** List position (headers counted) the drag started from, and the one its gap is at. */
    public int dragPosition = -1;
    public int floatPosition = -1;

    public int touchX;
    public int touchY;
    private int dragDeltaX;
    private int dragDeltaY;

    /** Auto-scroll zones: above upScrollStartY the list scrolls up, below downScrollStartY down. */
    public float upScrollStartY;
    public float downScrollStartY;
    public float dragUpScrollHeight;
    public float dragDownScrollHeight;
    public float dragScrollStart = 0.3f;
    /** Pixels per millisecond at the edge of a scroll zone. */
    public float maxScrollSpeed = 0.5f;
    public boolean blockLayoutRequests;

    public boolean slideRemove;
    public float slideSpeed;
    public boolean removeByFling;
    private boolean canDeleteAll = true;

    private Bitmap floatBitmap;
    private final Paint floatPaint = new Paint();

    private final DragScroller dragScroller;
    private final SwipeController controller;
    private DropListener dropListener;
    private RemoveListener removeListener;
    private MultiTypeAdapter wrapper;
    private ListAdapter observedAdapter;
    private TypedDataSetObserver dataObserver;
    private boolean observerRegistered;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragScroller = new DragScroller(this);
        controller = new SwipeController(this);
        floatPaint.setAlpha(255);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
        controller.swipeEnabled = listener != null;
    }

    /** With false, the last remaining item cannot be removed. */
    public void setCanDeleteAll(boolean canDeleteAll) {
        this.canDeleteAll = canDeleteAll;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null && observerRegistered) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observerRegistered = false;
        observedAdapter = adapter;
        wrapper = adapter == null ? null : new MultiTypeAdapter(this, adapter);
        if (adapter != null) {
            // a change of the data under a drag cancels the drag
            dataObserver = new TypedDataSetObserver(this, (byte) 3);
            adapter.registerDataSetObserver(dataObserver);
            observerRegistered = true;
        }
        super.setAdapter(wrapper);
    }

    public boolean isDragging() {
        return dragState == DRAGGING;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
        boolean wasDragging = dragState == DRAGGING;
        controller.onTouch(this, ev);
        if (dragState == IDLE && !wasDragging) {
            return super.dispatchTouchEvent(ev);
        }
        if (!wasDragging && dragState == DRAGGING) {
            // the drag takes over the gesture the list had been following
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (dragState == DRAGGING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    moveFloat();
                    break;
                case MotionEvent.ACTION_UP:
                    stopDrag(0f, false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Starts dragging the row at list position; deltaX/deltaY is the touch point inside the row.
     */
    public boolean startDrag(int position, int deltaX, int deltaY) {
        if (dragState != IDLE || wrapper == null) {
            return false;
        }
        if (position < getHeaderViewsCount() || position >= getCount() - getFooterViewsCount()) {
            return false;
        }
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item == null || item.getWidth() <= 0 || item.getHeight() <= 0) {
            return false;
        }
        floatBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(floatBitmap));
        floatViewHeight = item.getHeight();
        floatViewHeightHalf = floatViewHeight / 2;
        dragDeltaX = deltaX;
        dragDeltaY = deltaY;
        dragPosition = position;
        floatPosition = position;
        slideRemove = false;
        removeByFling = false;
        dragState = DRAGGING;
        floatLocation.x = getPaddingLeft();
        floatLocation.y = touchY - dragDeltaY;
        updateScrollZones();
        updateFloatView();
        adjustAllItems();
        requestLayout();
        return true;
    }

    private void updateScrollZones() {
        int top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        upScrollStartY = top + dragScrollStart * height;
        downScrollStartY = top + (1f - dragScrollStart) * height;
        dragUpScrollHeight = upScrollStartY - top;
        dragDownScrollHeight = top + height - downScrollStartY;
    }

    private void moveFloat() {
        floatLocation.x = controller.swipeEnabled ? touchX - dragDeltaX : getPaddingLeft();
        floatLocation.y = touchY - dragDeltaY;
        updateFloatView();
        View first = getChildAt(0);
        if (first != null) {
            doDragFloatView(getFirstVisiblePosition(), first, false);
        }
        int minY = Math.min(touchY, floatViewMid + floatViewHeightHalf);
        int maxY = Math.max(touchY, floatViewMid - floatViewHeightHalf);
        if (minY > downScrollStartY || maxY < upScrollStartY) {
            boolean down = minY > downScrollStartY;
            if (!dragScroller.scrolling || dragScroller.scrollDown != down) {
                dragScroller.stop();
                dragScroller.abort = false;
                dragScroller.scrollDown = down;
                dragScroller.lastTime = SystemClock.uptimeMillis();
                dragScroller.scrolling = true;
                post(dragScroller);
            }
        } else if (dragScroller.scrolling) {
            dragScroller.stop();
        }
    }

    /** Keeps the floating snapshot inside the list and redraws it. */
    public void updateFloatView() {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom() - floatViewHeight;
        if (floatLocation.y > bottom) {
            floatLocation.y = bottom;
        }
        if (floatLocation.y < top) {
            floatLocation.y = top;
        }
        floatViewMid = floatLocation.y + floatViewHeightHalf;
        invalidate();
    }

    /**
     * Moves the gap to where the floating snapshot's middle now is, keeping the row at movePos
     * (moveItem) where it stands on screen.
     */
    public void doDragFloatView(int movePos, View moveItem, boolean forceInvalidate) {
        int target = targetPosition();
        if (target != floatPosition) {
            int oldTop = moveItem != null ? moveItem.getTop() : getPaddingTop();
            floatPosition = target;
            adjustAllItems();
            blockLayoutRequests = true;
            setSelectionFromTop(movePos, oldTop - getPaddingTop());
            layoutChildren();
            blockLayoutRequests = false;
            invalidate();
        } else if (forceInvalidate) {
            invalidate();
        }
    }

    /**
     * The gap goes past each visible row whose content middle the snapshot's middle has passed
     * on the side away from the dragged row.
     */
    private int targetPosition() {
        int first = getFirstVisiblePosition();
        int min = getHeaderViewsCount();
        int max = getCount() - getFooterViewsCount() - 1;
        int target = dragPosition;
        for (int i = 0; i < getChildCount(); i++) {
            int position = first + i;
            if (position < min || position > max || position == dragPosition) {
                continue;
            }
            View row = getChildAt(i);
            View content = row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : null;
            int middle = row.getTop() + (content != null ? content.getTop() + content.getHeight() / 2 : row.getHeight() / 2);
            if (position > dragPosition && floatViewMid > middle) {
                target = Math.max(target, position);
            } else if (position < dragPosition && floatViewMid < middle) {
                target = Math.min(target, position);
            }
        }
        return target;
    }

    public void adjustAllItems() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            adjustItem(first + i, getChildAt(i), false);
        }
    }

    /**
     * Sizes one row for the drag: the dragged row collapses (or holds the gap while the snapshot
     * is over it), the row at the gap grows by the snapshot's height, the others wrap their
     * content.
     */
    public void adjustItem(int position, View row, boolean invalidChildHeight) {
        if (!(row instanceof DragSortItemView)) {
            return;
        }
        DragSortItemView item = (DragSortItemView) row;
        boolean active = dragState != IDLE && dragPosition >= 0;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.TOP;
        int visibility = View.VISIBLE;
        if (active && position == dragPosition) {
            height = floatPosition == dragPosition ? floatViewHeight : itemHeight;
            visibility = View.INVISIBLE;
        } else if (active && position == floatPosition) {
            height = getChildHeight(position, item, invalidChildHeight) + floatViewHeight;
            gravity = floatPosition < dragPosition ? Gravity.BOTTOM : Gravity.TOP;
        }
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            item.setLayoutParams(lp);
        }
        if (item.getGravity() != gravity) {
            item.setGravity(gravity);
            item.requestLayout();
        }
        View content = item.getChildAt(0);
        if (content != null && content.getVisibility() != visibility) {
            content.setVisibility(visibility);
        }
    }

    /** Height of the row's own content, without any gap; 0 for the dragged row. */
    public int getChildHeight(int position, View row, boolean invalidChildHeight) {
        if (position == dragPosition && dragState != IDLE) {
            return 0;
        }
        View child = row;
        if (position >= getHeaderViewsCount() && position < getCount() - getFooterViewsCount() && row instanceof ViewGroup) {
            child = ((ViewGroup) row).getChildAt(0);
        }
        if (child == null) {
            return 0;
        }
        if (invalidChildHeight || child.getMeasuredHeight() == 0) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return child.getMeasuredHeight();
    }

    /**
     * Ends the drag: with remove, the row slides out and is removed (unless it is the last one
     * and removing all is not allowed); else the snapshot settles into the gap and is dropped.
     */
    public boolean stopDrag(float velocityX, boolean remove) {
        if (dragState != DRAGGING) {
            return false;
        }
        dragScroller.stop();
        int items = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (remove && removeListener != null && (canDeleteAll || items > 1)) {
            dragState = REMOVING;
            slideRemove = true;
            int width = Math.max(getWidth(), 1);
            slideSpeed = removeByFling ? velocityX : (floatLocation.x >= getPaddingLeft() ? width : -width);
            DragSortSlideAnimator animator = new DragSortSlideAnimator(this, 150);
            animator.srcPosition = dragPosition;
            animator.dstPosition = floatPosition;
            animator.slideOffset = floatLocation.x;
            animator.startTime = SystemClock.uptimeMillis();
            post(animator);
            return true;
        }
        dragState = DROPPING;
        SlideToPositionAnimator animator = new SlideToPositionAnimator(this, 150);
        animator.sourcePosition = floatPosition;
        animator.targetPosition = dragPosition;
        int targetTop = animator.computeTargetTop();
        if (animator.cancelled) {
            finishDrop();
            return true;
        }
        animator.deltaY = floatLocation.y - targetTop;
        animator.deltaX = floatLocation.x - getPaddingLeft();
        animator.startTime = SystemClock.uptimeMillis();
        post(animator);
        return true;
    }

    /** Hands the move to the drop listener and clears the drag. */
    public void finishDrop() {
        int headers = getHeaderViewsCount();
        int from = dragPosition - headers;
        int to = floatPosition - headers;
        clearDrag();
        if (dropListener != null && from != to && from >= 0 && to >= 0) {
            dropListener.drop(from, to);
        }
    }

    /** Hands the removal of item which (headers left out) to the remove listener and clears the drag. */
    public void removeItem(int which) {
        clearDrag();
        if (removeListener != null) {
            removeListener.remove(which);
        }
    }

    /** Drops the drag without moving or removing anything. */
    public void cancelDrag() {
        if (dragState == DRAGGING) {
            dragScroller.stop();
            clearDrag();
        }
    }

    private void clearDrag() {
        dragState = IDLE;
        slideRemove = false;
        adjustAllItems();
        dragPosition = -1;
        floatPosition = -1;
        if (floatBitmap != null) {
            floatBitmap.recycle();
            floatBitmap = null;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void layoutChildren() {
        super.layoutChildren();
    }

    @Override
    public void requestLayout() {
        if (!blockLayoutRequests) {
            super.requestLayout();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatBitmap != null && dragState != IDLE) {
            canvas.drawBitmap(floatBitmap, floatLocation.x, floatLocation.y, floatPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observedAdapter != null && dataObserver != null && !observerRegistered) {
            observedAdapter.registerDataSetObserver(dataObserver);
            observerRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observedAdapter != null && observerRegistered) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observerRegistered = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScrollZones();
    }
}
