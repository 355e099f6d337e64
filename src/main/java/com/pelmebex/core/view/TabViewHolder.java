/*
 * Holds one tab's text view and its adapter. On creation it attaches a TabClickListener, which
 * reaches back through this holder to the adapter's tab layout and pager.
 */
package com.pelmebex.core.view;

import androidx.recyclerview.widget.RecyclerView;

public final class TabViewHolder extends RecyclerView.ViewHolder {

	public final TabAdapter adapter;
	public final RecyclerTabLayout.TabTextView tabView;

	public TabViewHolder(TabAdapter adapter, RecyclerTabLayout.TabTextView tabTextView) {
		super(tabTextView);

		this.adapter = adapter;
		this.tabView = tabTextView;

		this.tabView.setOnClickListener(new TabClickListener(this));
	}
}
