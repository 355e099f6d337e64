/*
 * A ViewFlipper that switches to its next child every 3000 ms and keeps a list of notice texts.
 * getPosition reports the Integer tag of the child currently shown, so each child must carry one.
 */
package com.pelmebex.experimentalprediction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;

/**
 * 走马灯
 */
public class CarouselView extends ViewFlipper {

    public List<? extends CharSequence> notices = new ArrayList<>();

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFlipInterval(3000);
    }

    public int getPosition() {
        View currentView = getCurrentView();
        Object tag = currentView.getTag();

        // The current child must exist and hold an Integer tag: a different tag type fails the
        // cast, and a null tag fails when it is unboxed to int.
        return (Integer) tag;
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public void setNotices(List<? extends CharSequence> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }

    public void setTextColor(int textColor) {

    }
}
