/*
 * Animates a TextView's text scale between two transition states. It reads the
 * "android:textscale:scale" entry from both states' value maps and returns an animator only when
 * the two scales differ; the animator's listener is attached to the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.HashMap;

public final class TextScaleTransition extends Transition {

    @Override
    public final Animator k(ViewGroup viewGroup, pb1 startTransitionValue, pb1 endTransitionValue) {
        Animator animator = null;
        // Returns null, meaning no animation, when either state is missing or either view is not a
        // TextView.
        if (startTransitionValue != null && endTransitionValue != null) {
            View startView = startTransitionValue.b;
            if ((startView instanceof TextView) && (endTransitionValue.b instanceof TextView)) {
                TextView endView = (TextView) endTransitionValue.b;
                HashMap startValues = startTransitionValue.a;
                HashMap endValues = endTransitionValue.a;
                // A missing entry counts as scale 1, so a start of 1.5 with no end entry animates
                // 1.5 → 1, while two missing entries return null.
                float startTextScale = startValues.get("android:textscale:scale") != null ? (Float) startValues.get("android:textscale:scale") : 1.0F;
                float endTextScale = endValues.get("android:textscale:scale") != null ? (Float) endValues.get("android:textscale:scale") : 1.0F;
                if (startTextScale != endTextScale) {
                    ValueAnimator textScaleAnimator = ValueAnimator.ofFloat(startTextScale, endTextScale);
                    textScaleAnimator.addUpdateListener(new AnimatorUpdateHandler(endView, (byte) 11));
                    animator = textScaleAnimator;
                }
            }
        }
        return animator;
    }
}
