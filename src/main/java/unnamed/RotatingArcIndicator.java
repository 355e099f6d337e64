/*
 * Spins the indicator view forever, one full turn every 600 ms, while drawing a 120-degree arc.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class RotatingArcIndicator extends IndicatorAnimator {

	@Override
	public final ArrayList createAnimators() {
		ArrayList list =new ArrayList();;
		// Keyframes 0, 180 and 360 split the 600 ms turn into two even halves; repeat count -1
		// repeats without end.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(indicatorView, "rotation", 0.0F, 180.0F, 360.0F);
		objectAnimator.setDuration(600);
		objectAnimator.setRepeatCount(-1);
		objectAnimator.start();
		list.add(objectAnimator);
		return list ;
	}

	/**
	 * @param canvas 画布
	 * @param paint 用于画的画笔
	 */
	@Override
	public final void drawIndicator(Canvas canvas, Paint paint) {
	  // The arc spans -60 to 60 degrees, that is the right side, since 0 points right and angles
	  // run clockwise; useCenter false draws no radius lines.
	  canvas.drawArc(new RectF(0.0F, 0.0F, indicatorView.getWidth(), indicatorView.getHeight()), -60.0F, 120.0F, false, paint);
	}
}
