/*
 * A GridView that measures to the full height of all its rows, for use inside a scrolling parent.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GrideViewForScrollView extends GridView{

	public GrideViewForScrollView(Context context) {
		super(context);
	}
	
	public GrideViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GrideViewForScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because a measure spec keeps its mode in the top two
		// bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
