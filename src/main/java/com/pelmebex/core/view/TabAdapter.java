/*
 * Supplies the tabs of a RecyclerTabLayout, one per page of its ViewPager. The tab count and
 * titles come from the pager's adapter, while the text color and tab width come from the layout's
 * queryList, so that list is expected to line up index by index with the pages. The click listener
 * that each TabViewHolder attaches maps a tapped tab back to a page by name.
 */
package com.pelmebex.core.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.domain.QueryBean;

import unnamed.BaseTabAdapter;
import unnamed.LotteryQueryFragment;

public final class TabAdapter extends BaseTabAdapter {
	public final RecyclerTabLayout tabLayout;
	
	/**
	 * viewPager is a field of BaseTabAdapter; getItemCount reads the pager's adapter, so that
	 * adapter needs to be set before the list asks for its size.
	 */
	public TabAdapter(RecyclerTabLayout recyclerTabLayout, ViewPager viewPager) {
		this.tabLayout = recyclerTabLayout;
		this.viewPager = viewPager;
	}

	@Override
	public final int getItemCount() {
		return this.viewPager.getAdapter().getCount();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TabViewHolder tabViewHolder = (TabViewHolder) holder;

		int i;
		for (i = 0; i < this.tabLayout.queryList.size(); i++) {
			// The color depends only on the bean at position: a color of "red" picks
			// LotteryQueryFragment.redColor, and any other value picks blueColor.
			if (((QueryBean) this.tabLayout.queryList.get(position)).color.equals("red")) {
				tabViewHolder.tabView.setTextColor(
						RecyclerTabLayout.TabTextView.createColorStateList(-16777216, LotteryQueryFragment.redColor));
			} else {
				tabViewHolder.tabView.setTextColor(
						RecyclerTabLayout.TabTextView.createColorStateList(-16777216, LotteryQueryFragment.blueColor));
			}
		}

		CharSequence tabTitle = this.viewPager.getAdapter().getPageTitle(position);
		tabViewHolder.tabView.setText(tabTitle);

		boolean selected = false;
		// indicatorPosition comes from BaseTabAdapter; only the tab at that index is marked
		// selected.
		if (this.indicatorPosition == position) {
			selected = true;
		}
		tabViewHolder.tabView.setSelected(selected);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerTabLayout.TabTextView tabTextView = new RecyclerTabLayout.TabTextView(parent.getContext());
		((TextView) tabTextView).setPaddingRelative(0, 0, 0, 0);
		((TextView) tabTextView).setTextAppearance(parent.getContext(), 0);
		tabTextView.setGravity(Gravity.CENTER);
		tabTextView.setMaxLines(2);
		tabTextView.setEllipsize(TextUtils.TruncateAt.END);
		tabTextView.setMinWidth(0);
		((TextView) tabTextView).setTextAppearance(tabTextView.getContext(), 0);
		tabTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// 按标签数量均分宽度，最多四等分；只有一个标签时隐藏整个标签栏
		if (this.tabLayout.queryList.size() > 0) {
			// For example, a container width of 720 gives each of five tabs 720 / 4 = 180, and
			// each of three tabs 240. An empty list leaves the width unset.
			int tabCount = this.tabLayout.queryList.size();
			if (tabCount != 1) {
				int containerWidth = this.tabLayout.tabContainerWidth;
				if (tabCount != 2) {
					if (tabCount != 3) {
						tabTextView.setWidth(containerWidth / 4);
					} else {
						tabTextView.setWidth(containerWidth / 3);
					}
				} else {
					tabTextView.setWidth(containerWidth / 2);
				}
			} else {
				this.tabLayout.setVisibility(View.GONE);
			}
		}
		return new TabViewHolder(this, tabTextView);
	}
}
