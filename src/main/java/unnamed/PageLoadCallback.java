package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Follows the loading of one image viewer page: shows the spinner while it loads, the error
 * placeholder when it fails, and on success shows the picture fitted to the screen (animated from
 * the thumbnail for the page the viewer opened on).
 */
public final class PageLoadCallback {
    public final ImagePagerAdapter adapter;
    public final ImageView imageView;
    public final int position;
    public final boolean isTransitionImage;

    public PageLoadCallback(ImagePagerAdapter adapter, ImageView imageView, int position, boolean isTransitionImage) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
        this.isTransitionImage = isTransitionImage;
    }

    public final void onLoadStarted() {
        adapter.setLoadingState(position, true, false);
    }

    public final void onLoadFailed() {
        adapter.setLoadingState(position, false, imageView.getDrawable() == null);
    }

    public final void onResourceReady(Drawable drawable) {
        adapter.setLoadingState(position, false, false);
        imageView.setImageDrawable(drawable);
        int screenWidth = adapter.watcher.screenWidth;
        int screenHeight = adapter.watcher.screenHeight;
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // fit the picture's width to the screen, centred vertically when it is shorter
        int fitHeight = (int) ((long) height * screenWidth / width);
        TransformState full = TransformState.capture(imageView, TransformState.DEFAULT);
        full.width = screenWidth;
        full.height = fitHeight;
        full.translationX = 0;
        full.translationY = fitHeight < screenHeight ? (screenHeight - fitHeight) / 2f : 0;
        full.scaleX = 1f;
        full.scaleY = 1f;
        full.rotation = 0f;
        full.alpha = 1f;
        if (isTransitionImage || imageView.getTag(TransformState.THUMB) != null) {
            adapter.watcher.animateTransform(imageView, full);
        } else {
            TransformState.apply(TransformState.DEFAULT, imageView);
        }
    }
}
