package com.pelmebex.core.base.glidemodule;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

import unnamed.ImageData;
import unnamed.ListUtils2;
import unnamed.LoaderFactoryBuilder;
import unnamed.ObjectFactory;
import unnamed.yz;

/**
 * Turns an ImageData into a URL string. The actual fetch goes through the yz → InputStream loader.
 */
public class UrlLoader extends BaseGlideUrlLoader<ImageData> {
    public UrlLoader(Context context) {
        super(context);
    }

    public UrlLoader(ObjectFactory objectFactory) {
        super(objectFactory);
    }

    // 按图片类型生成请求地址
    @Override
    public final String b(int width, int height, Object target) {
        // Type 0 asks for a jpg at the requested size: for 200x100 the URL becomes
        // url?imageView2/1/w/200/h/100/format/jpg. Types 1 and 2 add fixed suffixes and ignore the
        // size. Any other type asks for webp at the requested size.
        ImageData ad = (ImageData) target;
        switch (ad.type) {
            case 0: {
                return String.format("%s?imageView2/1/w/%d/h/%d/format/jpg", ad.url, width, height);
            }
            case 1: {
                return ListUtils2.concat(ad.url, "_m.jpg");
            }
            case 2: {
                return ListUtils2.concat(ad.url, "_x.jpg");

            }
            default: {
                return String.format("%s?imageView2/1/w/%d/h/%d/format/webp", ad.url, width, height);
            }
        }
    }

    public static class UrlLoaderFactory implements LoaderFactoryBuilder {
        @Override
        public final ObjectFactory build(Context context, GenericLoaderFactory factories) {
            // The returned loader wraps the shared yz loader registered in GlideModuleConfig.
            ObjectFactory objectFactory = factories.a(yz.class, InputStream.class);
            return new UrlLoader(objectFactory);
        }
    }
}
