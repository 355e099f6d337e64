package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.WheelRunnable;

/**
 * The app's ViewPager: finger paging can be switched off (pagingEnabled), and pages can advance on
 * their own, one every AUTO_PAGE_DELAY ms, through WheelRunnable type 7 (showNextPage, then
 * scheduleNext).
 */
public class CommonViewpager extends ViewPager {
    public static final long AUTO_PAGE_DELAY = 3000L;

    public boolean pagingEnabled = true;

    public CommonViewpager(Context context) {
        super(context);
    }

    public CommonViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves to the next page, from the last back to the first. */
    public static void showNextPage(CommonViewpager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
    }

    public void scheduleNext() {
        postDelayed(new WheelRunnable(this, (byte) 7), AUTO_PAGE_DELAY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
