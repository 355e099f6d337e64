/*
 * A view animation that spins a view in its own plane about its center while bringing it from a
 * small camera depth to flat. start builds the animation from the view's current size and launches
 * it. initialize creates the Camera, and applyTransformation reuses it on every frame to fill the
 * transformation matrix.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public final class CameraFlipAnimation extends Animation {
    public Camera camera;
    public final float centerX;
    public final float centerY;
    public final float degrees;

    public CameraFlipAnimation(float degrees, float centerX, float centerY) {
        this.degrees = degrees;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public static void start(View view, float fromAngle) {
        Animation anim = new CameraFlipAnimation(fromAngle,
            view.getWidth() / 2.0F, view.getHeight() / 2.0F);
        anim.setDuration(1536);
        // Keeps the final rotation applied after the animation ends.
        anim.setFillAfter(true);
        anim.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(anim);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        final float degrees = ListUtils2.interpolate(0, this.degrees, interpolatedTime, this.degrees);
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        // Depth falls linearly from 1 at the start to 0 at the end, for example 0.75 at
        // interpolatedTime 0.25.
        final float z = (1.0F - interpolatedTime) * 1.0F;
        camera.translate(0, 0, z);
        camera.rotateZ(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        // Rotate around the view's center.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
