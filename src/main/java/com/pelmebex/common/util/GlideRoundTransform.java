/*
 * Rounds the corners of a Glide bitmap. The constructor turns a dp radius into pixels using the
 * system display density. transform paints the source through a shader onto a new bitmap of the
 * same size, keeping only a rounded rectangle. getId builds a cache key from the class name and
 * the rounded pixel radius.
 */
package com.pelmebex.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Static, so each constructor call overwrites it; drawing and getId use the per-instance value.
     */
    public static float radius;

    private final float cornerRadius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        // For example, at density 2.0 the default 4 dp gives an 8 px radius.
        cornerRadius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        radius = cornerRadius;
    }

    @Override
    protected final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }

        // The output takes the source's size, not outWidth and outHeight, and is reused from the
        // pool when one fits.
        Bitmap output = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The rect below matches the source size, so the shader maps source pixels one to one and
        // CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return output;
    }

    @Override
    public final String getId() {
        // For example, an 8 px radius gives the class name followed by "8". Transforms that round
        // to the same pixel count share a key.
        return new StringBuilder(getClass().getName()).append(Math.round(cornerRadius)).toString();
    }
}
