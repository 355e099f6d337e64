/*
 * Draws its text tilted six degrees counterclockwise by turning the canvas before the normal text
 * drawing runs.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView
{
    public RotateTextView(Context context)
    {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {

        // The pivot is one third of the measured width and height in integer math, e.g. (100, 20)
        // for a 301 by 60 view; rotating first makes super.onDraw paint into the turned canvas.
        canvas.rotate(-6, getMeasuredWidth() / 3, getMeasuredHeight() / 3);

        super.onDraw(canvas);
    }

    public RotateTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
