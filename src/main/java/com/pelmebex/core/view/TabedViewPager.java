/*
 * A vertical stack of a PagerTabIndicator (content height) above a ViewPager that takes the rest,
 * built by setupViews from both constructors. setPagerAdapter installs pages, copies their titles
 * into the indicator and registers an observer built on this view. Pager page changes and
 * indicator tab changes reach this view through a PageChangeListener and a ResultLoadingListener
 * that are both given this.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.ResultLoadingListener;
import unnamed.PageScrollListener;
import unnamed.AppUtils;
import unnamed.PageChangeListener;
import unnamed.TypedDataSetObserver;

/**
 * 带标签的ViewPager控件(Tab在上; Pager在下)
 */

public class TabedViewPager extends LinearLayout
{

    public TabedViewPager(Context context)
    {
        super(context);
        setupViews();
    }

    public TabedViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupViews();
    }

    public ViewPager viewPager;
    public PagerTabIndicator tabIndicator;
    /**
     * Stored here for the listener objects built on this view; setting it changes no wiring in
     * this class.
     */
    public PageScrollListener pageChangeListener;

    public static final int defaultPage = 0;

    public final void setupViews()
    {
        this.setOrientation(LinearLayout.VERTICAL);

        tabIndicator = new PagerTabIndicator(getContext());
        viewPager = new ViewPager(getContext());
        // Keeps up to ten pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(10);

        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.addView(tabIndicator, params);

        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.addView(viewPager, params);

        viewPager.addOnPageChangeListener(new PageChangeListener(this, (byte) 9));
        tabIndicator.setOnTabItemChangeListener(new ResultLoadingListener(this, (byte) 5));
    }

    public final void refreshTabTitles()
    {
        // Needs an adapter on the pager; each title is cast to String, and a null title stays
        // null.
        PagerAdapter adapter = viewPager.getAdapter();

        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0, len = adapter.getCount(); i < len; i++)
        {
            String title = (String) adapter.getPageTitle(i);
            titles.add(title);
        }

        tabIndicator.setTabItemTitles(titles);
    }

    public ViewPager getViewPager()
    {
        return viewPager;
    }

    /**
     * 暴露出去
     * 调用Viewpager.setCurrentItem方法会回调给上面的OnPageChangeListener
     */
    public void setCurrentItem(int item)
    {
        viewPager.setCurrentItem(item);
    }

    public void setOnPageChangeListener(PageScrollListener pageChangeListener)
    {
        this.pageChangeListener = pageChangeListener;
    }

    public void setPagerAdapter(PagerAdapter adapter)
    {
        // The adapter is set first because refreshTabTitles reads it back from the pager. Each
        // call registers a new observer, so setting the same adapter twice registers two.
        viewPager.setAdapter(adapter);
        refreshTabTitles();
        adapter.registerDataSetObserver(new TypedDataSetObserver(this, (byte) 9));
    }

    public void setShowBottomLine(boolean show)
    {
        tabIndicator.setShowBomLine(show);
    }

    public void setTabStripHeight(int dpHeight)
    {
        // The params are always LinearLayout params here, since setupViews added the indicator
        // with them; the dp height is turned into pixels before being applied.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
        lp.height = AppUtils.dpToPx(getContext(), dpHeight);
        tabIndicator.setLayoutParams(lp);
    }
}
