/*
 * Draws a light grey vertical dashed line, 1 dp wide with 3 dp dashes and 3 dp gaps, down the
 * horizontal centre of the view. onLayout saves the view's bounds in rect, and onDraw uses only
 * their width and height. Before the first layout, rect is all zeros and the line has zero length.
 */
package com.pelmebex.experimentalprediction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public final class VerticalDashView extends View {
    public final Paint paint;
    public final Rect rect;

    @Override
    public final void onDraw(Canvas canvas) {
        Rect bounds = this.rect;

        float startX;
        float startY;
        float stopX;
        float stopY;
        // rect holds coordinates relative to the parent, so the half width is computed from right
        // minus left. Bounds of 10..30 give x = 10, the local midpoint.
        startX = (float) bounds.right;
        startX -= (float) bounds.left;
        startX /= (float) 2;
        startY = 0.0F;
        stopX = startX;
        // The line runs from the top, y = 0, down the full height, bottom minus top, in the view's
        // own coordinates.
        stopY = startY + (float) bounds.bottom;
        stopY -= (float) bounds.top;
        canvas.drawLine(startX, startY, stopX, stopY, this.paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.rect.left = left;
        this.rect.top = top;
        this.rect.right = right;
        this.rect.bottom = bottom;
    }

    public VerticalDashView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // dash path effects need software rendering
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, displayMetrics);

        float gapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics);

        float dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics);

        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#d8d8d8"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setAntiAlias(true);
        // The array alternates on and off lengths: a 3 dp dash, then a 3 dp gap, starting at phase
        // 0.
        this.paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, gapWidth}, 0.0F));
        this.rect = new Rect();
    }
}
