/*
 * Arranges children in a grid of fixed cells, filling each row left to right and wrapping when a
 * row is full, with each child centered in its cell. onMeasure and onLayout both derive the column
 * count as the width divided by cellWidth plus spacing, so the measured size and the layout pitch
 * agree.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按固定单元格大小自动换行排列子视图
 */
public class WrapLinearLayout extends ViewGroup{
	public int cellWidth = 60;
	public int cellHeight = 60; 
	public final byte spacing = 10;
	
	public WrapLinearLayout(Context context) {
		super(context);
	}
	
	public WrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public WrapLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	/**
	 * The stored value already includes spacing, and the pitch adds spacing again:
	 * setCellWidth(50) stores 60, so columns sit 70 apart.
	 */
	public void setCellWidth(int width) {
		this.cellWidth = width + spacing;
		requestLayout();
	}

	public void setCellHeight(int height) {
		this.cellHeight = height + spacing;
		requestLayout();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(this.cellWidth + spacing, MeasureSpec.AT_MOST);
		int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(this.cellHeight + spacing, MeasureSpec.AT_MOST);
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
		}

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// For example, a width of 300 / 70 gives 4 columns. Ten children then need 3 rows, and the
		// measured size is 4 * 60 + 40 by 3 * cellHeight + 30, resolved against the specs.
		int actualColumnNumber = widthSize / (this.cellWidth + spacing);
		if (actualColumnNumber <= 0) {
			actualColumnNumber = 1;
		}
		int rows;
		if (this.getChildCount() % actualColumnNumber == 0) {
			rows = this.getChildCount() / actualColumnNumber;
		} else {
			rows = this.getChildCount() / actualColumnNumber + 1;
		}
		setMeasuredDimension(
				resolveSize(actualColumnNumber * this.cellWidth + actualColumnNumber * spacing, widthMeasureSpec),
				resolveSize(rows * this.cellHeight + rows * spacing, heightMeasureSpec));
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int columnWidth = this.cellWidth;
		int rowHeight = this.cellHeight;
		int width = r - l;
		// A width below one pitch gives 0 columns. The wrap test below is then met for every
		// child, so each child starts a new row.
		int actualColumnNumber = (width / (columnWidth + spacing));
		if (actualColumnNumber < 0)
			actualColumnNumber = 1;
		int columnIndex = 0;
		int currentL = 0;
		int currentT = 0;
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = this.getChildAt(i);
			int childWidth = view.getMeasuredWidth();
			int childHeight = view.getMeasuredHeight();
			// A child smaller than its cell is centered in it; a child 40 wide in a cell 60 wide
			// is offset by 10.
			int childLeft = currentL + (columnWidth - childWidth) / 2;
			int childTop = currentT + (rowHeight - childHeight) / 2;

			// Laid-out bounds match the child's measured size.
			view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
			if (columnIndex >= (actualColumnNumber - 1)) {
				columnIndex = 0;
				currentL = 0;
				currentT += this.cellHeight + spacing;
			} else {
				columnIndex++;
				currentL += this.cellWidth + spacing;
			}
		}
	}
	
}
