/*
 * Glide model loader that maps an ImageData to a request URL chosen by its type and the requested
 * size, then hands that URL to the GlideUrl → InputStream loader it wraps. UrlLoaderFactory builds
 * it from whatever loader Glide has registered for GlideUrl.
 */
package com.pelmebex.core.base.glidemodule;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;
import java.util.Locale;

import unnamed.ImageData;
import unnamed.ListUtils2;

/**
 * Turns an ImageData into a URL string. The actual fetch goes through the GlideUrl → InputStream loader.
 */
public class UrlLoader extends BaseGlideUrlLoader<ImageData> {
    public UrlLoader(Context context) {
        super(context);
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> objectFactory) {
        super(objectFactory);
    }

    // 按图片类型生成请求地址
    @Override
    protected final String getUrl(ImageData target, int width, int height) {
        ImageData ad = target;
        // For url "u" at 200×100, type 0 gives "u?imageView2/1/w/200/h/100/format/jpg", types 1
        // and 2 join url with a fixed suffix and ignore the size, and any other type, negatives
        // included, asks for the same resize in webp; Locale.US keeps the digits ASCII.
        switch (ad.type) {
            case 0: {
                return String.format(Locale.US, "%s?imageView2/1/w/%d/h/%d/format/jpg", ad.url, width, height);
            }
            case 1: {
                return ListUtils2.concat(ad.url, "_m.jpg");
            }
            case 2: {
                return ListUtils2.concat(ad.url, "_x.jpg");

            }
            default: {
                return String.format(Locale.US, "%s?imageView2/1/w/%d/h/%d/format/webp", ad.url, width, height);
            }
        }
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<ImageData, InputStream> {
        @Override
        public final ModelLoader<ImageData, InputStream> build(Context context, GenericLoaderFactory factories) {
            // The returned loader wraps the shared GlideUrl loader registered in GlideModuleConfig.
            ModelLoader<GlideUrl, InputStream> objectFactory = factories.buildModelLoader(GlideUrl.class, InputStream.class);
            return new UrlLoader(objectFactory);
        }

        @Override
        public final void teardown() {
            // The shared GlideUrl loader is owned by Glide's registry.
        }
    }
}
