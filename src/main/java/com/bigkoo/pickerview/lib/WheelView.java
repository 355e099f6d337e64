/*
 * Draws a column of adapter rows around initPosition, offset by totalScrollY pixels, with each row
 * twice the text size tall. A drag changes totalScrollY directly. On release, unless the gesture
 * detector took the event, smoothScroll animates to the nearest row boundary and then sends
 * message 3000. A touch-down or detach cancels any running future or settle animator. After detach
 * the executor is shut down and is rebuilt on the next attach. Without looping, both the drag and
 * the settle target are clamped to the first and last rows.
 */
package com.bigkoo.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import unnamed.GestureHandler;
import unnamed.MessageDispatchHandler;

/**
 * A vertical picker wheel: shows itemsVisible rows of its adapter around the selected one. It
 * follows the finger, flings through WheelFlingTask on its executor and always settles on a row;
 * the listener hears of the row it settles on. totalScrollY is the scroll from initPosition in
 * pixels; its handler (MessageDispatchHandler) takes 1000 redraw, 2000 settle, 3000 report.
 */
public class WheelView extends View {
    public static final int ACTION_CLICK = 0;
    public static final int ACTION_FLING = 1;
    public static final int ACTION_DRAG = 2;

    /** Told the index of the row the wheel settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public final MessageDispatchHandler handler = new MessageDispatchHandler(this);
    /**
     * Not final because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public final GestureDetector gestureDetector;
    public OnItemSelectedListener onItemSelectedListener;
    public WheelAdapter adapter;
    public boolean isLoop = true;
    public int itemsVisible = 7;
    /**
     * Set only by applyTextSize as textSize * 2: 16 sp at scaledDensity 2 gives textSize 32 px and
     * itemHeight 64 px.
     */
    public float itemHeight;
    public int initPosition;
    /**
     * Positive values move toward later items, because moving the finger up adds to it.
     */
    public int totalScrollY;
    public float textSize;
    public final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint();
    private float lastY;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
        // Long press is off, so holding the finger still does not stop the detector from following
        // the drag.
        gestureDetector.setIsLongpressEnabled(false);
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        outPaint.setColor(0xffa8a8a8);
        centerPaint.setColor(0xff2a2a2a);
        linePaint.setColor(0xffd5d5d5);
        applyTextSize();
    }

    private void applyTextSize() {
        outPaint.setTextSize(textSize);
        centerPaint.setTextSize(textSize);
        itemHeight = textSize * 2f;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // Sizes of zero or below are ignored and keep the current size.
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clears only the scroll offset; initPosition is kept, so the new adapter opens on the
        // same index.
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final void setCurrentItem(int index) {
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /** The row under the centre line. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds the scroll to whole rows. With initPosition 2, totalScrollY 100 and itemHeight
        // 64, 100/64 = 1.56 rounds to 2, giving index 4. When looping with count 5, index -1
        // becomes ((-1 % 5) + 5) % 5 = 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Stops a running fling or settle. */
    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /** Scrolls to the nearest row, then reports it. */
    public final void smoothScroll(int action) {
        cancelFuture();
        // Folds the offset into 0..itemHeight even for negative scroll. With totalScrollY -10 and
        // itemHeight 64, -10 % 64 = -10, so the offset is 54.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Drops back to the row boundary and adds a row if past halfway. In the example, -10 - 54
        // + 64 = 0.
        int target = Math.round(totalScrollY - offset + (offset > itemHeight / 2 ? itemHeight : 0));
        if (!isLoop) {
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            // Keeps the target between the first row (top) and the last row (bottom), both
            // measured from initPosition.
            target = (int) Math.max(top, Math.min(bottom, target));
        }
        settleAnimator = ValueAnimator.ofInt(totalScrollY, target);
        settleAnimator.setDuration(action == ACTION_CLICK ? 150 : 200);
        settleAnimator.addUpdateListener(a -> {
            totalScrollY = (Integer) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Only while this animator is still the current one does it clear the field and
                // send the report message.
                if (settleAnimator == animation) {
                    settleAnimator = null;
                    handler.sendEmptyMessage(3000);
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A window reattach after detach would otherwise find an executor that takes no more
        // tasks.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemsVisible full rows, for example 64 * 7 = 448 px. resolveSize still honours
        // an exact or smaller parent spec.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float firstLine = centerY - itemHeight / 2;
        // The two lines frame the centre row, half a row above and below the view's middle.
        canvas.drawLine(0, firstLine, getWidth(), firstLine, linePaint);
        canvas.drawLine(0, firstLine + itemHeight, getWidth(), firstLine + itemHeight, linePaint);
        float shift = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // shift is the fraction into the current row and base is the whole-row index. With
        // totalScrollY 100 and itemHeight 64, shift is 36 and base is initPosition + 1.
        int base = initPosition + (int) Math.floor(totalScrollY / itemHeight);
        Rect bounds = new Rect();
        // With 7 visible rows, half is 4, so 9 rows are drawn. The extra row on each side fills
        // the partly visible edges while scrolling.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            float rowCenter = centerY + i * itemHeight - shift;
            // Only the row whose centre lies within half a row of the middle uses the centre
            // paint. In the example, row i = 1 sits at +28 px, which matches getCurrentItem's
            // initPosition + 2.
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? centerPaint : outPaint;
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The text is centred horizontally by its measured width, and vertically by half its
            // bounds height below the row centre.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, rowCenter + bounds.height() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports the event handled, the default branch starts no settle.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling or settle so the finger takes over from where the wheel
                // is.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so dy is positive when the finger moves up. The int cast
                // below drops the fraction of each move.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Without looping, the drag may overshoot the first or last row by half a row;
                    // smoothScroll then clamps it back.
                    totalScrollY = (int) Math.max(top - itemHeight / 2, Math.min(bottom + itemHeight / 2, totalScrollY));
                }
                invalidate();
                break;
            // Covers up, cancel and every other action.
            default:
                if (!flung) {
                    smoothScroll(ACTION_DRAG);
                }
                break;
        }
        // Always claims the event, so the view keeps getting the rest of the gesture.
        return true;
    }
}
