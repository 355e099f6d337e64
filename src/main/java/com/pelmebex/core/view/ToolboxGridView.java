/*
 * Makes a GridView report the full height of all its rows instead of a height bounded by its
 * parent.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 工具箱网格，高度按内容全部展开
 */
public class ToolboxGridView extends GridView {

	public ToolboxGridView(Context context) {
		super(context);
	}

	public ToolboxGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolboxGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size within the bits a measure spec leaves after its two mode
		// bits, which gives the largest possible AT_MOST bound.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
