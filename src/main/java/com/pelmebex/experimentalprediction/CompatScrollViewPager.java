/*
 * Makes a ViewPager take the height of its tallest child and share drags with a vertically
 * scrolling parent. Touch dispatch compares each move's horizontal and vertical travel since the
 * previous event, kept in lastRawX and lastRawY, and tells the parent whether it may intercept.
 * Measurement remeasures every visible child. The tallest height ever seen is kept in maxHeight,
 * which never decreases, so the pager does not shrink when a shorter page appears.
 */
package com.pelmebex.experimentalprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.LogUtil;
import unnamed.PageChangeListener;

public class CompatScrollViewPager extends ViewPager {

	public int maxHeight = 0;

	public CompatScrollViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);

		setOnPageChangeListener(new PageChangeListener(this, (byte) 1));

	}

	public CompatScrollViewPager(Context context) {

		super(context);

		setOnPageChangeListener(new PageChangeListener(this, (byte) 1));

	}

	public int lastRawX = -1, lastRawY = -1;

	// Keeps the parent from intercepting mostly horizontal drags
	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {

		int rawX = (int) event.getRawX();

		int rawY = (int) event.getRawY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			getParent().requestDisallowInterceptTouchEvent(true);

			lastRawX = rawX;

			lastRawY = rawY;

			break;

		case MotionEvent.ACTION_MOVE:

			// Ties count as horizontal, so a move of 10 px both ways still blocks the parent.
			if (Math.abs(rawX - lastRawX) >= Math.abs(rawY - lastRawY)) {

				getParent().requestDisallowInterceptTouchEvent(true);

			} else {

				getParent().requestDisallowInterceptTouchEvent(false);

			}

			lastRawX = rawX;

			lastRawY = rawY;

			break;

		}

		return super.dispatchTouchEvent(event);

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		View tallestChild = getChildAt(0);

		int childCount = getChildCount();

		for (int i = 0; i < childCount; i++) {

			View child = getChildAt(i);

			if (child != null && child.getVisibility() != GONE) {

				child.measure(widthMeasureSpec, heightMeasureSpec);

				if (child.getMeasuredHeight() > tallestChild.getMeasuredHeight()) {

					LogUtil.debug(child.getHeight() + "");

					tallestChild = child;

				}

			}

		}

		if (tallestChild != null) {

			int w = getMeasuredWidth();

			int mode = MeasureSpec.getMode(heightMeasureSpec);

			int h = MeasureSpec.getSize(heightMeasureSpec);

			// Only non-exact specs are changed. With maxHeight 600 and a tallest child of 500,
			// UNSPECIFIED gives 600 and AT_MOST 550 gives 550.
			if (mode != MeasureSpec.EXACTLY) {

				int currentMaxHeight = tallestChild.getMeasuredHeight();

				if (currentMaxHeight > maxHeight) {

					maxHeight = currentMaxHeight;

				} else {

					currentMaxHeight = maxHeight;

				}

				if (mode == MeasureSpec.AT_MOST) {

					h = Math.min(currentMaxHeight, h);

				} else {

					h = currentMaxHeight;

				}

			}

			setMeasuredDimension(w, h);

		}

	}

}
