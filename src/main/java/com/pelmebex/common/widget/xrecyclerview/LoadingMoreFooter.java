/*
 * Load-more footer built in code: a spinner holder and a text view, centred with 12dp vertical
 * padding, hidden at start. setState switches between loading, complete and no-more. XRecyclerView
 * calls it and also adds the footer after the list items.
 */
package com.pelmebex.common.widget.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R$string;


/**
 * The load-more footer of XRecyclerView: a spinner with "loading" while a page loads, hidden when it
 * is done, "no more" once the list has everything.
 */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    public final FrameLayout progressHolder;
    public final TextView textView;
    /**
     * Starts as COMPLETE, matching the GONE visibility set in the constructor.
     */
    public int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 12dp padding, in pixels, is also used as the gap between the spinner and the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressHolder = new FrameLayout(context);
        addView(progressHolder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setText(R$string.listview_loading);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        addView(textView, textParams);
        setProgressStyle(-1);
        setVisibility(GONE);
    }

    /** -1 shows the system spinner, any other style the drawn arc indicator. */
    public void setProgressStyle(int style) {
        ArrowRefreshHeader.showProgress(progressHolder, style);
    }

    public void setState(int state) {
        // Unlike the header, there is no check for the same state, so every call applies the state
        // again.
        this.state = state;
        if (state == STATE_LOADING) {
            progressHolder.setVisibility(VISIBLE);
            // The text is set back to "loading" because the no-more state replaces it.
            textView.setText(R$string.listview_loading);
            setVisibility(VISIBLE);
        } else if (state == STATE_NOMORE) {
            // The spinner is GONE rather than INVISIBLE, so the no-more text is centred alone.
            progressHolder.setVisibility(GONE);
            textView.setText(R$string.nomore_loading);
            setVisibility(VISIBLE);
        } else {
            // COMPLETE, or any other value, hides the whole footer and leaves the spinner and text
            // as they were.
            setVisibility(GONE);
        }
    }
}
