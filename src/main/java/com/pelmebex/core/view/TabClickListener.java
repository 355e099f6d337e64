/*
 * Handles a tap on a tab by finding the queryList entry whose name equals the tab's text, then
 * scrolling the ViewPager to that index with animation.
 */
package com.pelmebex.core.view;

import android.view.View;

import com.pelmebex.core.domain.QueryBean;

public final class TabClickListener implements View.OnClickListener {

	public final TabViewHolder holder;

	public TabClickListener(TabViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		RecyclerTabLayout.TabTextView tabTextView = (RecyclerTabLayout.TabTextView) view;
		TabAdapter adapter = this.holder.adapter;

		// 按标签文字查找对应的页面位置
		int positionIndex = 0;
		for (int i=0; i < adapter.tabLayout.queryList.size(); i++) {
			if (((QueryBean) adapter.tabLayout.queryList.get(i)).name.equals(tabTextView.getText())) {
				positionIndex = i;
				break;
			}
		}

		// positionIndex starts at 0, so when no name matches, the first page is selected.
		if (positionIndex != -1) {
			adapter.viewPager.setCurrentItem(positionIndex, true);
		}
	}
}
