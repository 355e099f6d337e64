/*
 * Lays out title tabs in a horizontal row and draws a pill-shaped indicator, plus an optional
 * bottom line, beneath them. Tabs come either from XML children, counted in onFinishInflate, or
 * from setTabItemTitles, which creates one TextView per title; either way each child gets a click
 * listener carrying its index. onSizeChanged builds indicatorPath from the view width and
 * tabCount. dispatchDraw paints the line first, then the indicator, and the children on top.
 * highlightTab and resetTabColors switch tab text between bold in the highlight color and normal
 * weight in the normal color.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R$styleable;

import java.util.Iterator;
import java.util.List;

import unnamed.IntCallback;
import unnamed.TabItemClickListener;

public class PagerTabIndicator extends LinearLayout {

	/**
	 * Indicator width in pixels; a value of 0 from XML means one tab's width, which onSizeChanged
	 * fills in.
	 */
	public int indicatorWidth;
	/**
	 * The drawn indicator is half this value tall and rises from the bottom edge.
	 */
	public int indicatorHeight;
	public int indicatorColor;

	public int titleNormalColor;
	public int titleHighlightColor;

	public final Paint indicatorPaint;
	public List tabItemTitles;
	public int tabCount;
	/**
	 * Horizontal shift that centers the indicator under the first tab; dispatchDraw adds
	 * indicatorOffsetY to it to form the x translation.
	 */
	public float indicatorOffsetX;
	public float indicatorOffsetY;
	/**
	 * Read with getDimensionPixelOffset, so the default of 1 is one raw pixel.
	 */
	public final int bottomLineHeight;
	public final Paint bottomLinePaint;
	public boolean showBottomLine;
	public Path indicatorPath;
	public IntCallback onTabItemChangeListener;

	public PagerTabIndicator(Context paramContext) {
		this(paramContext, null);
	}

	public PagerTabIndicator(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet,
				R$styleable.PagerTabIndicator);
		this.indicatorWidth = localTypedArray.getDimensionPixelSize(R$styleable.PagerTabIndicator_indicator_width,
				0);
		this.indicatorHeight = localTypedArray.getDimensionPixelSize(R$styleable.PagerTabIndicator_indicator_height,
				0);
		this.indicatorColor = localTypedArray.getColor(R$styleable.PagerTabIndicator_indicator_color, -65536);
		this.titleNormalColor = localTypedArray.getColor(R$styleable.PagerTabIndicator_title_normal_color,
				-16777216);
		this.titleHighlightColor = localTypedArray.getColor(R$styleable.PagerTabIndicator_title_hightlight_color,
				-65536);
		this.bottomLineHeight = localTypedArray.getDimensionPixelOffset(R$styleable.PagerTabIndicator_bottom_line_height,
				1);
		int i = localTypedArray.getColor(R$styleable.PagerTabIndicator_bottom_line_color, -16777216);
		this.showBottomLine = localTypedArray.getBoolean(R$styleable.PagerTabIndicator_needShowBomLine, false);
		localTypedArray.recycle();

		setOrientation(LinearLayout.HORIZONTAL);
		this.indicatorPaint = new Paint();
		(this.indicatorPaint).setAntiAlias(true);
		(this.indicatorPaint).setColor(this.indicatorColor);
		(this.indicatorPaint).setStyle(Paint.Style.FILL);

		this.bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		(this.bottomLinePaint).setColor(i);
		(this.bottomLinePaint).setStyle(Paint.Style.FILL);
	}

	/**
	 * Makes the tab at paramInt bold in titleHighlightColor and leaves the other tabs untouched.
	 * The instanceof test skips a child that is not a TextView, as well as the null that
	 * getChildAt returns for an index out of range.
	 */
	public final void highlightTab(int paramInt) {
		View localView = getChildAt(paramInt);
		if (localView instanceof TextView) {
			TextView localTextView = (TextView) localView;
			localTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			localTextView.setTextColor(this.titleHighlightColor);
		}
	}

	/**
	 * Returns every TextView child to normal weight and titleNormalColor; children of other types
	 * are left alone.
	 */
	public final void resetTabColors() {
		int i = getChildCount();
		for (int j = 0; j < i; j++) {
			View localView = getChildAt(j);
			if (localView instanceof TextView) {
				TextView localTextView = (TextView) localView;
				localTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				localTextView.setTextColor(this.titleNormalColor);
			}
		}
	}

	public void setBottomLineColor(int paramInt) {
		this.indicatorPaint.setColor(paramInt);
		invalidate();
	}

	public void setHighlightColor(int paramInt) {
		this.titleHighlightColor = paramInt;
	}

	public void setOnTabItemChangeListener(IntCallback onTabItemChangeListener) {
		this.onTabItemChangeListener = onTabItemChangeListener;
	}

	/**
	 * postInvalidate allows this to be called from a non-UI thread as well.
	 */
	public void setShowBomLine(boolean b) {
		this.showBottomLine = b;
		postInvalidate();
	}

	/**
	 * Rebuilds the tabs from titles, while null or empty lists are ignored and the current tabs
	 * stay. The given list itself is kept as tabItemTitles.
	 */
	public void setTabItemTitles(List<String> titles) {
		if ((titles != null) && (titles.size() > 0)) {
			removeAllViews();
			this.tabItemTitles = titles;
			this.tabCount = this.tabItemTitles.size();
			Iterator localIterator = this.tabItemTitles.iterator();
			while (localIterator.hasNext()) {
				String txt = (String) localIterator.next();

				TextView localTextView = new TextView(getContext());
				// MATCH_PARENT width with weight 1 gives each tab an equal share of the row, which
				// onSizeChanged relies on when it divides the width by tabCount.
				LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				localLayoutParams.weight = 1.0F;
				localTextView.setGravity(Gravity.CENTER);
				localTextView.setTextColor(this.titleNormalColor);
				localTextView.setText(txt);
				// Text size is fixed at 18sp here, whatever the attributes say.
				localTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
				localTextView.setLayoutParams(localLayoutParams);
				addView(localTextView);
			}
			// Listeners are attached by position after all views exist; index k is the value each
			// click listener carries.
			int j = getChildCount();
			for (int k = 0; k < j; k++)
				getChildAt(k).setOnClickListener(new TabItemClickListener(this, k));
			// Builds the indicator at once when no path exists yet. Before layout the width is 0,
			// so indicatorWidth stays 0 and the next real onSizeChanged computes it again.
			if (this.indicatorPath == null)
				onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
		}
	}

	@Override
	public final void dispatchDraw(Canvas paramCanvas) {
		// The bottom line is drawn first, so the indicator and then the child tabs paint over it.
		if (this.showBottomLine) {
			paramCanvas.drawRect(0.0F, getMeasuredHeight() - this.bottomLineHeight, getMeasuredWidth(),
					getMeasuredHeight(), this.bottomLinePaint);
		}
		if (this.tabCount > 0) {
			paramCanvas.save();
			// Moves the origin to the bottom edge at the indicator's x position; the path lies at
			// negative y, so it is drawn upward from the bottom.
			paramCanvas.translate(this.indicatorOffsetX + this.indicatorOffsetY, getHeight());
			paramCanvas.drawPath(this.indicatorPath, this.indicatorPaint);
			paramCanvas.restore();
		}
		// Children are drawn last, so the tab text sits above both the line and the indicator.
		super.dispatchDraw(paramCanvas);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Counts the tabs declared as XML children; setTabItemTitles later replaces this count.
		this.tabCount = getChildCount();
		if (this.tabCount == 0)
			return;

		for (int i = 0; i < getChildCount(); i++) {
			View localView = getChildAt(i);
			localView.setOnClickListener(new TabItemClickListener(this, i));
		}

	}

	@Override
	public final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);

		if (this.tabCount > 0) {

			// Uses integer division, for example 1000/3 = 333.
			if (this.indicatorWidth == 0) {
				this.indicatorWidth = getWidth() / this.tabCount;
			}

			// Centers the indicator within the first tab. Example: width 900, 3 tabs and
			// indicatorWidth 100 give 150 - 50 = 100. With 1000 wide, 3 tabs and an indicatorWidth
			// filled in as 333, both halves are 166.5 and the result is 0.
			this.indicatorOffsetX = getWidth() / this.tabCount / 2.0F - this.indicatorWidth / 2.0F;
			// Rectangle from y 0 up to -indicatorHeight/2; together with the two circles below it
			// becomes a bar with rounded ends.
			this.indicatorPath = new Path();
			(this.indicatorPath).moveTo(0.0F, 0.0F);
			(this.indicatorPath).lineTo(this.indicatorWidth, 0.0F);
			(this.indicatorPath).lineTo(this.indicatorWidth, -this.indicatorHeight / 2f);
			(this.indicatorPath).lineTo(0.0F, -this.indicatorHeight / 2f);
			(this.indicatorPath).close();

			Path localPath1 = this.indicatorPath;
			float f1 = this.indicatorWidth;
			float f2 = -this.indicatorHeight / 2f;
			float f3 = this.indicatorHeight / 4f;
			Path.Direction localDirection1 = Path.Direction.CCW;
			// A circle of radius indicatorHeight/4 is centered on the right end at y = -h/2 + h/4
			// = -h/4, so it spans exactly the rectangle's height. Example: h = 8 gives center -2
			// and radius 2, covering y from -4 to 0.
			localPath1.addCircle(f1, f2 + f3, f3, localDirection1);

			Path localPath2 = this.indicatorPath;
			float f4 = 0.0F;
			float f5 = -this.indicatorHeight / 2f;
			float f6 = this.indicatorHeight / 4f;
			Path.Direction localDirection2 = Path.Direction.CCW;
			// The same circle at x 0 rounds the left end, and each cap reaches h/4 beyond its side
			// of the rectangle.
			localPath2.addCircle(f4, f5 + f6, f6, localDirection2);
		}
	}

}
