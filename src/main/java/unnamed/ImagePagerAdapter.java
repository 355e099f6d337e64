/*
 * Builds the pages of an image viewer pager for an ImageWatcher. Each page is a FrameLayout whose
 * children are, in order, the image, a progress spinner and an error placeholder; setLoadingState
 * finds the spinner and placeholder by those child indexes. imageViews maps each live position to
 * its image until destroyItem removes it. A page whose thumbnail exists starts at the thumbnail's
 * screen position and size, and only the first build of the watcher's initial page animates from
 * there. Images load through Glide, as a file Uri or at a quality level chosen from the URL and
 * network state.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.common.widget.imagewatcher.MaterialProgressView;
import com.pelmebex.core.R$drawable;

import java.io.File;

public final class ImagePagerAdapter extends PagerAdapter {

    /**
     * One params object is shared by every progress view, so the CENTER gravity set on it applies
     * to all of them.
     */
    public final FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    public final ImageWatcher watcher;
    public final SparseArray imageViews = new SparseArray();
    /**
     * Set after the initial-position page animates, so later builds of that page skip the entry
     * animation.
     */
    public boolean transitionDone;

    public ImagePagerAdapter(ImageWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        imageViews.remove(position);
    }

    @Override
    public final int getCount() {
        // A null URL list counts as zero pages.
        return watcher.imageUrls != null ? watcher.imageUrls.size() : 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        FrameLayout parent = new FrameLayout(container.getContext());
        container.addView(parent);

        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        parent.addView(imageView);
        // The image must stay child 0 and the next two additions children 1 and 2, matching the
        // indexes used in setLoadingState.
        imageViews.put(position, imageView);

        boolean isTransitionImage = false;

        MaterialProgressView progressView = new MaterialProgressView(container.getContext());
        fullscreenParams.gravity = Gravity.CENTER;
        progressView.setLayoutParams(fullscreenParams);
        parent.addView(progressView);

        ImageView placeholderView = new ImageView(container.getContext());
        placeholderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        placeholderView.setImageResource(watcher.errorImageRes);
        parent.addView(placeholderView);
        placeholderView.setVisibility(View.GONE);

        boolean transitionDone = this.transitionDone;
        int transformState = TransformState.ORIGIN;
        TransformState imageState = TransformState.capture(imageView, transformState);
        imageState.alpha = 0;
        imageState.scaleX *= 1.5f;
        imageState.scaleY *= 1.5f;

        // Only positions that have a thumbnail view get the entry placement; others keep the
        // faded, enlarged default state.
        if (position < watcher.thumbnailViews.size()) {
            ImageView thumbnail = (ImageView) watcher.thumbnailViews.get(position);
            isTransitionImage = position == watcher.initPosition;

            // The transition view and its thumbnail are recorded on the watcher only for the first
            // build of the initial page.
            if (isTransitionImage && !transitionDone) {
                watcher.transitionImageView = imageView;
                watcher.transitionThumbnail = thumbnail;
            } else {
                isTransitionImage = false;
            }

            int[] location = new int[2];
            thumbnail.getLocationOnScreen(location);
            imageView.setTranslationX(location[0]);
            // The thumbnail's screen position becomes the image's translation, shifted up by the
            // status bar height.
            imageView.setTranslationY(location[1] - watcher.statusBarHeight);
            imageView.getLayoutParams().width = thumbnail.getWidth();
            imageView.getLayoutParams().height = thumbnail.getHeight();

            imageState = TransformState.capture(imageView, transformState);
            imageState.width = thumbnail.getWidth();
            imageState.height = thumbnail.getHeight();

            Drawable drawable = thumbnail.getDrawable();

            if (drawable != null) {
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();
                imageState = TransformState.capture(imageView, TransformState.THUMB);
                imageState.width = drawableWidth;
                imageState.height = drawableHeight;
                // The THUMB state centres the drawable at its intrinsic size: a 400-pixel-wide
                // drawable on a 1080-pixel screen gets translationX (1080 − 400) / 2 = 340.
                imageState.translationX = (watcher.screenWidth - drawableWidth) / 2;
                imageState.translationY = (watcher.screenHeight - drawableHeight) / 2;

                imageView.setImageDrawable(drawable);
                // Only the transition image animates to that state; others are set to it at once.
                if (isTransitionImage) {
                    watcher.animateTransform(imageView, imageState);
                } else {
                    TransformState.apply(imageState.id, imageView);
                }
            }
        }

        imageView.setTag(TransformState.DEFAULT, null);

        ActivityImageLoader loader = watcher.imageLoader;
        String url = (String) watcher.imageUrls.get(position);
        PageLoadCallback callback = new PageLoadCallback(this, imageView, position, isTransitionImage);
        Activity activity = loader.activity;
        // local paths load from disk; remote images use the higher quality when allowed
        Object model = url.startsWith("/") ? Uri.fromFile(new File(url))
                : AppUtils.isWifiConnected(activity) ? new ImageData(url, (byte) 2)
                : CacheStore.getBoolean(activity, "flow_flag") ? new ImageData(url, (byte) 2) : new ImageData(url, (byte) 1);
        DoubleBallApplication application = DoubleBallApplication.instance;
        // The tenth-size thumbnail request and low priority let a coarse image show first; the
        // same default drawable is shown while loading and on error.
        Glide.with(application).load(model).thumbnail(0.1F).priority(Priority.LOW)
                .placeholder(R$drawable.img_default).error(R$drawable.img_default)
                .into(new ImageLoadTarget(callback, activity));

        // The real thumbnail is hidden while its copy animates, and the background fades to black.
        if (isTransitionImage) {
            watcher.transitionThumbnail.setVisibility(View.INVISIBLE);
            watcher.animateBackgroundColor(Color.BLACK);
        }

        if (isTransitionImage) {
            this.transitionDone = true;
        }

        return parent;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are the FrameLayouts returned by instantiateItem, so identity decides the match.
        return view == object;
    }

    /**
     * Does nothing for positions with no live page. The ref flag shows or hides the error
     * placeholder, whose alpha is reset to 1 either way.
     */
    public final void setLoadingState(int position, boolean loading, boolean ref) {
        ImageView imageView = (ImageView) imageViews.get(position);
        if (imageView != null) {
            FrameLayout parent = (FrameLayout) imageView.getParent();
            MaterialProgressView progressView = (MaterialProgressView) parent.getChildAt(1);
            if (loading) {
                progressView.setVisibility(View.VISIBLE);
                progressView.spinner.start();
            } else {
                progressView.spinner.stop();
                progressView.setVisibility(View.GONE);
            }

            ImageView referenceView = (ImageView) parent.getChildAt(2);
            referenceView.setAlpha(1.0f);
            referenceView.setVisibility(ref ? View.VISIBLE : View.GONE);
        }
    }
}
