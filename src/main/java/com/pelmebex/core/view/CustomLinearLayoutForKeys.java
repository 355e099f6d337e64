/*
 * Watches this layout's own size through a stored listener whose delegate is taken to be an
 * EditView. When the height grows from a nonzero value, onSizeChanged hides that EditView. If the
 * EditView has a soft-key scroll listener, it also posts a WheelRunnable for it 100 ms later.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.WheelRunnable;
import unnamed.OnSizeChangedListener;
import unnamed.TypedDelegate;
import unnamed.SoftKeyScrollListener;

public class CustomLinearLayoutForKeys extends LinearLayout {

    public OnSizeChangedListener sizeChangedListener;

    public CustomLinearLayoutForKeys(Context context) {
        super(context);
    }

    public CustomLinearLayoutForKeys(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        OnSizeChangedListener listener = this.sizeChangedListener;
        if (listener != null) {
            // The listener must be a TypedDelegate whose delegate is an EditView, or these casts
            // throw ClassCastException.
            EditView editView = (EditView) ((TypedDelegate) listener).delegate;
            // 高度变大时隐藏输入框
            if (oldh != 0 && oldh < h) {
                editView.setVisibility(GONE);
                SoftKeyScrollListener callback = editView.softKeyScrollListener;
                if (callback != null) {
                    SoftKeyScrollListener scrollListener = (SoftKeyScrollListener) callback;
                    // new Handler() binds to the calling thread's looper, here the UI thread
                    // running onSizeChanged, so the runnable runs there after 100 ms.
                    new Handler().postDelayed(new WheelRunnable(scrollListener, (byte) 9), 100L);
                }
            }
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener l) {
        sizeChangedListener = l;
    }

}
