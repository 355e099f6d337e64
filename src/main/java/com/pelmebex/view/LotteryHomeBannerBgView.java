/*
 * Paints a gradient banner background: a rectangle as wide as the screen and 25dp tall, with a
 * curved lip below it that bulges toward the view's measured height at the center. The width,
 * height, shader and path are all set up in the constructor and reused by every onDraw.
 */
package com.pelmebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import unnamed.AppUtils;

public class LotteryHomeBannerBgView extends View {
    public Paint paint;
    public Path path;
    public int height;
    public int width;

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        int height = this.height;
        Path path = this.path;
        path.moveTo(0.0f, height);
        int width = this.width;
        // The control point at the measured height pulls the curve's midpoint down. With height 75
        // and measured height 135, the midpoint y is 0.25*75 + 0.5*135 + 0.25*75 = 105.
        path.quadTo(width / 2.0f, getMeasuredHeight(), width, height);
        canvas.drawRect(0.0f, 0.0f, width, height, this.paint);
        canvas.drawPath(path, this.paint);
    }

    public LotteryHomeBannerBgView(Context context) {
        this(context, null);
    }

    public LotteryHomeBannerBgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both the rectangle's height and the vertical end of the gradient use this value.
        this.height = AppUtils.dpToPx(getContext(), 25.0f);
        Point point = new Point();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getSize(point);
        int i = point.x;
        this.width = i;
        // The gradient runs diagonally from the top-left corner to (width, height). MIRROR repeats
        // it reflected past that point, which also covers the curved lip.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, i, this.height, Color.parseColor("#FFB80700"), Color.parseColor("#FFDE2F27"), Shader.TileMode.MIRROR));
        this.path = new Path();
    }
}
