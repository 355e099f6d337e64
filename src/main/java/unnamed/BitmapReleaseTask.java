/*
 * Wraps a BitmapHolder so that releasing it hands its bitmap to pool.put. It reports its size
 * through AnimatedDrawableController.getBitmapSize.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapReleaseTask extends DrawableSupplier {

    public final BitmapPool pool;

    public BitmapReleaseTask(BitmapHolder support, BitmapPool pool) {
        super(support);
        this.pool = pool;
    }

    @Override
    public void release() {
        Bitmap bitmap = ((BitmapHolder)drawable).state.bitmap;
        pool.put(bitmap);
    }

    @Override
    public int getCount()
    {
        return AnimatedDrawableController.getBitmapSize(((BitmapHolder)drawable).state.bitmap);
    }
}
