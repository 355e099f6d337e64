/*
 * Stacks the TextViews held in topicViews as a grid, here one per row, each stretched to the
 * content width and separated by spacing, which starts at 12dp. onMeasure sums the heights of the
 * rows. onLayout places the items in the same order and at the same width, so both methods need
 * the same column count.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.TopicSelectedListener;

/**
 * 主题列表块：按行排列主题文本
 */
public class TopicsBlock extends LinearLayout{
	public final ArrayList topicViews = new ArrayList();
	public int spacing = 0;
	public boolean columnsEnabled = true;

	public TopicsBlock(Context context) {
		super(context);
		new Paint().setAntiAlias(true);
		spacing = AppUtils.dpToPx(this.getContext(), 12.0F);
	}
	
	public TopicsBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint().setAntiAlias(true);
		spacing = AppUtils.dpToPx(this.getContext(), 12.0F);
    }


	public void setTopicSelectedListener(TopicSelectedListener topicSelectedListener) {
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// columnsEnabled maps to 1 or 0 columns. The guard turns 0 into 1 and sets the flag back,
		// so every later divisor (columnsEnabled ? 1 : 0) is 1.
		int columns = this.columnsEnabled ? 1 : 0;
		// 列数至少为 1
		if (columns <= 0) {
			this.columnsEnabled = true;
			columns = 1;
		}
		// With one column no spacing is subtracted. For example, a block 400 wide with 16 padding
		// on each side gives items 368 wide, measured at that exact width and any height.
		int itemWidth = (width - this.getPaddingLeft() - this.getPaddingRight() - (columns - 1) * spacing)
				/ (this.columnsEnabled ? 1 : 0);
		for (int index = 0; index < topicViews.size(); index++) {
			((TextView) topicViews.get(index)).measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
					childHeightSpec);
		}
		// With no topics the height is just the vertical padding, and the width is taken from the
		// spec as given.
		int height = this.getPaddingTop() + this.getPaddingBottom();
		if (topicViews.size() > 0) {
			// Each row is sized by the tallest measured height among its items.
			// This is ceiling division. For example, 3 items 40 high with spacing 12 give 3*40 +
			// 2*12 = 144, plus padding.
			int rows = topicViews.size() / (this.columnsEnabled ? 1 : 0)
					+ (topicViews.size() % (this.columnsEnabled ? 1 : 0) != 0 ? 1 : 0);
			for (int row = 0; row < rows; row++) {
				int itemHeight = 0;
				for (int index = row * columns; index < topicViews.size() && index < (row + 1) * columns; index++) {
					itemHeight = Math.max(itemHeight, ((TextView) topicViews.get(index)).getMeasuredHeight());
				}
				height += itemHeight;
			}
			if (rows > 1) {
				height += (rows - 1) * spacing;
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		int measuredWidth = this.getMeasuredWidth();
		int columns = this.columnsEnabled ? 1 : 0;
		// 列数至少为 1
		if (columns <= 0) {
			this.columnsEnabled = true;
			columns = 1;
		}
		int itemWidth = (measuredWidth - this.getPaddingLeft() - this.getPaddingRight() - (columns - 1) * spacing)
				/ (this.columnsEnabled ? 1 : 0);
		for (int index = 0; index < topicViews.size(); index++) {
			int itemHeight = ((TextView) topicViews.get(index)).getMeasuredHeight();
			((TextView) topicViews.get(index)).layout(left, top, left + itemWidth, itemHeight + top);
			left = itemWidth + spacing + left;
			// The column count is read again after each item. With one column the test holds on
			// every index, so each item starts a new row below the last.
			int currentColumns = this.columnsEnabled ? 1 : 0;
			// 一行排满后换到下一行
			if (index % currentColumns == currentColumns - 1) {
				left = this.getPaddingLeft();
				// Rows advance by each item's own height, and onMeasure sizes each row by its own
				// items.
				top = ((TextView) topicViews.get(index)).getMeasuredHeight() + spacing + top;
			}
		}
	}

}
