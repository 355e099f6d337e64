/*
 * Draws an IndicatorAnimator with one shared Paint and defaults to a 24dp square. The indicator's
 * animators start or stop as the view is attached or detached and shown or hidden. setIndicator
 * stops the old indicator, links the new one back to this view and starts it when it can.
 */
package com.pelmebex.common.widget.xrecyclerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IndicatorAnimator;

/**
 * Draws an IndicatorAnimator and runs its animators while the view is attached and visible.
 */
public class AVLoadingIndicatorView extends View {
    public IndicatorAnimator indicator;
    /**
     * The same paint is handed to every drawIndicator call; setIndicatorColor changes its colour.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicator(IndicatorAnimator indicator) {
        stopAnimation();
        this.indicator = indicator;
        // The back-reference is set before the animation starts.
        indicator.indicatorView = this;
        startAnimation();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void startAnimation() {
        // Does nothing while detached or not VISIBLE; onAttachedToWindow and
        // setVisibility(VISIBLE) call it again later.
        if (indicator == null || !isAttachedToWindow() || getVisibility() != VISIBLE) {
            return;
        }
        // The animators are created on the first start only and reused on later starts.
        if (indicator.animators == null) {
            indicator.animators = indicator.createAnimators();
        }
        // A start passes status 0 and a stop passes status 1.
        indicator.setAnimationStatus(0);
    }

    private void stopAnimation() {
        if (indicator != null) {
            indicator.setAnimationStatus(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp is 72 px at density 3; resolveSize uses an exact size as given and caps this size
        // at an AT_MOST limit.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            // The save and restore keep any canvas transform made by the indicator from affecting
            // later drawing.
            int count = canvas.save();
            indicator.drawIndicator(canvas, paint);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the view's own visibility is checked: INVISIBLE and GONE both stop the animation.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
