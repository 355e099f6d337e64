/*
 * Plays an AnimationDrawable by animating its currentIndex property from first frame to last, or
 * last to first, over the sum of all frame durations. The per-frame durations go into a
 * FrameInterpolator in play order. start, reverse and cancel pass straight to the ObjectAnimator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimator extends ImageHelper {
    public final boolean reversed;
    public final ObjectAnimator animator;

    public FrameAnimator(AnimationDrawable animationDrawable, boolean isReversed, boolean reversedFlag) {
        // isReversed() reports this third constructor argument, not the direction chosen by the
        // isReversed parameter.
        this.reversed = reversedFlag;
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        int i = 0;
        int fromFrame = isReversed ? numberOfFrames - 1 : 0;
        int toFrame = isReversed ? 0 : numberOfFrames - 1;
        FrameInterpolator frameInterpolator = new FrameInterpolator();
        frameInterpolator.b = animationDrawable.getNumberOfFrames();
        if (frameInterpolator.a == null || frameInterpolator.a.length < frameInterpolator.b) {
            frameInterpolator.a = new int[frameInterpolator.b];
        }
        int[] durations = frameInterpolator.a;
        int totalDuration = 0;
        while (i < frameInterpolator.b) {
            // Reversed example: frame durations 100, 200 and 300 ms are stored as 300, 200 and
            // 100, with a total of 600.
            int frameIndex = isReversed ? (frameInterpolator.b - i) - 1 : i;
            int duration = animationDrawable.getDuration(frameIndex);
            durations[i] = duration;
            totalDuration += duration;
            i++;
        }
        frameInterpolator.c = totalDuration;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromFrame, toFrame);
        // Starting another ObjectAnimator on the same drawable and property cancels this one.
        objectAnimator.setAutoCancel(true);
        objectAnimator.setDuration(frameInterpolator.c);
        objectAnimator.setInterpolator(frameInterpolator);
        this.animator = objectAnimator;
    }

    @Override
    public final boolean isReversed() {
        return this.reversed;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }
}
