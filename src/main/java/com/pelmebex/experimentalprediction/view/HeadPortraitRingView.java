package com.pelmebex.experimentalprediction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public final class HeadPortraitRingView extends ImageView {
    public final Paint paint;

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // white ring around the portrait
        canvas.drawCircle((float) getWidth() / 2.0F, (float) getHeight() / 2.0F, (float) getWidth() / 2.0F, this.paint);
    }

    public HeadPortraitRingView(IconFlexLayout layout, Context context) {
        super(context);
        // The border width is read
        // once here, so a later setBorder does not change existing views.
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth((float) layout.getBorder());
        this.paint = borderPaint;
    }
}
