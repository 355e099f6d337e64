/*
 * Shows the lines in items one at a time in a TextSwitcher, sliding them in on an interval.
 * startAutoScroll replaces any earlier handler with a new VerticalTextviewHandler that holds the
 * interval and starts it with message 0. stopAutoScroll sends message 1, and detaching from the
 * window stops it as well. items and index are the state the handler works from.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.VerticalTextviewHandler;

/**
 * A marquee of text lines: shows its items one after the other, sliding up every interval, driven
 * by VerticalTextviewHandler (message 0 shows the next line, 1 stops).
 */
public class VerticalTextview extends TextSwitcher {
    public VerticalTextviewHandler handler;
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * -1 means no line has been shown yet; setTextList resets it so the new list starts from the
     * top.
     */
    public int index = -1;

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the TextViews the switcher alternates between, each single-line and
        // vertically centred.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    /** The lines to rotate: Strings or Spanned. */
    public void setTextList(List<?> list) {
        items.clear();
        items.addAll(list);
        index = -1;
    }

    public void startAutoScroll(long intervalMillis) {
        // The running handler is stopped before it is replaced, so two loops never drive the same
        // view.
        stopAutoScroll();
        handler = new VerticalTextviewHandler(this, getContext(), intervalMillis);
        handler.sendEmptyMessage(0);
    }

    public void stopAutoScroll() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle before the view leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
