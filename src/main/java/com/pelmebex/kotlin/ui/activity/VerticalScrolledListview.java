/*
 * A vertical LinearLayout that shows one centered black TextView per string in its list. While it
 * has items, it runs a java.util.Timer that fires a DelayedTask every 2000 ms after a first 2000
 * ms delay. setData or attaching to a window starts the timer, and detaching cancels and clears
 * it.
 */
package com.pelmebex.kotlin.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.BackgroundTask;
import unnamed.DelayedTask;
import unnamed.ItemClickListener;

public class VerticalScrolledListview extends LinearLayout {
    public static final int NONE;
    public final VerticalScrolledListview self;
    public final Context context;
    public List items;
    public final Handler handler;
    public final BackgroundTask scrollTask;
    /**
     * Null when no timer is running; onAttachedToWindow relies on that to avoid starting a second
     * one.
     */
    private Timer timer;

    static {
        NONE = 0;
    }

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList<>();
        this.handler = new Handler();
        this.scrollTask = new BackgroundTask(this, (byte) 8);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.self = this;
    }

    public VerticalScrolledListview(Context context) {
        super(context);
        this.items = new ArrayList<>();
        this.handler = new Handler();
        this.scrollTask = new BackgroundTask(this, (byte) 8);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.self = this;
    }

    /**
     * Appends one view per item after any existing children; items must hold Strings or the cast
     * fails.
     */
    public final void addItemViews() {
        for (int i = 0; i < this.items.size(); ++i) {
            String text = (String) this.items.get(i);
            TextView view = new TextView(this.context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            this.addView(view);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * A null or empty list replaces items but leaves existing views and any running timer as they
     * are. Otherwise the old timer is cancelled before a new one starts, so at most one runs at a
     * time.
     */
    public void setData(List<String> data) {
        this.items = data;
        if (data != null && data.size() != 0) {
            this.addItemViews();
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();
            // The task runs on the Timer's own background thread, not the UI thread.
            this.timer.schedule(new DelayedTask(this, (byte) 3), 2000L, 2000L);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer after a detach cleared it, provided there are items.
        if (this.timer == null && this.items != null && this.items.size() != 0) {
            this.timer = new Timer();
            this.timer.schedule(new DelayedTask(this, (byte) 3), 2000L, 2000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }


}
