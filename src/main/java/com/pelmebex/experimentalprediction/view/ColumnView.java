/*
 * Draws a horizontal bar with rounded ends whose length is the fraction present of the view's
 * width, with number printed in white inside its right end. The constructor builds the fill and
 * text paints and converts the dp sizes to pixels. setPresent clamps the fraction to 0..1, and
 * onDraw rebuilds the shared Path on every pass.
 */
package com.pelmebex.experimentalprediction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.AppUtils;

public final class ColumnView extends View {
    public int color;
    public double present;
    public int number;

    public final float radius;
    public final int padding;
    public final int minHeight;

    public final Paint paint;
    public final Paint paintText;
    public final Path path;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.color = Color.parseColor("#df6969");
        this.path = new Path();

        Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground.setColor(this.color);
        paintBackground.setStyle(Paint.Style.FILL);

        this.paint = paintBackground;

        Paint paintNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintNumber.setColor(Color.WHITE);
        paintNumber.setTextSize(0.5f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, context.getResources().getDisplayMetrics()));

        this.paintText = paintNumber;

        this.minHeight = AppUtils.dpToPx(context, 23f);
        this.padding = AppUtils.dpToPx(context, 10f);


        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f, context.getResources().getDisplayMetrics()) + 0.5f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar length is present times the full measured width, so 0.5 on a 600 px view gives
        // 300 px.
        double measuredWidth = getMeasuredWidth() * getPresent();

        float textSize = paintText.measureText(String.valueOf(getNumber()));
        // Short bars are stretched so the number, one end cap and padding on both sides still fit.
        // With text 20 px, radius 38 and padding 30, the floor is 118 px, so 5% of 1000 px (50) is
        // raised to 118.
        if (measuredWidth < textSize + radius + padding * 2) {
            measuredWidth = textSize + radius + padding * 2;
        }

        // Half the height is the bar's vertical centre, and every shape is placed around it.
        int measuredHeight = getMeasuredHeight() / 2;

        // bar with round caps: a circle at each end joined by a rectangle
        this.path.reset();
        this.path.addCircle(radius, measuredHeight, radius, Path.Direction.CW);
        this.path.addRect(radius, measuredHeight - radius, (float) measuredWidth - radius, measuredHeight + radius, Path.Direction.CW);
        this.path.addCircle((float) measuredWidth - radius, measuredHeight, radius, Path.Direction.CW);

        canvas.drawPath(this.path, paint);

        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        // ascent is negative, so half of descent plus ascent is minus half the glyph height, and
        // adding its absolute value centres the text on the bar. Ascent -28 and descent 8 put the
        // baseline 10 px below the centre.
        int baseline = (int) (measuredHeight + Math.abs(0 - (fontMetrics.descent + fontMetrics.ascent) / 2));

        // The number ends one radius plus one padding left of the bar's right edge, which keeps it
        // clear of the right cap.
        canvas.drawText(String.valueOf(getNumber()), (float) measuredWidth - textSize - radius - padding, baseline, paintText);
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final double getPresent() {
        return present;
    }

    public final void setPresent(double present) {
        // Values outside 0..1 are clamped, so the bar never gets longer than the view or a
        // negative length.
        if (present > 1) {
            present = 1f;
        }

        if (present < 0) {
            present = 0f;
        }

        this.present = present;
    }

    public final int getNumber() {
        return number;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final float getRadius() {
        return radius;
    }

    public final int getPadding() {
        return padding;
    }

    public final int getH() {
        return minHeight;
    }

    public final Paint getPaintText() {
        return paintText;
    }

    public final Path getPath() {
        return path;
    }
}
