/*
 * Crops a Glide bitmap resource to a circle. It takes the largest centered square of the source
 * and paints it, anti-aliased, into a square ARGB_8888 bitmap taken from Glide's bitmap pool or
 * newly allocated. The requested output size is not used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class CircleCropTransformation implements Transformation<Bitmap> {

	public CircleCropTransformation(Context context) {
		this.bitmapPool = Glide.get(context).getBitmapPool();
	}
	
	@Override
	public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();
		int size = Math.min(source.getWidth(), source.getHeight());

		// Offsets of the centered square: for a 200x100 source, size is 100, x is 50 and y is 0,
		// so the shader is shifted left by 50 and the middle square lands at the canvas origin.
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;

		// The pool returns null when it has no matching bitmap, so a fresh bitmap is allocated
		// instead.
		Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		if (x != 0 || y != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-x, -y);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		// A 100-pixel square gives a circle centered at (50, 50) with radius 50, touching all four
		// edges.
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		return result == null ? null : new BitmapResource(result, bitmapPool);
	}

	@Override
	public final String getId() {
		// Glide uses this string as part of the cache key for transformed images.
		return "HeadPortraitViewTransformation";
	}

	public final BitmapPool bitmapPool;

}
