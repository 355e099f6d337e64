/*
 * Wraps a non-null Bitmap as a Recyclable: get returns the bitmap, getCount returns its size from
 * getBitmapSize, and release hands it back to the BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements Recyclable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            Checks.failNull("Bitmap must not be null");
            throw null;
        } else if (bitmapPool == null) {
            Checks.failNull("BitmapPool must not be null");
            throw null;
        } else {
            this.bitmap = bitmap;
            this.bitmapPool = bitmapPool;
        }
    }

    @Override
    public final Object get() {
        return this.bitmap;
    }

    @Override
    public final int getCount() {
        return AnimatedDrawableController.getBitmapSize(this.bitmap);
    }

    @Override
    public final void release() {
        // When the pool declines the bitmap, it is recycled so its pixel memory is freed. Either
        // way the bitmap must not be used after release.
        if (!this.bitmapPool.put(this.bitmap)) {
            this.bitmap.recycle();
        }
    }
}
