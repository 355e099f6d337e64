/*
 * An image view that tracks touches on itself and runs a periodic task while it is on screen.
 * Every constructor calls init, which registers the view as its own touch listener, so onTouch
 * sees the view's own events. Each touch on a laid-out view stores the touch point, and the down
 * and up actions set and clear touching and reset holdTime. While attached, a Timer hands this
 * view to a DelayedTask every 10 ms. Detaching cancels that Timer.
 */
package com.pelmebex.common.trendv2.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmebex.common.trendv2.TrendView;

import java.util.Timer;

import unnamed.DelayedTask;

/**
 * Records the last touch point and touching state on its own touches. Whether an event is consumed
 * depends only on passThrough and holdTime.
 */
public class TrendRockerView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Static, so one switch governs every instance; while true, onTouch never consumes an event.
     */
    public static boolean passThrough = true;

    public TrendView trendView;

    public float touchX = 0.0f;

    public float touchY = 0.0f;

    public boolean touching = false;

    /**
     * Set back to 0 on each ACTION_DOWN; with passThrough off, an event is consumed only once this
     * reaches 20.
     */
    public long holdTime = 0;

    /**
     * Exists only between attach and detach; each attach builds a new Timer, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer timer;

    public TrendRockerView(Context context) {
        super(context);
        init();
    }

    public TrendRockerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public TrendRockerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    public final void init() {
        setOnTouchListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Periodic task running every 10 ms while the view is attached
        timer = new Timer();
        timer.scheduleAtFixedRate(new DelayedTask(this, (byte) 2),  0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Cancelling stops the Timer's background thread, so no task keeps running against a
            // detached view.
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == this) {
            int width = getWidth();
            int height = getHeight();
            boolean consumed = true;
            // Before layout the size is 0, so the point and touching state are left unchanged.
            if (width > 0 && height > 0) {
                if (motionEvent != null) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    this.touchX = x;
                    this.touchY = y;
                }
                int action = motionEvent.getAction();
                // Every other action leaves touching as it
                // was.
                if (action == MotionEvent.ACTION_DOWN) {
                    this.touching = true;
                    this.holdTime = 0;
                } else if (action == MotionEvent.ACTION_UP) {
                    this.touching = false;
                }
            }
            // The event is consumed only once the press counter has reached 20
            if (passThrough) {
                consumed = false;
            } else if (this.holdTime < 20) {
                consumed = false;
            }
            return consumed;
        } else if (passThrough) {
            return false;
        } else {
            if (this.holdTime < 20) {
                return false;
            }
            return true;
        }
    }
}
