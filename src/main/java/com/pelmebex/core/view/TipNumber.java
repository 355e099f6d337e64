/*
 * Draws a badge behind its centered text: a 10dp-radius circle when circle is set, otherwise a
 * pill whose ends are half the height, drawn only while there is text. The fill uses the color
 * field, and the TextView's own onDraw paints the text on top. onMeasure gives non-circle badges
 * 16dp side padding and keeps the view at least as wide as it is tall.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AppUtils;

/**
 * 提示数字角标
 */
public class TipNumber extends TextView {

    public Paint paint = null;
    public boolean circle = false;
    public int color = Color.WHITE;

    public TipNumber(Context context) {
        super(context);
        initPaint();
    }

    public TipNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TipNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        setGravity(Gravity.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(color);// 角标颜色
        if (circle) {// 圆形的数字
            // The center sits at half the measured height on both axes, using integer division; a
            // height of 25 puts it at (12, 12).
            canvas.drawCircle(getMeasuredHeight() / 2, getMeasuredHeight() / 2, AppUtils.dpToPx(this.getContext(), 10.0F),
                    paint);
        } else if (!TextUtils.isEmpty(this.getText())) {// 普通的数字
            RectF rectF = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            float ry = this.getMeasuredHeight() / 2;
            float rx = this.getMeasuredHeight() / 2;
            canvas.drawRoundRect(rectF, rx, ry, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!circle) {// 普通的数字
            int padding = AppUtils.dpToPx(this.getContext(), 16.0F);
            setPadding(padding, 0, padding, 0);
        }

        // These are the sizes from the previous measure pass, read before any call to super. On
        // the first pass both are 0, so super.onMeasure runs. When the last width was below the
        // height, the view becomes a height-by-height square.
        int measureWidth = this.getMeasuredWidth();
        int measureHeight = this.getMeasuredHeight();
        if (measureWidth < measureHeight) {
            setMeasuredDimension(measureHeight, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
