package com.pelmebex.common.widget.imagewatcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import unnamed.ActivityImageLoader;
import unnamed.AnimatorHolder;
import unnamed.BackgroundColorUpdater;
import unnamed.ImagePagerAdapter;
import unnamed.Transform;
import unnamed.TransformState;

/**
 * Full-screen viewer laid over an activity: show() opens the tapped thumbnail's picture, growing
 * from the thumbnail while the background fades to black, with the others a swipe away; back (or
 * a tap) shrinks the current picture into its thumbnail and closes the viewer. A long press hands
 * the picture to the long-press listener.
 */
public class ImageWatcher extends FrameLayout implements ViewPager.OnPageChangeListener {
    public final Context ownerContext;
    public final ViewPager pager;
    public final TextView indexView;
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    public final int screenWidth;
    public final int screenHeight;
    public final int statusBarHeight;

    public List<String> imageUrls;
    public SparseArray<ImageView> thumbnailViews = new SparseArray<>();
    public int initPosition;
    public ImageView transitionImageView;
    public ImageView transitionThumbnail;
    /** The page's picture now shown; null while the viewer is closed. */
    public ImageView currentImage;
    /** The thumbnail the viewer was opened from; null while it is closed. */
    public ImageView source;
    /** Set while the viewer opens or closes; back presses wait for it. */
    public boolean animating;
    public int errorImageRes;
    public int placeholder;
    /** 0 shows the "n / total" index over the pictures; other values hide it. */
    public int indexProvider;
    public ActivityImageLoader imageLoader;
    public Transform longPressListener;
    private ImagePagerAdapter adapter;
    private ValueAnimator backgroundAnimator;

    public ImageWatcher(Context context) {
        super(context);
        ownerContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        errorImageRes = com.pelmebex.core.R.drawable.img_default;
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16f);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = statusBarHeight + (int) (16 * metrics.density);
        addView(indexView, indexParams);
        setBackgroundColor(Color.TRANSPARENT);
        setVisibility(INVISIBLE);
    }

    public void setOnPictureLongPressListener(Transform listener) {
        longPressListener = listener;
    }

    public void setLoader(ActivityImageLoader loader) {
        imageLoader = loader;
    }

    /**
     * Opens the viewer on the picture of the tapped thumbnail; thumbnails holds the message's
     * thumbnails by index and urls the full-size pictures.
     */
    public void show(ImageView clicked, SparseArray<ImageView> thumbnails, List<String> urls) {
        if (clicked == null || thumbnails == null || urls == null || urls.isEmpty()) {
            return;
        }
        initPosition = -1;
        for (int i = 0; i < thumbnails.size(); i++) {
            if (thumbnails.valueAt(i) == clicked) {
                initPosition = thumbnails.keyAt(i);
            }
        }
        if (initPosition < 0 || initPosition >= urls.size()) {
            return;
        }
        thumbnailViews = thumbnails;
        imageUrls = urls;
        currentImage = null;
        source = clicked;
        setVisibility(VISIBLE);
        bringToFront();
        adapter = new ImagePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(initPosition, false);
        // the pages exist once the pager has laid them out
        pager.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(pager.getCurrentItem());
            }
        });
    }

    /** Animates a page's picture to state; the viewer counts as animating until it ends. */
    public void animateTransform(final ImageView view, TransformState state) {
        view.setTag(state.id, state);
        AnimatorHolder holder = TransformState.animateTo(state.id, view);
        if (holder.animator == null) {
            return;
        }
        animating = true;
        holder.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        holder.animator.start();
    }

    /** Fades the background from its present colour to color. */
    public void animateBackgroundColor(int color) {
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        Drawable background = getBackground();
        int start = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L);
        backgroundAnimator.addUpdateListener(new BackgroundColorUpdater(this, start, color));
        backgroundAnimator.start();
    }

    /**
     * A back press while the viewer shows a picture closes it (or waits while it animates).
     * Returns whether the back press was used (false once the viewer is closed).
     */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE || (currentImage == null && !animating)) {
            return false;
        }
        if (animating) {
            return true;
        }
        return close();
    }

    /**
     * Closes the viewer, shrinking the current picture into its thumbnail when there is one.
     * Returns false when there was no picture to close.
     */
    public boolean close() {
        if (currentImage == null) {
            return false;
        }
        int position = pager.getCurrentItem();
        ImageView thumbnail = thumbnailViews.get(position);
        final ImageView image = currentImage;
        currentImage = null;
        animateBackgroundColor(Color.TRANSPARENT);
        TransformState target = TransformState.capture(image, TransformState.TEMP);
        if (thumbnail != null) {
            int[] location = new int[2];
            thumbnail.getLocationOnScreen(location);
            target.translationX = location[0];
            target.translationY = location[1] - statusBarHeight;
            target.width = thumbnail.getWidth();
            target.height = thumbnail.getHeight();
        }
        target.alpha = 0f;
        AnimatorHolder holder = TransformState.animateTo(TransformState.TEMP, image);
        animating = true;
        holder.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                finishClose();
            }
        });
        holder.animator.start();
        return true;
    }

    private void finishClose() {
        source = null;
        for (int i = 0; i < thumbnailViews.size(); i++) {
            thumbnailViews.valueAt(i).setVisibility(VISIBLE);
        }
        pager.setAdapter(null);
        adapter = null;
        setVisibility(INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter != null) {
            currentImage = (ImageView) adapter.imageViews.get(position);
            if (currentImage != null && longPressListener != null) {
                final int page = position;
                currentImage.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        longPressListener.onPictureLongPress((ImageView) view, imageUrls.get(page), page);
                        return true;
                    }
                });
            }
            if (currentImage != null) {
                currentImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleBackPressed();
                    }
                });
            }
        }
        indexView.setVisibility(indexProvider == 0 && imageUrls != null && imageUrls.size() > 1 ? VISIBLE : GONE);
        if (imageUrls != null) {
            indexView.setText((position + 1) + " / " + imageUrls.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
