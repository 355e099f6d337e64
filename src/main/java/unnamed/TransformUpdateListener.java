/*
 * Each animator tick reads the animated fraction and sets every view property to the straight-line
 * blend of the two states. Width and height change only when the states differ in size, because
 * changing layout params needs a requestLayout pass.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a view from one TransformState to another as the animator's fraction (0..1) advances:
 * translation, scale, rotation, alpha and size (kind 0, TransformState.animateTo).
 */
public final class TransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final TransformState from;
    public final TransformState to;
    public final byte kind;

    public TransformUpdateListener(View view, TransformState from, TransformState to, byte kind) {
        this.view = view;
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    /**
     * Linear interpolation. For example, start 0, end 200 and fraction 0.25 give 50.
     */
    private static float blend(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. An integer animator's value would fail this
        // cast.
        float f = (Float) animation.getAnimatedValue();
        view.setTranslationX(blend(from.translationX, to.translationX, f));
        view.setTranslationY(blend(from.translationY, to.translationY, f));
        view.setScaleX(blend(from.scaleX, to.scaleX, f));
        view.setScaleY(blend(from.scaleY, to.scaleY, f));
        view.setRotation(blend(from.rotation, to.rotation, f));
        view.setAlpha(blend(from.alpha, to.alpha, f));
        if (from.width != to.width || from.height != to.height) {
            // The int cast truncates. For example, from 100 to 301 at fraction 0.5 gives 200.5,
            // which becomes 200.
            view.getLayoutParams().width = (int) blend(from.width, to.width, f);
            view.getLayoutParams().height = (int) blend(from.height, to.height, f);
            view.requestLayout();
        }
    }
}
