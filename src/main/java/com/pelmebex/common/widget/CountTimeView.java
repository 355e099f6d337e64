/*
 * A text view that reads its texts, total time, tick interval and color from styled attributes and
 * fills in defaults for missing values. It shows initText and sets remainingTime to totalTime. The
 * constructor then starts a Timer that runs a DelayedTask given this view, first at once and then
 * every oneTime ms. Detaching cancels both the task and the Timer.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;

import unnamed.ActionTypeHandler;
import unnamed.DelayedTask;
import unnamed.MessageDispatchHandler;

public class CountTimeView extends TextView {
    public final ActionTypeHandler actionTypeHandler = new ActionTypeHandler((byte) 10);

    public final MessageDispatchHandler dispatchHandler = new MessageDispatchHandler(this, (byte) 2);

    public final int timeColor;

    public String initText;

    public String prefixRunText;

    public String suffixRunText;

    public String finishText;

    public long totalTime;

    public int oneTime;

    public long remainingTime;

    public Timer timer;

    public DelayedTask timerTask;

    public CountTimeView(Context context) {
        this(context, null);
    }

    public CountTimeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842884);
    }

    public CountTimeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CountTimeView);

        this.initText = obtainStyledAttributes.getString(R.styleable.CountTimeView_inittext);
        this.prefixRunText = obtainStyledAttributes.getString(R.styleable.CountTimeView_prefixruntext);
        this.suffixRunText = obtainStyledAttributes.getString(R.styleable.CountTimeView_suffixruntext);
        this.finishText = obtainStyledAttributes.getString(R.styleable.CountTimeView_finishtext);
        // Defaults to 60000, which is 60 s in the millisecond units that oneTime also feeds to
        // Timer.
        this.totalTime = (long) obtainStyledAttributes.getInteger(R.styleable.CountTimeView_totaltime, 60000);
        this.oneTime = obtainStyledAttributes.getInteger(R.styleable.CountTimeView_onetime, 1000);
        this.timeColor = obtainStyledAttributes.getColor(R.styleable.CountTimeView_timecolor, -65536);

        // The values are all read before recycling, because the TypedArray cannot be used
        // afterwards.
        obtainStyledAttributes.recycle();

        new SimpleDateFormat("mm:ss", Locale.CHINA);

        // isEmpty also covers the null that getString returns for an unset attribute.
        if (TextUtils.isEmpty(this.initText)) {
            this.initText = "开始";
        }
        if (TextUtils.isEmpty(this.prefixRunText)) {
            this.prefixRunText = "";
        }
        if (TextUtils.isEmpty(this.suffixRunText)) {
            this.suffixRunText = "";
        }
        if (TextUtils.isEmpty(this.finishText)) {
            this.finishText = "开奖中";
        }
        // Only negative totals are replaced. A total of 0 is kept.
        if (this.totalTime < 0) {
            this.totalTime = 60000;
        }
        // Zero is also replaced here. Timer.schedule throws IllegalArgumentException for a period of 0
        // or less, so onetime must be at least 1.
        if (this.oneTime <= 0) {
            this.oneTime = 1000;
        }

        setText(this.initText);
        postInvalidate();

        this.remainingTime = this.totalTime;
        this.timer = new Timer();
        this.timerTask = new DelayedTask(this, (byte) 1);
        // The first run has a delay of 0, so it fires immediately on the Timer's own thread, not
        // the UI thread, even before the view is attached.
        this.timer.schedule(this.timerTask, 0, this.oneTime);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DelayedTask delayedTask = this.timerTask;
        if (delayedTask != null) {
            // Nothing restarts the countdown after detach, because the Timer and task are created
            // only in the constructor.
            delayedTask.cancel();
            this.timerTask = null;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public void setCountTimeSize(int size) {
        setTextSize(size);
    }
}
