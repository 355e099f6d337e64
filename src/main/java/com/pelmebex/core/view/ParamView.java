/*
 * Draws a TextView as a rounded box whose border and text colors follow the view's selected state.
 * onDraw fills a rounded rectangle in the border color, paints a smaller one on top in the inner
 * color, sets the text color, and only then lets TextView draw the text.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import unnamed.AppUtils;

public class ParamView extends TextView {

	public Paint paint = null;
	/**选中时内矩形的颜色**/
	public final int selectedOuterColor = 0xffffffff;
	/**未选中时内矩形的颜色**/
	public final int unselectedOuterColor = 0xffffffff;
	/**外矩形和内矩形的间距**/
	public float strokeWidth = 3f;
	/**选中时外矩形(边框)的颜色**/
	public final int selectedFillColor = 0xff11aa00;
	/**未选中时外矩形(边框)的颜色**/
	public final int unselectedFillColor =   0xffcccccc;
	/**选中的文字颜色**/
	public final int selectedTextColor = 0xff3a5a3a;
	/**未选中的文字颜色**/
	public final int unselectedTextColor = 0xff4a4a4a;
	/**圆角radius**/
	public float cornerRadius = 10f;

	public ParamView(Context context) {
		super(context);
		initPaint();
	}

	public ParamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public ParamView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();

	}

	/**
	 * strokeWidth drops from 3 to 1.5 px on screens at or below DENSITY_HIGH, and the corner
	 * radius is 10dp converted to pixels.
	 */
	public final void initPaint(){
		paint=new Paint();
		paint.setAntiAlias(true);
		if(getResources().getDisplayMetrics().densityDpi<=DisplayMetrics.DENSITY_HIGH){
			strokeWidth = 1.5f;
		}
		cornerRadius = AppUtils.dpToPx(getContext(), 10.0F);
	}


	@Override
	public final void onDraw(Canvas canvas) {

		paint.setColor(isSelected()?selectedFillColor:unselectedFillColor);
		RectF innerRect = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
		canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, paint);

		paint.setColor(isSelected()?selectedOuterColor:unselectedOuterColor);
		// Inset a further strokeWidth on each side, so the first fill shows as a border
		// strokeWidth px wide. Example: a 100x40 view with strokeWidth 3 gives 4,4 to 96,36.
		RectF outerRect = new RectF(strokeWidth+1, strokeWidth+1, getWidth() - strokeWidth-1, getHeight() - strokeWidth-1);
		canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, paint);

		// The text color is chosen from isSelected on every draw, so it follows the state without
		// a separate listener.
		setTextColor(isSelected()?selectedTextColor:unselectedTextColor);

		super.onDraw(canvas);
	}
}
