/*
 * On each animation frame, moves one view so its left edge is the animated float, keeping its
 * width. Its vertical span is the fixed top and bottom minus the layout's current offsetPx.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelmebex.common.widget.CirclePhoneLayout;

public final class CircleLayoutAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CirclePhoneLayout layout;

    public final int top;
    public final int bottom;
    public final View view;

    public CircleLayoutAnimListener(CirclePhoneLayout layout, View view, int top, int bottom) {

        this.layout=layout;
        this.view=view;
        this.top=top;
        this.bottom=bottom;


    }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();


        // offsetPx is read on every frame, so changing it mid-animation shifts the view; for
        // example, top 100 with offset 20 puts the top edge at 80.
        int i = layout.offsetPx;
        view.layout((int) floatValue, top - i, (int) (floatValue + view.getWidth()), bottom - i);
    }
}
