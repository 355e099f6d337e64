/*
 * Runs one zoom animation step for a ZoomTarget. Each run scales the target's matrix to the scale
 * for the elapsed time and reposts itself on the image view until the interpolated progress
 * reaches 1. The start time is taken in the constructor, so the animation clock starts when the
 * runnable is created, not when it first runs.
 */
package unnamed;

import android.view.View;

/**
 * 缩放动画
 */
public final class ZoomAnimationRunnable implements Runnable {
    public final ZoomTarget owner;
    public final float focusX;
    public final float focusY;
    public final long startTime;

    public final float startScale;
    public final float endScale;

    public ZoomAnimationRunnable(ZoomTarget owner, float startScale, float endScale, float focusX,
                          float focusY) {
        this.owner = owner;
        this.focusX = focusX;
        this.focusY = focusY;

        startTime = System.currentTimeMillis();

        this.startScale = startScale;
        this.endScale = endScale;
    }

    @Override
    public final void run() {
        ZoomTarget owner = this.owner;

        View imageView = owner.getImageView();
        // Without an image view, the animation stops without reposting.
        if (imageView == null) {
            return;
        }

        float t = (System.currentTimeMillis() - this.startTime) * 1.0f;

        // 0~1
        float percent = Math.min(1.0f, t / owner.zoomDuration);
        float interpolatedPercent = ZoomTarget.zoomInterpolator.getInterpolation(percent);

        float desiredScale = MathUtil.interpolate(endScale, startScale, interpolatedPercent, startScale);

        // postScale multiplies the existing matrix, so the factor is desired over current scale: a
        // current scale of 1.5 and a desired 2 give 2 / 1.5 ≈ 1.33, which lands on 2 whatever
        // earlier frames did.
        float deltaScale = desiredScale / owner.getScale();
        owner.matrix.postScale(deltaScale, deltaScale, focusX, focusY);
        owner.applyMatrix();

        // We haven't hit our target scale yet, so post ourselves again
        if (interpolatedPercent < 1f) {
            imageView.postOnAnimation(this);
        }
    }
}
