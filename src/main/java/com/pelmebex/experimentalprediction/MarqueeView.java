/*
 * A ViewFlipper whose flip interval and text settings come from the MarqueeViewAttr XML
 * attributes, read once in the constructor; each default is kept when its attribute is absent. The
 * notice data is a list of lists of character sequences, held by reference through getNotices and
 * setNotices. getPosition reads the tag of the child on screen.
 */
package com.pelmebex.experimentalprediction;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R$styleable;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    public int interval = 3000;
    public int animDuration = 1000;
    public int textSize = 13;
    public int textColor = 0xffffffff;
    public int lineCount = 2;
    public int direction = 0;

    public List<List<? extends CharSequence>> notices = new ArrayList<>();

    public MarqueeView(Context context, AttributeSet attrs) {

        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.MarqueeViewAttr, 0, 0);
        interval = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvInterval, interval);
        if (typedArray.hasValue(R$styleable.MarqueeViewAttr_mvAnimDuration))
            animDuration = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvAnimDuration, animDuration);
        boolean singleLine = typedArray.getBoolean(R$styleable.MarqueeViewAttr_mvSingleLine, false);
        if (typedArray.hasValue(R$styleable.MarqueeViewAttr_mvTextSize)) {
            // getDimension returns pixels. Dividing by scaledDensity and adding 0.5 before
            // truncating rounds to sp, e.g. 41 px at scaledDensity 3 gives 14.
            textSize = (int) typedArray.getDimension(R$styleable.MarqueeViewAttr_mvTextSize, textSize);
            Resources r = DoubleBallApplication.instance.getResources();
            textSize = (int) (textSize / (r.getDisplayMetrics().scaledDensity) + 0.5f);
        }
        textColor = typedArray.getColor(R$styleable.MarqueeViewAttr_mvTextColor, textColor);
        lineCount = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvLineCount, lineCount);
        int gravity = typedArray.getInt(R$styleable.MarqueeViewAttr_mvGravity, 0);
        if (typedArray.hasValue(R$styleable.MarqueeViewAttr_mvDirection))
            direction = typedArray.getInt(R$styleable.MarqueeViewAttr_mvDirection, direction);

        typedArray.recycle();

        // The interval, in milliseconds, takes effect only through this call; assigning the field
        // later does not change the flip timing.
        setFlipInterval(interval);

    }

    public int getPosition() {

        // Each child must carry an Integer tag; the cast unboxes it, so a missing tag throws.
        return (int) getCurrentView().getTag();

    }

    public List<List<? extends CharSequence>> getNotices() {

        return this.notices;

    }

    public void setLineCount(int lineCount) {

        this.lineCount = lineCount;

    }

    public void setNotices(List<List<? extends CharSequence>> notices) {

        this.notices = notices;

    }

}
