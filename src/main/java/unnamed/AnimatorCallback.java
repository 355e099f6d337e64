package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelmebex.common.widget.CirclePhoneLayout;

/**
 * End of the rise of the recommend screen's waiting layout: the four number icons of the
 * CirclePhoneLayout then slide in, the first and third from the left, the others from the right.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final CirclePhoneLayout layout;
    public final byte kind;

    public AnimatorCallback(CirclePhoneLayout layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.createSlideIn(layout.firstImageView, true).start();
        layout.createSlideIn(layout.secondImageView, false).start();
        layout.createSlideIn(layout.thirdImageView, true).start();
        layout.createSlideIn(layout.fourthImageView, false).start();
    }
}
