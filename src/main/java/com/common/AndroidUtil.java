package com.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import unnamed.AppLog;
import unnamed.WebViewFragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Opening links (system browser or the app's own web page) and showing remote images.
 */
public final class AndroidUtil {

    /** Loader requests still running, by the view they will fill. Used on the main thread only. */
    private static final Map<ImageView, Disposable> pendingLoads = new WeakHashMap<>();

    /**
     * Shows the image at url in imageView, placeholder meanwhile. With a loader (a url-to-bitmap
     * function) the bitmap is fetched off the main thread and set on it; without one Glide loads it.
     */
    public static void displayImageToImageView(String url, ImageView imageView, Drawable placeholder, Context context, Function<String, Bitmap> loader) {
        Disposable pending = pendingLoads.remove(imageView);
        if (pending != null) {
            pending.dispose();
        }
        if (loader == null) {
            Glide.with(context).load(url).placeholder(placeholder).into(imageView);
            return;
        }
        imageView.setImageDrawable(placeholder);
        Disposable load = Observable.just(url).map(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> pendingLoads.remove(imageView))
                .subscribe(imageView::setImageBitmap, error -> AppLog.error("image", "Failed to load " + url + ": " + error));
        pendingLoads.put(imageView, load);
    }

    /** Opens url (a web page or an app scheme) in whatever app handles it. */
    public static void openUrlWithSystemBrowser(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.error("web", "No app opens " + url);
        }
    }

    /** Opens url in the app's own web page. */
    public static void openUrlWithEmbedBrowser(String url, Context context) {
        FragmentSpec spec = new FragmentSpec(WebViewFragment.class.getName(), null);
        spec.putString("url", url);
        HostActivity.startFragmentSpec(context, spec);
    }
}
