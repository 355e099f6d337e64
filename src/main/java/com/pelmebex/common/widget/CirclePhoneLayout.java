/*
 * A relative layout that inflates layout_circle_phone and keeps references to its circle and image
 * views. The constructor posts a WheelRunnable that gets this layout and first runs after 4850 ms.
 * startRotation spins a view without end and records its animator in one static map shared by all
 * instances. stopAnimation removes the pending runnable and cancels the recorded rotations whose
 * views sit inside this layout. slideOut and createSlideIn build horizontal animators whose update
 * listeners receive this layout, the view and its saved top and bottom.
 */
package com.pelmebex.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmebex.core.R;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.WheelRunnable;
import unnamed.AnimationCompleteListener;
import unnamed.AppUtils;
import unnamed.CircleLayoutAnimListener;
import unnamed.CirclePhoneAnimationUpdater;

public class CirclePhoneLayout extends RelativeLayout {
    public AnimationCompleteListener animationCompleteListener;
    public final Context context;
    public final RelativeLayout circleLayout;

    public final LinearLayout desView;

    public final ImageView bigCircleImageView;

    public final ImageView middleCircleImageView;

    public final ImageView smallCircleImageView;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final ImageView fourthImageView;
    
    public final WheelRunnable animationTask;
    public final int screenWidth;
    public final int offsetPx;

    /**
     * Weak keys let an entry go once its view is garbage collected.
     */
    private static final Map<View, ObjectAnimator> rotations = new WeakHashMap<>();

    public CirclePhoneLayout(Context context) {
        this(context, null);
    }

    public CirclePhoneLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CirclePhoneLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // Used as the right screen edge for the slide animations.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        this.offsetPx = AppUtils.dpToPx(context, 15.0f);
        // With a null root, the inflated root's XML layout params are ignored, and addView gives
        // it default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_circle_phone, null);
        this.circleLayout = (RelativeLayout) inflate.findViewById(R.id.circle_layout);
        this.desView = (LinearLayout) inflate.findViewById(R.id.des_view);
        this.bigCircleImageView = (ImageView) inflate.findViewById(R.id.big_circle_image_view);
        this.middleCircleImageView = (ImageView) inflate.findViewById(R.id.middle_circle_image_view);
        this.smallCircleImageView = (ImageView) inflate.findViewById(R.id.small_circle_image_view);
        this.firstImageView = (ImageView) inflate.findViewById(R.id.first_image_view);
        this.secondImageView = (ImageView) inflate.findViewById(R.id.second_image_view);
        this.thirdImageView = (ImageView) inflate.findViewById(R.id.third_image_view);
        this.fourthImageView = (ImageView) inflate.findViewById(R.id.fourth_image_view);
        addView(inflate);
        this.animationTask = new WheelRunnable(this, (byte) 4);
        // stopAnimation removes this callback, so stopping within the first 4850 ms keeps the
        // runnable from running at all.
        postDelayed(this.animationTask, 4850);
    }

    public static void startRotation(View view) {
        // One turn is 0 to 360 degrees in 1000 ms. The accelerate interpolator starts each turn
        // slowly, and a repeat count of -1 repeats forever.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, View.ROTATION, new float[]{0.0f, 360.0f}).setDuration(1000);
        duration.setInterpolator(new AccelerateInterpolator());
        duration.setRepeatCount(-1);
        rotations.put(view, duration);
        duration.start();
    }

    private boolean isInside(View view) {
        // Walks up the parent chain, stopping when a parent is not a View. The layout itself
        // counts as inside.
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    public final void stopAnimation() {
        removeCallbacks(this.animationTask);
        // Cancels rotations started on this layout or its children.
        Iterator<Map.Entry<View, ObjectAnimator>> it = rotations.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, ObjectAnimator> entry = it.next();
            View key = entry.getKey();
            if (key != null && isInside(key)) {
                entry.getValue().cancel();
                it.remove();
            }
        }
        canAnimate();
    }

    public final void slideOut(View view, float start, boolean toRight, int top, int bottom) {
        // The end is the screen's right edge or just past the left edge. For example, a 200 px
        // view moving left ends at -200.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(start, toRight ? this.screenWidth : -view.getWidth());
        ofFloat.addUpdateListener(new CircleLayoutAnimListener(this, view, top, bottom));
        ofFloat.setDuration(3000);
        ofFloat.setInterpolator(new AccelerateInterpolator());
        ofFloat.start();
    }

    public final ValueAnimator createSlideIn(View view, boolean fromLeft) {
        // Top and bottom are saved before layout() moves the view, and are passed to the update
        // listener.
        int top = view.getTop();
        int bottom = view.getBottom();

        int width = this.screenWidth;

        // Move the view just outside the screen edge it slides in from
        if (fromLeft) {
            view.layout(-view.getWidth(), view.getTop(), 0, view.getBottom());
        } else {
            view.layout(width, view.getTop(), width + view.getWidth(), view.getBottom());
        }

        // For a 1080 px screen and a 200 px view, fromLeft animates from -200 to 1080, and from
        // the right it animates from 1080 to 0.
        float endValue = 0.0f;
        float[] values = new float[2];
        values[0] = fromLeft ? (float) (-view.getWidth()) : (float) width;
        if (fromLeft) {
            endValue = (float) width;
        }
        values[1] = endValue;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
        ofFloat.addUpdateListener(new CirclePhoneAnimationUpdater(this, fromLeft, view, ofFloat, top, bottom));
        ofFloat.setDuration(800);
        ofFloat.setInterpolator(new AccelerateInterpolator());
        // Returned unstarted, so the caller must call start().
        return ofFloat;
    }

    public void setAnimationComplete(AnimationCompleteListener animationCompleteListener) {
        this.animationCompleteListener = animationCompleteListener;
    }
}
