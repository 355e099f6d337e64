package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target of an image viewer page: hands loading, failure and the loaded picture to the
 * page's callback while the activity is still there.
 */
public final class ImageLoadTarget extends SimpleTarget<GlideDrawable> {
    public final PageLoadCallback callback;
    public final Activity activity;

    public ImageLoadTarget(PageLoadCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (!activity.isFinishing()) {
            callback.onLoadStarted();
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (!activity.isFinishing()) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        if (!activity.isFinishing()) {
            callback.onResourceReady(resource);
        }
    }
}
