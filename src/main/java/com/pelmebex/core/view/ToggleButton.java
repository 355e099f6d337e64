/*
 * Draws an on/off switch as a rounded track with a round white thumb, at the right end when
 * checked and at the left end when not. onMeasure builds all the paths from the measured size.
 * setChecked copies the on or off thumb shape into thumbPath, which onDraw paints over the track
 * in onColor or offColor. Colors come from the onColor and offColor attributes, with green and
 * light gray as defaults.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.CompoundButton;

import com.pelmebex.core.R;

/**
 * 开启/关闭状态的Button
 */
public class ToggleButton extends CompoundButton {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path trackPath = new Path();
    public final Path thumbPathOn = new Path();
    public final Path thumbPathOff = new Path();
    /**
     * This is the gap in pixels between the thumb and the track edge. setPadding changes it, but
     * the thumb paths only pick it up the next time onMeasure runs.
     */
    public float thumbInset = 1.0f;
    public final Path thumbPath = new Path();
    public int onColor;
    public int offColor;

    public ToggleButton(final Context context) {
        this(context, null);
    }

    public ToggleButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        onColor = attributes.getColor(R.styleable.ToggleButton_onColor, Color.GREEN);
        offColor = attributes.getColor(R.styleable.ToggleButton_offColor, Color.LTGRAY);
        attributes.recycle();
        thumbPaint.setColor(Color.WHITE);
    }

    public void setPadding(int padding) {
        thumbInset = padding;
    }

    /**
     * The color setters take effect at the next onDraw, because the track color is chosen there
     * from the checked state.
     */
    public void setOnColor(int color) {
        onColor = color;
    }

    public void setOffColor(int color) {
        offColor = color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The CompoundButton content is drawn first, then the track, then the thumb over it.
        super.onDraw(canvas);

        int trackColor = isChecked() ? onColor : offColor;
        // draw background
        final Paint backgroundPaint = trackPaint;
        backgroundPaint.setColor(trackColor);

        canvas.drawPath(trackPath, backgroundPaint);
        canvas.drawPath(thumbPath, thumbPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        final DisplayMetrics m = getResources().getDisplayMetrics();
        // determine width
        // default size = 50dp X 30dp

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, m), MeasureSpec.EXACTLY);
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, m), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // re-derive measurements after having called super implementation
        final int height = getMeasuredHeight();
        // The measured sizes come from this measure. If either is 0, no paths are built.
        final int width = getMeasuredWidth();
        if (height <= 0 || width <= 0)
            return;
        // build the track and the on/off thumb paths
        final int radius = Math.min(width, height) / 2;
        trackPath.reset();
        thumbPathOn.reset();
        thumbPathOff.reset();

        RectF trackLeft = new RectF(0, 0, radius * 2, radius * 2);
        RectF trackRight = new RectF(width - (radius * 2), 0, width, height);
        trackPath.addArc(trackLeft, 90.0f, 180.0f);
        trackPath.addRect(radius, 0, width - radius, height, Path.Direction.CCW);
        trackPath.addArc(trackRight, 270.0f, 180.0f);

        RectF thumbPathRectOn = new RectF(width - (radius * 2) + thumbInset, thumbInset, width - thumbInset,
                height - thumbInset);
        RectF thumbPathRectOff = new RectF(thumbInset, thumbInset, radius * 2 - thumbInset, radius * 2 - thumbInset);
        thumbPathOn.addArc(thumbPathRectOn, 90.0f, 360.0f);
        thumbPathOff.addArc(thumbPathRectOff, 90.0f, 360.0f);

        // The thumb is picked again for the current state because the old thumbPath was built from
        // the previous size.
        Path nextThumbPath = isChecked() ? thumbPathOn : thumbPathOff;
        thumbPath.set(nextThumbPath);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        boolean isChecked = isChecked();
        // 父类构造期间调用时字段尚未初始化
        if (thumbPath != null) {
            // invalidate follows so the moved thumb is drawn. The on and off paths stay empty
            // until the first measure with a nonzero size.
            thumbPath.reset();
            Path nextThumbPath = isChecked ? thumbPathOn : thumbPathOff;
            thumbPath.set(nextThumbPath);
        }
        invalidate();
    }
}
