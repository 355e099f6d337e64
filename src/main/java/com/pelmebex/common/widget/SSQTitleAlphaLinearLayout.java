/*
 * A linear layout that attaches an AlphaTouchListener in its constructor. On every dispatched
 * touch event, it asks its parent not to intercept.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.AlphaTouchListener;

public class SSQTitleAlphaLinearLayout extends LinearLayout {
    public SSQTitleAlphaLinearLayout(Context context) {
        this(context, null);
    }

    public SSQTitleAlphaLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SSQTitleAlphaLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Every constructor chains to this one, so each instance gets exactly one listener.
        setOnTouchListener(new AlphaTouchListener());
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Keep parent containers from intercepting touches meant for this layout
        if (getParent() != null) {
            // This runs on every event, including ACTION_DOWN after ViewGroup has reset the flag,
            // so the request holds for the whole gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
