/*
 * Builds one Volley ImageLoader on the first call and returns that same loader on every later
 * call. Its cache is an LruCache keyed by URL that weighs each entry by its bitmap's byte count,
 * so CACHE_BYTES limits total bitmap memory rather than the number of entries. The method is
 * synchronized so that two first calls made at once cannot build two loaders.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The Volley image loader that NetworkImageView icons load through: the app's request queue
 * (RequestManager) with a memory cache of the most recent bitmaps.
 */
public final class NetworkImages {
    private static final int CACHE_BYTES = 4 * 1024 * 1024;
    private static ImageLoader loader;

    private NetworkImages() {
    }

    public static synchronized ImageLoader loader() {
        if (loader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(CACHE_BYTES) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Because size is counted in bytes, a bitmap of 1024x256 pixels at 4 bytes per
                    // pixel weighs 1 MiB, so four of them fill the 4 MiB cache.
                    return bitmap.getByteCount();
                }
            };
            loader = new ImageLoader(RequestManager.getInstance().requestQueue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return loader;
    }
}
