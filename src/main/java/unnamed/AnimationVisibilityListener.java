/*
 * Animation listener that hides the tip view of an XRecyclerViewWithTips when an animation ends,
 * but only when it was built with visible set to false. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelmebex.common.widget.XRecyclerViewWithTips;

public final class AnimationVisibilityListener implements Animation.AnimationListener {

    public final XRecyclerViewWithTips recyclerView;

    public final boolean visible;

    public AnimationVisibilityListener(XRecyclerViewWithTips recyclerView, boolean visible) {
        this.recyclerView = recyclerView;
        this.visible = visible;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding waits for the end so the tip view stays on screen while the animation runs. A
        // visible transition leaves the view as it is.
        if (!this.visible) {
            this.recyclerView.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
