/*
 * Flows its children left to right and starts a new row when the next child no longer fits the
 * width minus padding. GONE children are skipped. onMeasure measures each child, sums the row
 * heights and the widest row, and turns these into this view's own size. onLayout then repeats the
 * row breaking with the measured sizes to place each child. Both passes cast child params to
 * MarginLayoutParams, and the three generate overrides make sure children get that type.
 */
package com.pelmebex.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.R;

/**
 * 自动换行的ViewGroup
 */
public class AutoNewLineViewGroup extends ViewGroup {

    public float horizontalSpace = 0.0f;// 每个item横向间距
    public float verticalSpace = 0.0f;// 每个item纵向间距


    public AutoNewLineViewGroup(Context context) {
        this(context, null);
    }

    public AutoNewLineViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both spacings are read as dimensions in pixels and default to 0 when the attribute is
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoNewLineViewGroup);
        horizontalSpace = typedArray.getDimension(R.styleable.AutoNewLineViewGroup_horizontalSpace,
                0.0f);
        verticalSpace = typedArray.getDimension(R.styleable.AutoNewLineViewGroup_vertivalSpace, 0.0f);
        typedArray.recycle();
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // The generate overrides give every child MarginLayoutParams, which the casts in onLayout
        // and onMeasure depend on; without them those casts would throw ClassCastException.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateLayoutParams(final LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        int debugCount = 0;// 记录该行子View数量
        // The available width is this view's own width; padding is handled by the start positions
        // and by the fit test.
        int maxWidth = r - l;// 最大宽度
        int startX = getPaddingLeft();// 开始布局的x坐标
        int startY = getPaddingTop();// 开始布局的y坐标
        int count = getChildCount();// 记录子View总数
        int rowHeight = 0;// 行高
        int subLeft = 0;// 临时该行布局x坐标

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            final MarginLayoutParams params = (MarginLayoutParams) child
                    .getLayoutParams();
            int width = params.leftMargin + params.rightMargin
                    + (child.getMeasuredWidth());// 子View总共宽度

            // startX already includes the left padding and the spacing added after the previous
            // child. Example: width 300, padding 10 on each side, children 100 wide,
            // horizontalSpace 20: the first child goes at 10 and startX becomes 130; the second
            // fits (130+100+10=240) and startX becomes 250; the third would need 360, so it wraps
            // to x=10.
            if (startX
                    + width
                    + getPaddingRight()
                    > maxWidth) {
                // 换行
                startX = getPaddingLeft();
                // The compound assignment truncates the float sum to int.
                startY += rowHeight
                        + verticalSpace; // 垂直间距
                rowHeight = 0;
                debugCount = 0;
            }

            // 布局子View
            subLeft = startX + params.leftMargin;
            // The child is placed inside its margins using its measured size, so onMeasure must
            // have run first.
            child.layout(subLeft, startY + params.topMargin, subLeft
                            + child.getMeasuredWidth(),
                    startY + params.topMargin + child.getMeasuredHeight());

            // 记录x坐标
            startX += width;
            rowHeight = Math.max(rowHeight,
                    params.topMargin + child.getMeasuredHeight() + params.bottomMargin);
            // debugCount is reset on each wrap but compared with the total child count, so
            // horizontalSpace is added after a child unless its position in the current row equals
            // count - 1.
            if (debugCount != count - 1) {
                startX += horizontalSpace;// 横向间距
            }
            debugCount++;
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Sets a default measured size, which the setMeasuredDimension call at the end replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;// 总共宽度
        int height = 0;// 总共高度
        int rowWidth = 0;// 该行宽度
        int rowHeight = 0;// 该行高度
        int count = getChildCount();// 子View总数
        int debugCount = 0;// 该行子View数量

        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {

                // When the last child is GONE, the continue skips the final-row step further down,
                // so the open row is added to the totals here instead.
                if (i == count - 1) {
                    // 最后一个子View不可见时，把当前行的宽高计入总宽高
                    width = Math.max(width, rowWidth);
                    height += rowHeight;
                }
                continue;
            }

            // 测量子View
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    heightMeasureSpec, 0);
            final MarginLayoutParams params = (MarginLayoutParams) child
                    .getLayoutParams();

            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth()
                    + params.leftMargin + params.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight()
                    + params.topMargin + params.bottomMargin;

            // The spacing counts only when the row already holds a child. The child then either
            // starts a new row or is added to the current one.
            if ((rowWidth + childWidth + (debugCount > 0 ? horizontalSpace
                    : 0)) > sizeWidth
                    - getPaddingLeft()
                    - getPaddingRight()) {
                // 换行
                width = Math.max(width, rowWidth);
                // The finished row's height plus verticalSpace is added, truncated to int.
                // Example: rows 40 and 30 high with verticalSpace 8 give 40+8+30 = 78 before
                // padding.
                height += rowHeight
                        + verticalSpace; // 垂直间距
                rowWidth = childWidth;
                rowHeight = childHeight;
                debugCount = 0;

            } else {
                // 多个View在同一行
                rowWidth = debugCount > 0 ? (int) (rowWidth + childWidth + horizontalSpace)
                        : rowWidth + childWidth;
                rowHeight = Math.max(rowHeight, childHeight);

            }

            if (i == count - 1) {
                // 添加最后一行的宽高到总宽高
                width = Math.max(rowWidth, width);
                height += rowHeight;
            }
            debugCount++;

        }

        // 测量的宽高
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                        : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height
                        + getPaddingTop() + getPaddingBottom());

    }

}
