/*
 * Holds a float progress value on top of ProgressBase's state and pending list, and restarts the
 * animation when a new value arrives.
 */
package unnamed;

public final class ProgressTracker extends ProgressBase {
    public float progress = 0.0F;

    public ProgressTracker() {
    }

    public void reset() {
        this.state = 0;
        this.pending.clear();
        this.progress = 0.0F;
    }

    public void setProgress(int progress) {
        // In state 0 every call restarts the animation, even with an unchanged value. In any other
        // state only a changed value does, and state 1 first cancels the current animation.
        if(this.state == 0 || (float)progress != this.progress) {
            this.progress = (float)progress;
            if(this.state == 1) {
                this.cancelAnimation();
            }

            this.startAnimation();
        }

    }
}
