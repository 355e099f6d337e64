/*
 * A horizontal row that places children from the right edge leftward, each overlapping the child
 * placed before it by foldWidth pixels; measuring is left to LinearLayout.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppUtils;

public class FoldLayout extends LinearLayout {
	public int foldWidth;
	
	public FoldLayout(Context context) {
		super(context);
	}
	
	public FoldLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.HORIZONTAL);
		// Only the attribute constructor sets 7dp and horizontal orientation; the one-argument
		// constructor leaves foldWidth at 0.
		foldWidth = AppUtils.dpToPx(context, 7);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int selfWidth = r-l;
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();  
		
		// children are laid out from right to left, each overlapping the previous one
		r = selfWidth - paddingRight;
		
		for(int i=0,n=getChildCount(); i<n; i++){
			View child = getChildAt(i);
			if(child.getVisibility() != View.GONE ){
				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				l = r - width;
				child.layout(l, paddingTop, r, paddingTop+height);
				
				// Example: inner right edge 200, children 50 wide, foldWidth 7. The first child
				// spans 150 to 200 and the next spans 107 to 157.
				r = l + foldWidth;
			}
		}
	}
	
	public void setmFoldWidth(int foldWidth) {
		this.foldWidth = foldWidth;
	}

}
