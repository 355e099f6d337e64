/*
 * Configures Glide globally with a disk cache of 100 MiB, a memory cache and bitmap pool sized
 * from the heap limit, and RGB_565 decoding. It also registers loaders so that GlideUrl requests
 * go through Volley and ImageData models are resolved to URLs.
 */
package com.pelmebex.core.base.glidemodule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import unnamed.ImageData;

/**
 * Glide的全局配置：磁盘缓存、内存缓存及自定义Loader注册
 */
public class GlideModuleConfig implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes, in a folder named glide_cache under the app's
        // internal cache directory.
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(context, "glide_cache", 100 * 1024 * 1024)
        );

        // The int cast applies before the division; with a 256 MiB heap the memory cache and the
        // bitmap pool each get 32 MiB, a quarter of the heap together.
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.setMemoryCache(
                new LruResourceCache(cacheSize)
        );
        builder.setBitmapPool(
                new LruBitmapPool(cacheSize)
        );

        // 解码格式
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * UrlLoaderFactory looks up the GlideUrl → InputStream loader, so ImageData loads depend on the
     * Volley registration here.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
        //注册Volley加载工厂
        glide.register(GlideUrl.class, InputStream.class, new VolleyUrlLoader$Factory(context));
        //注册自定义Loader的处理
        glide.register(ImageData.class, InputStream.class, new UrlLoader.UrlLoaderFactory());
    }
}
