/*
 * Watches its own height to tell when the soft keyboard closes. When the height does not shrink
 * and a listener is set, it clears focus from the input view of the FilterFragment reached through
 * the listener. The listener must be a TypedDelegate whose delegate is a FilterFragment, or the
 * casts throw ClassCastException.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.TypedDelegate;
import unnamed.InputWindowListener;
import unnamed.FilterFragment;

public class SoftKeyBoardLinearLayout extends LinearLayout
{
    public void setInputWindowListener(InputWindowListener inputWindowListener)
    {
        this.inputWindowListener = inputWindowListener;
    }

    /**
     * Optional; while null, size changes are ignored.
     */
    public InputWindowListener inputWindowListener;

    public SoftKeyBoardLinearLayout(Context context)
    {
        super(context);
    }

    public SoftKeyBoardLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height did not shrink: the soft keyboard is closed
        if (inputWindowListener != null && oldh <= h)
        {
            ((FilterFragment) ((TypedDelegate) inputWindowListener).delegate).inputView.clearFocus();
        }
    }
}
