/*
 * A RelativeLayout that keeps every touch that reaches its own handler, so touches its children
 * leave unused stop here instead of reaching views behind it.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DispatchTouchRL extends RelativeLayout {



    public DispatchTouchRL(Context context) {
        super(context);
    }

    public DispatchTouchRL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // consumes every touch event that reaches this layout
        return true;
    }

}
