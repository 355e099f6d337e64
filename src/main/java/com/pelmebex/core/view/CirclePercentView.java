/*
 * Draws a hit-rate ring: a light grey circle, a red arc from the top covering the fraction in
 * percent, the label "命中率" and the whole-number percentage in the middle. setPercent stores the
 * value and invalidates, and onDraw draws nothing while percent is negative. One shared Paint is
 * reconfigured before each part, so the order of style, color and size calls in onDraw matters.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;
import unnamed.StringHelper;

/**
 * 命中率绘制组件
 *
 */
public class CirclePercentView extends View {

    /**
     * Expected as a fraction from 0 to 1. The initial -1 keeps the view blank until setPercent
     * gives 0 or more.
     */
    public float percent = -1f;

    public final Paint paint;
    public final RectF arcRect;
    public final int ringInset;
    public final int percentTextSize;
    public final int labelTextSize;
    public final int labelOffset;
    public final int percentTextOffset;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setStrokeWidth(AppUtils.dpToPx(getContext(), 2));
        arcRect = new RectF();

        ringInset = AppUtils.dpToPx(getContext(), 2);
        percentTextSize = AppUtils.dpToPx(getContext(), 15);
        labelTextSize = AppUtils.dpToPx(getContext(), 12);
        labelOffset = AppUtils.dpToPx(getContext(), 5);
        percentTextOffset = AppUtils.dpToPx(getContext(), 10);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (percent < 0f) {
            return;
        }
        int width = getWidth();
        // Both axes use the width, so the ring expects a view at least as tall as it is wide.
        // Integer division floors odd widths, e.g. 101 gives a center of 50.
        float center = width / 2;
        // The 2dp inset keeps the 2dp stroke, which is centered on the path, inside the view's
        // edges.
        float ringRadius = center - ringInset;

        // 底色
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xfff2f2f2);
        canvas.drawCircle(center, center, ringRadius, paint);

        // 百分比圆弧
        paint.setColor(0xffc8343d);
        arcRect.set(ringInset, ringInset, width - ringInset, width - ringInset);
        // Starts at -90 degrees, which is the top, and sweeps clockwise, so 0.75 gives 270
        // degrees.
        canvas.drawArc(arcRect, -90, (int) (360 * percent), false, paint);

        // "命中率"字样
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff888888);
        paint.setTextSize(labelTextSize);
        canvas.drawText("命中率", center, center - labelOffset, paint);

        // 百分比率
        paint.setColor(0xff444444);
        paint.setTextSize(percentTextSize);
        // The cast truncates, so 0.999 shows "99%".
        canvas.drawText(("" + ((int) (percent * 100)) + "%"), center,
                center + percentTextOffset, paint);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
