/*
 * Draws a filled circle, optionally wrapped by a slightly larger ring, behind a centered bold
 * number, with colors chosen from the view's enabled and selected state. createRedBall and
 * createBlueBall preset matching palettes, and createPlusButton reuses the blue preset with
 * transparent fills. When the view is enabled and selected, drawBall fills with a linear gradient
 * instead of the flat color. With needCircle set, the view measures itself as a square derived
 * from text size and text length instead of as a normal TextView.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelmebex.core.R;

import unnamed.ResourceUtils;

public class NumberView extends AppCompatTextView {
    public Paint paint = null;
    /**
     * Color for the ring and the ball when selected; drawBall also compares it with the blue
     * preset to pick the gradient.
     */
    public int activeColor = 0;
    public int backgroundColor = 0;
    public int selectedTextColor = 0xff4a4a4a;
    public int textColor = 0xff4a4a4a;
    public final int disabledColor = 0xfff6f6f6;
    public final int disabledTextColor = 0xffbbbbbb;
    public final int disabledRingColor = 0xfff0f0f0;
    public int outRingColor = 0xfff8f8f8;
    public float textScale = 0.85f;
    public float ringOffset = 2.25f;
    public boolean showOutRing = true;
    public int extraState;  // 额外状态，默认为0
    public boolean needCircle = false;

    public static NumberView createRedBall(Context context, String text, boolean select, float textScale, int textSize) {
        NumberView numberView = new NumberView(context);
        numberView.setText(text);
        numberView.textScale = textScale;
        if (textSize > 0) {
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        numberView.activeColor = Color.parseColor("#ffe00000");
        numberView.backgroundColor = Color.parseColor("#FFF2F2");
        numberView.selectedTextColor = Color.parseColor("#FFfff0f0");
        numberView.textColor = Color.parseColor("#EA2A2F");
        numberView.setNeedShowOutRingColor(Color.parseColor("#ffd7d7"));
        numberView.setGravity(Gravity.CENTER);
        numberView.setSelected(select);
        return numberView;
    }

    public static NumberView createBlueBall(Context context, String text, boolean select, float textScale, int textSize) {
        NumberView numberView = new NumberView(context);
        numberView.setText(text);
        numberView.textScale = textScale;
        if (textSize > 0) {
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        numberView.activeColor = Color.parseColor("#FF0080e0");
        numberView.backgroundColor = Color.parseColor("#F0F9FE");
        numberView.selectedTextColor = Color.parseColor("#FFeef9fe");
        numberView.textColor = Color.parseColor("#2786F6");
        numberView.setNeedShowOutRingColor(Color.parseColor("#d6f2fe"));
        numberView.setGravity(Gravity.CENTER);
        numberView.setSelected(select);
        return numberView;
    }

    public static NumberView createPlusButton(Context context) {
        NumberView result = createBlueBall(context, "+", false, 0.85f, 0);
        result.selectedTextColor = Color.DKGRAY;
        result.textColor = Color.DKGRAY;
        result.activeColor = Color.TRANSPARENT;
        result.backgroundColor = Color.TRANSPARENT;
        result.outRingColor = Color.TRANSPARENT;
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        return result;
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        setGravity(Gravity.CENTER);
        // At 240 dpi or lower the ring extends 1px beyond the ball instead of 2.25px.
        if(getResources().getDisplayMetrics().densityDpi <= 240)
            ringOffset = 1f;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needCircle) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Example: text size 42px, label "08" and textScale 0.85 give 42 * 2 * 0.8 * 0.85 =
            // 57.12, truncated to 57 for both sides.
            int minBorder = (int) (getTextSize() * getText().toString().length() * 0.8f * textScale);
            setMeasuredDimension(minBorder, minBorder);
        }
    }

    public void setNeedCircle(boolean needCircle) {
        this.needCircle = needCircle;
        // requestLayout is needed because onMeasure branches on needCircle.
        requestLayout();
    }

    public void setNeedShowOutRingColor(int color) {
        this.outRingColor = color;
        invalidate();
    }

    public final void drawBall(Canvas canvas, Paint paint, float radiusOffset) {
        if (isEnabled()) {
            if (isSelected()) {
                // The blue gradient is chosen only when activeColor equals the exact value
                // createBlueBall sets; any other selected color gets the red gradient.
                if (activeColor == Color.parseColor("#FF0080e0")) {
                    drawGradientCircle(canvas, paint, radiusOffset, ResourceUtils.getColor(R.color.blue_ball_start_color), ResourceUtils.getColor(R.color.blue_ball_end_color), Shader.TileMode.MIRROR);
                } else {
                    drawGradientCircle(canvas, paint, radiusOffset, ResourceUtils.getColor(R.color.red_ball_start_color), ResourceUtils.getColor(R.color.red_ball_end_color), Shader.TileMode.CLAMP);
                }
            } else {
                // Clears a gradient left on the shared paint by an earlier selected draw, so the
                // flat color set in onDraw is used.
                paint.setShader(null);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radiusOffset, paint);
            }
        } else {
            paint.setShader(null);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radiusOffset, paint);
        }
    }

    public final void drawGradientCircle(Canvas canvas, Paint paint, float radiusOffset, int startColor, int endColor, Shader.TileMode mode) {
        // The gradient runs diagonally across the circle's bounding square, from its top-left to
        // its bottom-right corner.
        LinearGradient linearGradient = new LinearGradient(getWidth() / 2 - radiusOffset, getHeight() / 2 - radiusOffset, getWidth() / 2 + radiusOffset, getHeight() / 2 + radiusOffset, startColor, endColor, mode);
        paint.setShader(linearGradient);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radiusOffset, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Ball radius comes from text size, not view size; the outer ring is drawn first at radius
        // plus ringOffset, so the ball covers all but a thin band of it.
        int radiusOffset = (int) (getTextSize() * textScale);
        if (showOutRing) {
            // Each color choice has three cases: disabled uses the fixed disabled color, enabled
            // and selected uses activeColor, enabled and unselected uses the unselected color.
            paint.setColor(isEnabled() ? isSelected() ? activeColor : outRingColor : disabledRingColor);
            drawBall(canvas, paint, radiusOffset + ringOffset);
        }
        paint.setColor(isEnabled() ? isSelected() ? activeColor : backgroundColor : disabledColor);
        drawBall(canvas, paint, radiusOffset);
        // Text color is reapplied on every draw so it follows the current enabled and selected
        // state.
        setTextColor(isEnabled() ? isSelected() ? selectedTextColor : textColor : disabledTextColor);
        final TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(true);
        super.onDraw(canvas);
    }
}
