package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.BaseTabAdapter;

/**
 * A horizontal row of tabs bound to a ViewPager: the adapter's tabs follow the pager's pages, the
 * tab of the page on show is selected and scrolled into view. queryList holds the query pages'
 * entries (QueryBean) whose colours and names the tabs use; tabContainerWidth is the row's width,
 * which the tabs share.
 */
public class RecyclerTabLayout extends RecyclerView {
    public final ArrayList queryList = new ArrayList();
    public int tabContainerWidth;
    public BaseTabAdapter tabAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tabContainerWidth = w;
    }

    /**
     * Shows the adapter's tabs and keeps the selected one on the pager's current page.
     */
    public void setUpWithAdapter(BaseTabAdapter adapter) {
        tabAdapter = adapter;
        adapter.indicatorPosition = adapter.viewPager.getCurrentItem();
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.indicatorPosition = position;
                tabAdapter.notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
        setAdapter(adapter);
        scrollToPosition(adapter.indicatorPosition);
    }

    /**
     * One tab: its text colour follows its selected state.
     */
    public static class TabTextView extends AppCompatTextView {
        public TabTextView(Context context) {
            super(context);
        }

        public static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
            int[][] states = {{android.R.attr.state_selected}, {}};
            int[] colors = {selectedColor, defaultColor};
            return new ColorStateList(states, colors);
        }
    }
}
