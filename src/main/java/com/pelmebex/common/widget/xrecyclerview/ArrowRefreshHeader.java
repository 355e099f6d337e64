/*
 * Pull-to-refresh header whose visible height is the height in its layout params. The constructor
 * inflates the content, measures its natural height into measuredHeight, then collapses the header
 * to 0. XRecyclerView feeds finger drags to onMove and the finger lift to releaseAction, and ends
 * a refresh with refreshComplete. setState moves between the four states, switching the arrow or
 * the spinner, the arrow's rotation and the status text. smoothScrollTo animates the height.
 */
package com.pelmebex.common.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.common.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$string;

import unnamed.HeaderStateRunnable;
import unnamed.RotatingArcIndicator;

/**
 * The pull-to-refresh header of XRecyclerView: its visible height follows the finger; released past
 * its full height it refreshes, then shows "done" and slides back.
 */
public class ArrowRefreshHeader extends LinearLayout {
    /**
     * The order of these values matters: the code compares with < and <=, so the states below
     * STATE_REFRESHING are the pulling states.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    public final View container;
    public final ImageView arrowView;
    public final FrameLayout progressHolder;
    public final TextView statusView;
    public final TextView lastTimeView;
    public final View lastTimeRow;
    public int state = STATE_NORMAL;
    /** Full height of the header content, the height that triggers a refresh. */
    public int measuredHeight;
    /**
     * Milliseconds since the epoch when the last refresh finished; 0 until one has finished.
     */
    public long lastRefreshTime;
    public boolean homeStyle;
    private final Animation rotateUp;
    private final Animation rotateDown;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R$layout.listview_header, this, true);
        container = findViewById(R$id.listview_header_content);
        arrowView = findViewById(R$id.listview_header_arrow);
        progressHolder = findViewById(R$id.listview_header_progressbar);
        statusView = findViewById(R$id.refresh_status_textview);
        lastTimeView = findViewById(R$id.last_refresh_time);
        lastTimeRow = findViewById(R$id.last_refresh_time_tip);
        setProgressStyle(-1);
        // Both rotations turn about the arrow's centre in 180 ms; fillAfter keeps the arrow turned
        // until the next animation or clearAnimation.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
        // Measured unconstrained, before the height is collapsed, so that measuredHeight is the
        // content's natural height.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measuredHeight = getMeasuredHeight();
        // Height 0 keeps the header hidden until the user pulls it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** -1 shows the system spinner, any other style the drawn arc indicator. */
    public void setProgressStyle(int style) {
        showProgress(progressHolder, style);
    }

    /** Puts the spinner for the given style into the holder; the load-more footer shares it. */
    static void showProgress(ViewGroup progressHolder, int style) {
        // Clearing the holder first means a new style replaces the old spinner instead of adding a
        // second one.
        progressHolder.removeAllViews();
        if (style == -1) {
            progressHolder.addView(new ProgressBar(progressHolder.getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView indicatorView = new AVLoadingIndicatorView(progressHolder.getContext());
            indicatorView.setIndicatorColor(0xffb5b5b5);
            indicatorView.setIndicator(new RotatingArcIndicator());
            progressHolder.addView(indicatorView);
        }
    }

    /** The home screen's header shows its picture in place of the arrow and no refresh time. */
    public void setHomeStyle(boolean homeStyle) {
        this.homeStyle = homeStyle;
        // Drops any rotation left by fillAfter, so the new image starts upright.
        arrowView.clearAnimation();
        arrowView.setImageResource(homeStyle ? R$drawable.image_refresh_header : android.R.drawable.arrow_down_float);
        lastTimeRow.setVisibility(homeStyle ? GONE : VISIBLE);
        lastTimeView.setVisibility(homeStyle ? GONE : VISIBLE);
    }

    public void setState(int state) {
        // Repeating the current state does nothing, so the many onMove calls in one drag do not
        // restart the animations or reset the text.
        if (state == this.state) {
            return;
        }
        if (state == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(INVISIBLE);
            progressHolder.setVisibility(VISIBLE);
            // Entering the refreshing state animates the header to its full content height.
            smoothScrollTo(measuredHeight);
        } else if (state == STATE_DONE) {
            arrowView.setVisibility(INVISIBLE);
            progressHolder.setVisibility(INVISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            progressHolder.setVisibility(INVISIBLE);
        }
        if (state == STATE_NORMAL) {
            // this.state still holds the previous state here, because the assignment comes last;
            // the arrow turns back only when it had been turned up by the release state.
            if (this.state == STATE_RELEASE_TO_REFRESH && !homeStyle) {
                arrowView.startAnimation(rotateDown);
            } else {
                arrowView.clearAnimation();
            }
            statusView.setText(R$string.listview_header_hint_normal);
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            // The home-style picture never rotates.
            if (!homeStyle) {
                arrowView.startAnimation(rotateUp);
            }
            statusView.setText(R$string.listview_header_hint_release);
        } else if (state == STATE_REFRESHING) {
            statusView.setText(R$string.refreshing);
        } else {
            statusView.setText(R$string.refresh_done);
        }
        this.state = state;
    }

    public int getVisibleHeight() {
        return ((ViewGroup.LayoutParams) getLayoutParams()).height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Negative heights are clamped to 0.
        params.height = Math.max(height, 0);
        setLayoutParams(params);
    }

    /** Follows a downward drag of delta pixels while not yet refreshing. */
    public void onMove(float delta) {
        // An upward drag is ignored while the header is hidden, so ordinary scrolling is left
        // alone; once the header shows, an upward drag shrinks it.
        if (getVisibleHeight() > 0 || delta > 0) {
            // The fraction is dropped: a delta of 2.9 adds 2 px.
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only the pulling states follow the height; while refreshing or done, a drag changes
            // the height but not the state.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                // With measuredHeight 60, a height of 61 switches to release and a height of 60
                // stays normal.
                setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** On finger up: true when the header was pulled far enough to start a refresh. */
    public boolean releaseAction() {
        int height = getVisibleHeight();
        boolean refresh = false;
        // A release during a refresh that is already running does not start a second one.
        if (height > measuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        // A refresh, new or already running, holds the header at full height; otherwise it slides
        // back to 0.
        int dest = state == STATE_REFRESHING ? measuredHeight : 0;
        smoothScrollTo(dest);
        return refresh;
    }

    /** Shows "done" and the time, then slides the header away and resets it. */
    public void refreshComplete() {
        if (state == STATE_REFRESHING) {
            // The time is recorded only when a refresh really ran, so calling this while idle
            // keeps the earlier time.
            lastRefreshTime = System.currentTimeMillis();
        }
        // 0 means there has never been a refresh, and the time text is left as it was.
        if (lastRefreshTime > 0) {
            lastTimeView.setText(DateUtils.getRelativeTimeSpanString(lastRefreshTime));
        }
        setState(STATE_DONE);
        // The 200 ms delay lets the "done" text show before the posted runnable runs.
        postDelayed(new HeaderStateRunnable(this, (byte) 0), 200);
    }

    public void smoothScrollTo(int dest) {
        // Each call starts a new 300 ms animator from the current height, for example from 90 px
        // down to 60 px.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), dest);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
