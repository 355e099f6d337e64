/*
 * Lays the balls out in a grid, and the size it measures has to match the positions it lays out.
 * onMeasure and onLayout break lines at the same points, before each child whose index is a
 * multiple of maxPerLine. The gap between balls and between lines is the same spacing value in
 * pixels. The measured size is the widest line plus horizontal padding. The height is the line
 * heights, plus one gap between each pair of lines, plus vertical padding.
 */
package com.pelmebex.mynums;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The balls of one saved ticket row (list_entry_mynums_item's nums_view): children are laid out
 * left to right, maxPerLine to a line, spacing dp apart, each line as tall as its tallest child.
 */
public class NumsView extends ViewGroup {
    public int maxPerLine = 8;
    public float spacing = 2f;

    public NumsView(Context context) {
        super(context);
    }

    public NumsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addViews(View... views) {
        for (View view : views) {
            addView(view);
        }
    }

    /**
     * Converts spacing from dp to pixels and rounds to the nearest pixel; e.g. 2dp at density 3
     * gives (int) (6 + 0.5) = 6, and at density 2.625 gives (int) 5.75 = 5.
     */
    private int gap() {
        return (int) (spacing * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int gap = gap();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Same break rule as onLayout; e.g. with maxPerLine 8, children 8 and 16 each start a
            // new line.
            if (i > 0 && i % maxPerLine == 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // A gap is added before every child except the first of its line; e.g. eight 30px
            // balls with a 6px gap make 8 * 30 + 7 * 6 = 282px.
            lineWidth += child.getMeasuredWidth() + (lineWidth > 0 ? gap : 0);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the content size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = gap();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 0 && i % maxPerLine == 0) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            // The gap added after a line's last child is discarded when x resets for the next
            // line.
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
