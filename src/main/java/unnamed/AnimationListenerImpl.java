package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * The opening animation of a page's latest-draw rows: when it ends, the page's close tab shows.
 */
public final class AnimationListenerImpl implements Animation.AnimationListener {
    public final NumberSelectionFragment fragment;
    public final byte kind;

    public AnimationListenerImpl(NumberSelectionFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.setTabGone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
