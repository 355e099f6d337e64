/*
 * Runnable that acts on a TransientBar's view, context and gestureInset, with the branch chosen by
 * the mode byte. The inset branch measures how far the bar rests above the real screen bottom and
 * grows its bottom margin to clear the inset. The show branch makes the view visible, then either
 * slides it up from below or fades and scales it in. Progress goes to SnackbarUpdateListener and
 * the end of the animation to SnackbarAnimListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Mode 0 lifts the bar above the bottom gesture inset; any other mode plays the show animation.
 */

public final class SnackbarShowTask implements Runnable {
    public final byte mode;
    public final TransientBar owner;

    public SnackbarShowTask(TransientBar owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                View view = owner.view;
                // With no view or no context, nothing is changed.
                if (view != null) {
                    Context context = owner.context;
                    if (context != null) {
                        WindowManager windowManager = (WindowManager) context.getSystemService("window");
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        // Real metrics include the system bars, so heightPixels is the full screen
                        // height.
                        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                        int[] iArr = new int[2];
                        view.getLocationOnScreen(iArr);
                        // The screen position already includes translationY, so adding it back
                        // measures from the resting position; a 2000 px screen with a 150 px bar
                        // resting at y 1800 gives a gap of 50.
                        int bottomGap = (displayMetrics.heightPixels - (view.getHeight() + iArr[1])) + ((int) view.getTranslationY());
                        if (bottomGap < owner.gestureInset) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                // Raises the margin by the shortfall: with gestureInset 80, a gap
                                // of 50 and a margin of 16, the margin becomes 46.
                                marginLayoutParams.bottomMargin = (marginLayoutParams.bottomMargin + owner.gestureInset) - bottomGap;
                                view.requestLayout();
                                return;
                            }
                            // Other layout params are left as they are, and only a warning is
                            // logged.
                            Log.w(TransientBar.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                final BaseTransientBottomBar.SnackbarBaseLayout snackbar = owner.view;
                if (snackbar != null) {
                    snackbar.setVisibility(View.VISIBLE);
                    // Animation mode 1 takes the fade-and-scale path below; every other mode
                    // slides.
                    if (snackbar.getAnimationMode() != 1) {
                        // The slide distance adds the bottom margin so the bar starts fully below
                        // its resting place; a height of 120 with a margin of 16 starts it 136 px
                        // down.
                        int HEIGHT = snackbar.getHeight();
                        ViewGroup.LayoutParams layoutParams = snackbar.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            HEIGHT += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }
                        // The offset is applied before the animator starts, so the bar is already
                        // pushed down when the first frame is drawn.
                        snackbar.setTranslationY(HEIGHT);
                        ValueAnimator valueAnimator = new ValueAnimator();
                        valueAnimator.setIntValues(new int[]{HEIGHT, 0});
                        valueAnimator.setInterpolator(AnimationInterpolators.slideInterpolator);
                        valueAnimator.setDuration(250);
                        valueAnimator.addListener(new SnackbarAnimListener(owner, (byte) 2));
                        valueAnimator.addUpdateListener(new SnackbarUpdateListener(owner, HEIGHT));
                        valueAnimator.start();
                        return;
                    }
                    // Two animators run together for 150 ms, one from 0 to 1 and one from 0.8 to
                    // 1, each feeding a SnackbarUpdateListener with its own mode.
                    ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    valueAnimator2.setInterpolator(AnimationInterpolators.fadeInterpolator);
                    valueAnimator2.addUpdateListener(new SnackbarUpdateListener(owner, (byte) 0));
                    ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
                    valueAnimator3.setInterpolator(AnimationInterpolators.scaleInterpolator);
                    valueAnimator3.addUpdateListener(new SnackbarUpdateListener(owner, (byte) 1));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(new Animator[]{valueAnimator2, valueAnimator3});
                    animatorSet.setDuration(150);
                    animatorSet.addListener(new SnackbarAnimListener(owner, (byte) 0));
                    animatorSet.start();
                    return;
                }
        }
    }
}
