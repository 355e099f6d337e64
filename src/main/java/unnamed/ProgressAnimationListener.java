/*
 * Advances a spinner's arc and color between animation cycles by writing into a shared
 * CircleLoader and its owning SpinnerView. In mode 0, the end of an animation steps the color,
 * carries the offset fields over into the angle fields and restarts the owner's rotate animation.
 * In other modes, each start zeroes the owner's rotation, and each repeat does the same
 * carry-over, also moving startOffset and requesting a redraw.
 */
package unnamed;

import android.view.animation.Animation;

public final class ProgressAnimationListener implements Animation.AnimationListener
{
    // 0 handles animation end, any other value handles start and repeat
    public final byte mode;
    public final SpinnerView owner;
    public final CircleLoader state;
    
    public ProgressAnimationListener(final SpinnerView spinnerView, final CircleLoader state, final byte mode) {
        this.mode = mode;
        this.owner = spinnerView;
        this.state = state;
    }
    
    private void onAnimationFinishedStep(final Animation animation) {
    }
    
    private void onAnimationRepeatStep(final Animation animation) {
    }
    
    private void onAnimationStartStep(final Animation animation) {
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.mode) {
            case 0: {
                // The color index wraps at the palette size: with 3 colors, index 2 becomes 0.
                this.state.colorIndex = (this.state.colorIndex + 1) % this.state.colors.length;
                this.state.startAngle = this.state.startOffset;
                this.state.sweepAngle = this.state.endOffset;
                this.state.rotationOffset = this.state.animatedValue;
                this.owner.view.startAnimation(this.owner.rotateAnimation);
                return;
            }
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
        switch (this.mode) {
            case 0:
                break;
            default: {
                this.state.startAngle = this.state.startOffset;
                this.state.sweepAngle = this.state.endOffset;
                this.state.rotationOffset = this.state.animatedValue;
                this.state.colorIndex = (this.state.colorIndex + 1) % this.state.colors.length;
                final CircleLoader state2 = this.state;
                // This runs after sweepAngle was set from endOffset, so startOffset takes the old
                // endOffset value.
                state2.startOffset = state2.sweepAngle;
                this.state.redraw();
                final SpinnerView owner = this.owner;
                // rotation steps through 0 to 4 and then wraps, since (4 + 1) % 5 = 0.
                owner.rotation = (owner.rotation + 1.0f) % 5.0f;
                break;
            }
        }
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.owner.rotation = 0.0f;
                break;
        }
    }
}
