/*
 * Builds a horizontally scrolling row of text tabs for a ViewPager and keeps their colors and
 * scroll position in step with it. The constructor sets dp and sp defaults, turns them into
 * pixels, and then lets XML attributes override them. Titles must be stored with setTabTitle
 * before setViewPager is called. setViewPager attaches the shared page listener, rebuilds one
 * TextView per title inside tabsContainer, styles the tabs and registers a global-layout task.
 * updateTabStyles gives the tab at the pager's current item selectedTextColor and the rest
 * tabTextColor. scrollToTab moves the strip so that a given tab sits scrollOffset pixels from the
 * left edge.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R$styleable;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GlobalLayoutTask;
import unnamed.PageChangeListener;
import unnamed.PageScrollListener;
import unnamed.TabClickListener;

public class PagerSlidingTabStrip extends HorizontalScrollView {

	// text size and text color read from the standard attributes
	public static final int[] textAttrs = {android.R.attr.textSize, android.R.attr.textColor};

	public PageScrollListener pageChangeListener;
	/**
	 * A single listener instance, created once per strip and handed to every ViewPager passed to
	 * setViewPager.
	 */
	public final PageChangeListener viewPagerListener = new PageChangeListener(this,(byte)4);

	/**
	 * The only child of this scroll view; it holds one TextView per tab, and child index i is tab
	 * i for both styling and scrolling.
	 */
	public final LinearLayout tabsContainer;

	public ViewPager viewPager;

	/**
	 * Titles copied in by setTabTitle; they are read only when setViewPager rebuilds the tabs, so
	 * later changes show up only after it is called again.
	 */
	public final ArrayList tabTitles;
	/**
	 * Number of tab views built by the last setViewPager; it stays zero until then, and zero makes
	 * scrollToTab and updateTabStyles do nothing.
	 */
	public int tabCount;
	public int tabTextSize;
	public int tabTextColor;
	public int selectedTextColor;
	public final LinearLayout.LayoutParams defaultTabLayoutParams;
	public final LinearLayout.LayoutParams expandedTabLayoutParams;
	/**
	 * Last x scroll position requested by scrollToTab, used to skip repeat requests for the same
	 * position.
	 */
	public int lastScrollPosition;
	public Locale currentLocale;
	public boolean shouldExpand;
	public int dividerPadding;
	public int tabPaddingLeftRight;

	/**
	 * Pixel gap kept between the strip's left edge and the target tab when scrolling: 52dp by
	 * default, or the pstsScrollOffset attribute.
	 */
	public int scrollOffset;

	public boolean measured;

	public PagerSlidingTabStrip(Context paramContext) {
		this(paramContext, null);
	}

	public PagerSlidingTabStrip(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public PagerSlidingTabStrip(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		this.shouldExpand = false;
		// The defaults below are in dp or sp and are converted to pixels further down, so they
		// must be set before the conversions read them back.
		this.scrollOffset = 52;
		this.dividerPadding = 12;
		this.tabPaddingLeftRight = 24;

		this.tabTextSize = 12;
		this.tabTextColor = -1;
		this.selectedTextColor = -1;
		this.lastScrollPosition = 0;
		this.tabTitles = new ArrayList();
		this.measured = false;
		setFillViewport(true);
		setWillNotDraw(false);

		this.tabsContainer = new LinearLayout(paramContext);
		this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		this.tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		addView(this.tabsContainer);

		DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
		// Example: at a display density of 2.0, 52dp becomes 104px. The pixel values then act as
		// fallbacks for the attributes read below, so an attribute replaces them only when it is
		// present.
		this.scrollOffset = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				this.scrollOffset, localDisplayMetrics));

		int j = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
				localDisplayMetrics);
		int k = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F,
				localDisplayMetrics);
		this.dividerPadding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				this.dividerPadding, localDisplayMetrics));
		this.tabPaddingLeftRight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				this.tabPaddingLeftRight, localDisplayMetrics));
		this.tabTextSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				this.tabTextSize, localDisplayMetrics));

		TypedArray localTypedArray1 = paramContext.obtainStyledAttributes(
				paramAttributeSet, textAttrs);
		this.tabTextSize = localTypedArray1.getDimensionPixelSize(0,
				this.tabTextSize);
		this.tabTextColor = localTypedArray1.getColor(1, this.tabTextColor);
		localTypedArray1.recycle();

		TypedArray localTypedArray2 = paramContext.obtainStyledAttributes(
				paramAttributeSet, R$styleable.PagerSlidingTabStrip);
		this.selectedTextColor = localTypedArray2.getColor(
				R$styleable.PagerSlidingTabStrip_pstsTabHightlightColor,
				this.selectedTextColor);
		localTypedArray2.getColor(
				R$styleable.PagerSlidingTabStrip_pstsIndicatorColor,
				-10066330);
		localTypedArray2
				.getColor(R$styleable.PagerSlidingTabStrip_pstsUnderlineColor,
						436207616);
		localTypedArray2.getColor(
				R$styleable.PagerSlidingTabStrip_pstsDividerColor, 436207616);

		localTypedArray2.getDimensionPixelSize(
				R$styleable.PagerSlidingTabStrip_pstsIndicatorHeight, j);
		localTypedArray2.getDimensionPixelSize(
				R$styleable.PagerSlidingTabStrip_pstsUnderlineHeight, k);
		this.dividerPadding = localTypedArray2.getDimensionPixelSize(
				R$styleable.PagerSlidingTabStrip_pstsDividerPadding,
				this.dividerPadding);
		this.tabPaddingLeftRight = localTypedArray2
				.getDimensionPixelSize(
						R$styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight,
						this.tabPaddingLeftRight);
		this.shouldExpand = localTypedArray2.getBoolean(
				R$styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
		this.scrollOffset = localTypedArray2.getDimensionPixelSize(
				R$styleable.PagerSlidingTabStrip_pstsScrollOffset,
				this.scrollOffset);

		localTypedArray2.recycle();

		// Shared by every tab when shouldExpand is false: each tab is as wide as its text plus
		// tabPaddingLeftRight on both sides.
		this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Width 0 with weight 1 and MATCH_PARENT height, so with shouldExpand every tab takes an
		// equal share of the strip width.
		this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);

		// currentLocale is still null at this point, so it is always taken from the resource
		// configuration.
		if (this.currentLocale == null)
			this.currentLocale = getResources().getConfiguration().locale;
	}

	/**
	 * Scrolls so that tab paramInt1, shifted by paramInt2 extra pixels, lands scrollOffset pixels
	 * from the left edge. Example: tab 2 with left 300, paramInt2 40 and scrollOffset 104 gives
	 * 300+40-104 = 236. Tab 0 with no extra shift scrolls to its own left, so the first tab is not
	 * pushed off the edge. paramInt1 must be a valid child index whenever tabCount is above zero.
	 */
	public final void scrollToTab(int paramInt1, int paramInt2,boolean animate) {
		int i = this.tabCount;
		if (i == 0)
			return;
		int j = this.tabsContainer.getChildAt(paramInt1).getLeft() + paramInt2;
		if ((paramInt1 > 0) || (paramInt2 > 0)) {
			j -= this.scrollOffset;
		}
		// A request for the same position as the last one issues no further scroll.
		if (j == this.lastScrollPosition)
			return;
		this.lastScrollPosition = j;
		if (animate) {
			smoothScrollTo(j, 0);
		} else {
			scrollTo(j, 0);
		}

	}

	/**
	 * Reapplies the pixel text size, the normal typeface and a color to every tab, and the tab
	 * whose index equals the pager's current item gets selectedTextColor. With tabCount 0 the loop
	 * never reads viewPager, so this may run before setViewPager; once tabs exist, viewPager must
	 * be set.
	 */
	public final void updateTabStyles() {
		for (int i = 0; i < this.tabCount; i++) {
			TextView localTextView = (TextView) this.tabsContainer
					.getChildAt(i);
			// COMPLEX_UNIT_PX is used because tabTextSize was already converted from sp or read as
			// a pixel size.
			localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					this.tabTextSize);
			localTextView.setTypeface(null, Typeface.NORMAL);
			if (i == this.viewPager.getCurrentItem()) {
				localTextView.setTextColor(this.selectedTextColor);
			} else {
				localTextView.setTextColor(this.tabTextColor);
			}
		}
	}

	public int getDividerPadding() {
		return this.dividerPadding;
	}

	public int getTextColor() {
		return this.tabTextColor;
	}

	public int getTextSize() {
		return this.tabTextSize;
	}

	public void setDividerPadding(int paramInt) {
		this.dividerPadding = paramInt;
		invalidate();
	}

	public void setOnPageChangeListener(PageScrollListener onPageChangeListener) {
		this.pageChangeListener = onPageChangeListener;
	}

	/**
	 * Replaces the stored titles, while null leaves the previous list unchanged; the tabs are
	 * rebuilt only by a later setViewPager.
	 */
	public void setTabTitle(String[] titles) {
		if(titles!=null){
			 tabTitles.clear();
			 for(String title:titles){
				 tabTitles.add(title);
			 }
		 }
	}

	/**
	 * Changes the unselected color and restyles the existing tabs immediately.
	 */
	public void setTextColor(int paramInt) {
		this.tabTextColor = paramInt;
		updateTabStyles();
	}

	public void setTextSize(int paramInt) {
		this.tabTextSize = paramInt;
		updateTabStyles();
	}

	/**
	 * Attaches the pager and rebuilds all tabs from tabTitles. The pager's page-change listener is
	 * set to viewPagerListener. Each tab gets a click listener carrying its index and 15px of top
	 * and bottom padding.
	 */
	public void setViewPager(ViewPager paramViewPager) {
		this.viewPager = paramViewPager;
		paramViewPager.setOnPageChangeListener(viewPagerListener);

		LinearLayout localLinearLayout = this.tabsContainer;
		// Clearing first means that a second call rebuilds the tabs instead of adding duplicates.
		localLinearLayout.removeAllViews();

		ArrayList tabTitles = this.tabTitles;

		this.tabCount = tabTitles.size();

		for (int i = 0; i < this.tabCount; i++) {
			String title = (String) tabTitles.get(i);
			TextView localTextView = new TextView(getContext());
			localTextView.setText(title);
			localTextView.setGravity(Gravity.CENTER);
			localTextView.setSingleLine();
			localTextView.setFocusable(true);
			localTextView.setOnClickListener(new TabClickListener(this,i));
			localTextView.setPadding(this.tabPaddingLeftRight, 15,
					this.tabPaddingLeftRight, 15);
			// Every tab shares the same LayoutParams object, chosen by shouldExpand.
			localLinearLayout.addView(localTextView, i,
					(this.shouldExpand) ? this.expandedTabLayoutParams
							: this.defaultTabLayoutParams);
		}

		// Styles run only after all tabs exist, so the current item's tab receives the highlight
		// color.
		updateTabStyles();
		// Each call registers a new global-layout task.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new GlobalLayoutTask(this,(byte)5));
	}

}
