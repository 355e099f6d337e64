/*
 * A ListView that measures every row at full height and ignores touches, so it can sit inside a
 * ScrollView.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 完全展开列表的listview控件
 *
 */
public class DesTouchListVIewForSrollView extends ListView {

    /**
     * MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits, and under AT_MOST the ListView measures all its rows. The width spec passes
     * through unchanged.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //要让scrollView嵌套listView必须进行改造，将FILL_PARENT或者具体的值改为WRAP_CONTENT
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // 不处理触摸事件，交由父控件处理
        return false;
    }

    public DesTouchListVIewForSrollView(Context context) {
        super(context);
    }

    public DesTouchListVIewForSrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesTouchListVIewForSrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
