/*
 * Snapshot of a view's size, translation, scale, rotation and alpha, stored on the view as a tag
 * keyed by one of the state ids. capture records the view's current values into such a tag, apply
 * copies a stored tag back onto an ImageView, and animateTo builds a 300 ms animator from a fresh
 * current snapshot toward a stored target, handing both to TransformUpdateListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.pelmebex.core.R$id;

public final class TransformState {
    public static final int ORIGIN = R$id.state_origin;
    public static final int THUMB = R$id.state_thumb;
    public static final int CURRENT = R$id.state_current;
    public static final int TEMP = R$id.state_temp;
    public static final int TOUCH_DRAG = R$id.state_touch_drag;
    public static final int TOUCH_DOWN = R$id.state_touch_down;
    public static final int TOUCH_SCALE_ROTATE = R$id.state_touch_scale_rotate;
    public static final int DEFAULT = R$id.state_default;
    /**
     * The tag key this state is stored under on its view.
     */
    public final int id;
    public int width;
    public int height;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float alpha;

    public TransformState(int id) {
        this.id = id;
    }

    /**
     * A tag stored under id that is not a TransformState would throw ClassCastException here.
     */
    public static TransformState get(View view, int id) {
        if (view == null) {
            return null;
        }
        return view.getTag(id) != null ? (TransformState) view.getTag(id) : null;
    }

    public static void apply(int id, ImageView view) {
        TransformState state = get(view, id);
        if (state != null) {
            view.setTranslationX(state.translationX);
            view.setTranslationY(state.translationY);
            view.setScaleX(state.scaleX);
            view.setScaleY(state.scaleY);
            view.setRotation(state.rotation);
            view.setAlpha(state.alpha);
            // Layout is requested only when the size differs, so an unchanged size costs no layout
            // pass.
            if (view.getLayoutParams().width != state.width || view.getLayoutParams().height != state.height) {
                view.getLayoutParams().width = state.width;
                view.getLayoutParams().height = state.height;
                view.requestLayout();
            }
        }
    }

    public static AnimatorHolder animateTo(int id, ImageView view) {
        ValueAnimator animator;
        if (view != null) {
            // capture reuses the CURRENT tag object, so each call overwrites the previous start
            // snapshot.
            TransformState state = capture(view, CURRENT);
            // fall back to the original size when the view has not been laid out yet
            if (state.width == 0 && state.height == 0) {
                TransformState origin = get(view, ORIGIN);
                if (origin != null) {
                    state.width = origin.width;
                    state.height = origin.height;
                }
            }
            // The target state for id must already be stored on the view.
            TransformState transformState = get(view, id);
            // Alpha is set to 1 on the stored object itself, so it also stays 1 for later apply
            // calls.
            transformState.alpha = 1.0f;
            animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L);
            animator.addUpdateListener(new TransformUpdateListener(view, state, transformState, (byte) 0));
        } else {
            animator = null;
        }
        // A holder is always returned; its animator is null when the view is null.
        AnimatorHolder animatorHolder = new AnimatorHolder(0);
        animatorHolder.animator = animator;
        return animatorHolder;
    }

    public static TransformState capture(View view, int id) {
        if (view == null) {
            return null;
        }
        TransformState state = get(view, id);
        if (state == null) {
            // The first capture for an id creates the state and attaches it to the view.
            state = new TransformState(id);
            view.setTag(id, state);
        }
        state.width = view.getWidth();
        state.height = view.getHeight();
        state.translationX = view.getTranslationX();
        state.translationY = view.getTranslationY();
        state.scaleX = view.getScaleX();
        state.scaleY = view.getScaleY();
        state.rotation = view.getRotation();
        state.alpha = view.getAlpha();
        return state;
    }
}
