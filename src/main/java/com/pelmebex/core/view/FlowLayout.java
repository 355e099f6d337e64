/*
 * Lays out children left to right in rows, with float spacing between children and between rows,
 * and starts a new row when the next child would pass the right padding. onMeasure measures each
 * visible child and computes the wrapped height. It also stores in totalWidth the width all
 * visible children would take in one row. onLayout reads that value, so it relies on a measure
 * pass running first. When center is set and everything fits on one row, onLayout shifts that row
 * to the middle.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup{
    public float horizontalSpacing;
    public float verticalSpacing;
    public boolean center;
    /**
     * Sum of each visible child's width plus horizontalSpacing, including the spacing after the
     * last child; it is reset at the start of every measure.
     */
    public int totalWidth;
    
    public FlowLayout(Context context) {
        super(context);
    }
    
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setCenter(boolean center) {
        this.center = center;
    }
    // 水平间距
    public void setHorizontalSpacing(float h) {
        this.horizontalSpacing = h;
    }
    
    public void setVerticalSpacing(float v) {
        this.verticalSpacing = v;
    }
    
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int selfWidth = r-l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();  
        
        int startX = paddingLeft;
        int startY = paddingTop;
        int maxChildHeight = 0;
        
        // Example: selfWidth 1000 and totalWidth 400 give m 500, startX 300 and a right limit of
        // 700, so the row sits between 300 and 700.
        if (center && totalWidth != 0 && totalWidth < selfWidth) {
            int m = selfWidth / 2;
            startX = m - totalWidth / 2;
            selfWidth = m + totalWidth / 2;
        }
        
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if(child.getVisibility()==GONE){
            	continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            
            if (startX + childWidth + paddingRight > selfWidth) {
                //需要换行
                startX = paddingLeft;
                // The float spacing is added to an int, so the compound assignment truncates the
                // sum.
                startY += maxChildHeight + verticalSpacing;
                maxChildHeight = childHeight;
            }
            maxChildHeight = Math.max(childHeight, maxChildHeight);
            //计算出子view坐标位置  
            child.layout(startX, startY, startX + childWidth, startY + childHeight);
            startX += childWidth + horizontalSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        totalWidth = 0;
        
        // Asks for no width of its own, so the width is whatever the parent's spec resolves 0 to.
        int widthSize = View.resolveSize(0, widthMeasureSpec);
        
        int currentLineMaxHeight = 0;
        
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        
        int startX = paddingLeft;
        int startY = paddingTop;
        // 测量子view 得到子view的宽高  
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if(child.getVisibility()==GONE){
            	continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            
            int childWidthMeasureSpec;
            childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, params.width);
            int childHeightMeasureSpec;
            childHeightMeasureSpec=ViewGroup.getChildMeasureSpec(heightMeasureSpec,  paddingTop+paddingBottom, params.height);
            
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            
            int childDesireWidth = child.getMeasuredWidth();
            int childDesireHeight = child.getMeasuredHeight();  
            
            // Example: width 300, no padding, spacing 10, children 100 wide. x goes 0, 110, 220,
            // and the third child would end at 320, so it starts a new row and x becomes 110.
            if (startX + childDesireWidth+ paddingRight > widthSize) {
                startX = (int) (paddingLeft + childDesireWidth + horizontalSpacing);
                startY += currentLineMaxHeight +verticalSpacing;
                currentLineMaxHeight = childDesireHeight;
            }else {
                startX += childDesireWidth + horizontalSpacing;
            }
            currentLineMaxHeight =Math.max(childDesireHeight, currentLineMaxHeight);
            
            totalWidth += childDesireWidth + horizontalSpacing;
        }
        // The height covers every row: the top of the last row, plus its tallest child, plus the
        // bottom padding.
        int maxHeight = startY + currentLineMaxHeight + paddingBottom;
        //设置此视图 measured维度
        this.setMeasuredDimension(widthSize,
                View.resolveSize(maxHeight, heightMeasureSpec));
    }

}
