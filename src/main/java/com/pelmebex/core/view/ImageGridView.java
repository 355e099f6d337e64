/*
 * A GridView with 5dp spacing that measures to the full height of its rows and does not claim a
 * touch-down in the blank part of an incomplete last row.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import unnamed.AppUtils;

public class ImageGridView extends GridView {
	
	public ImageGridView(Context context) {
		this(context, null);
	}

	public ImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
        setVerticalSpacing(AppUtils.dpToPx(getContext(), 5));
        setHorizontalSpacing(AppUtils.dpToPx(getContext(), 5));
        
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override  
	public final boolean onTouchEvent(android.view.MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			int columns = getNumColumns();
			int childCount = getAdapter().getCount();
			// The column check keeps a non-positive column count from being used as a divisor.
			int line = columns > 0 ? childCount%columns : 0;
			// a touch on the empty area after the last, incomplete row is not handled
			if(line != 0){
				float x =event.getX();
				float y = event.getY();
				int cellWidth = getWidth()/columns;
				if(x>line*cellWidth && y> (childCount/columns)*cellWidth){
					return false;
				}
			}

		}
		return super.onTouchEvent(event);
	}; 
}
