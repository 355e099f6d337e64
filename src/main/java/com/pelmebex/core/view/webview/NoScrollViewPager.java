/*
 * A ViewPager that ignores touch: with scrollDisabled fixed at true, both touch hooks return false
 * without calling super, so swipes neither get intercepted from child views nor turn pages.
 */
package com.pelmebex.core.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public final boolean scrollDisabled = true;

    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return !this.scrollDisabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return !this.scrollDisabled && super.onTouchEvent(motionEvent);
    }
}
