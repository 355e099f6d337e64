/*
 * Loading indicator that draws a triangle and turns the indicator view in 3D, flipping it around
 * its X axis and then its Y axis in a loop.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class TriangleFlipIndicator extends IndicatorAnimator {
    @Override
    public final ArrayList createAnimators() {
        ArrayList animators = new ArrayList<>();
        // The five keyframes split the 2500 ms loop into four 625 ms steps: X to 180, Y to 180, X
        // back to 0, then Y back to 0.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("rotationX", 0.0F, 180.0F, 180.0F, 0.0F, 0.0F);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("rotationY", 0.0F, 0.0F, 180.0F, 180.0F, 0.0F);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(this.indicatorView, propertyValuesHolder2, propertyValuesHolder1);
        animator1.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 is ObjectAnimator.INFINITE. The animator is started here, before
        // the caller receives it.
        animator1.setRepeatCount(-1);
        animator1.setDuration(2500L);
        animator1.start();
        animators.add(animator1);
        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Corners use integer fifths of the view size. For 100 by 100 they are (20,80), (80,80)
        // and (50,20), a triangle pointing up.
        path.moveTo(this.indicatorView.getWidth() / 5, (this.indicatorView.getHeight() * 4) / 5);
        path.lineTo((this.indicatorView.getWidth() * 4) / 5, (this.indicatorView.getHeight() * 4) / 5);
        path.lineTo(this.indicatorView.getWidth() / 2, this.indicatorView.getHeight() / 5);
        path.close();
        canvas.drawPath(path, paint);
    }
}
