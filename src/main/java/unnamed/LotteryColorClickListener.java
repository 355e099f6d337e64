/*
 * Click handler that toggles whether a lottery item is selected. It keeps the adapter's
 * cachedSelections list of lottery codes in step with item.type and caps the list at eight. The
 * constructor used picks the mode: holder-first gives 0, adapter-first gives 1, which rebuilds the
 * cache before toggling. Both paths then set the select view from item.type and refresh the
 * adapter.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import java.util.ArrayList;

public final class LotteryColorClickListener implements View.OnClickListener {
	public final LotteryResultViewHolder holder;
	public final LotteryItem item;
	public final ShareLotteryAdapter adapter;
	public final byte mode;

	@Override
	public final void onClick(View view) {
		switch (mode) {
		case 0:
			View view2 = holder.selectView;
			Boolean selected = view2 != null ? Boolean.valueOf(view2.isSelected()) : null;
			// holder.selectView must be non-null, because a null view yields a null Boolean and
			// this throws NullPointerException.
			selected.getClass();
			// Deselecting sets type 0 and removes the code; a missing result or config removes
			// null instead.
			if (selected) {
				item.type = 0;
				ArrayList arrayList = adapter.cachedSelections;
				if (arrayList != null) {
					LotteryResult firstResult = item.firstResult;
					String code = null;
					if (firstResult != null) {
						LotteryConfig lotteryConfig = firstResult.config;
						code = lotteryConfig == null ? null : lotteryConfig.code;
					}
					arrayList.remove(code);
				}
			} else {
				ArrayList arrayList2 = adapter.cachedSelections;
				// In mode 0 a null list throws here rather than showing the toast.
				arrayList2.getClass();
				// The cap is checked before adding: with 7 codes a new one makes 8, and with 8 the
				// toast shows and type is left unchanged.
				if (arrayList2.size() < 8) {
					item.type = 1;
					LotteryResult firstResult2 = item.firstResult;
					String str2 = null;
					if (firstResult2 != null) {
						LotteryConfig lotteryConfig2 = firstResult2.config;
						str2 = lotteryConfig2 == null ? null : lotteryConfig2.code;
					}
					// An item without a code is still marked type 1, but nothing is added.
					if (str2 != null && str2.length() != 0) {
						ArrayList arrayList3 = adapter.cachedSelections;
						if (arrayList3 != null) {
							LotteryResult firstResult3 = item.firstResult;
							String str3 = null;
							if (firstResult3 != null) {
								LotteryConfig lotteryConfig3 = firstResult3.config;
								str3 = lotteryConfig3 == null ? null : lotteryConfig3.code;
							}
							str3.getClass();
							arrayList3.add(str3);
						}
					}
				} else {
					AppUtils.showToastSafe("最多可添加8个彩种", adapter.activity);
				}
			}
			if (view2 != null) {
				// The view follows item.type, so after a rejected add it reflects the unchanged
				// type.
				view2.setSelected(item.type == 1);
			}
			adapter.notifyDataSetChanged();
			return;
		default:
			// Mode 1 rebuilds the cache first, so the toggle works on a fresh list.
			adapter.rebuildSelectionCache();
			View view3 = holder.selectView;
			Boolean selected2 = view3 != null ? Boolean.valueOf(view3.isSelected()) : null;
			selected2.getClass();
			if (selected2) {
				item.type = 0;
				ArrayList arrayList4 = adapter.cachedSelections;
				if (arrayList4 != null) {
					LotteryResult firstResult4 = item.firstResult;
					String str4 = null;
					if (firstResult4 != null) {
						LotteryConfig lotteryConfig4 = firstResult4.config;
						str4 = lotteryConfig4 == null ? null : lotteryConfig4.code;
					}
					arrayList4.remove(str4);
				}
			} else {
				ArrayList arrayList5 = adapter.cachedSelections;
				// Unlike mode 0, a null list is treated like a full one and only shows the toast.
				if (arrayList5 != null && arrayList5.size() < 8) {
					item.type = 1;
					LotteryResult firstResult5 = item.firstResult;
					String str5 = null;
					if (firstResult5 != null) {
						LotteryConfig lotteryConfig5 = firstResult5.config;
						str5 = lotteryConfig5 == null ? null : lotteryConfig5.code;
					}
					if (str5 != null && str5.length() != 0) {
						ArrayList arrayList6 = adapter.cachedSelections;
						if (arrayList6 != null) {
							LotteryResult firstResult6 = item.firstResult;
							String str6 = null;
							if (firstResult6 != null) {
								LotteryConfig lotteryConfig6 = firstResult6.config;
								str6 = lotteryConfig6 == null ? null : lotteryConfig6.code;
							}
							str6.getClass();
							arrayList6.add(str6);
						}
					}
				} else {
					AppUtils.showToastSafe("最多不能超过8个彩种！", adapter.activity);
				}
			}
			if (view3 != null) {
				view3.setSelected(item.type == 1);
			}
			adapter.notifyDataSetChanged();
			return;
		}
	}

	public LotteryColorClickListener(LotteryResultViewHolder lotteryViewHolder, LotteryItem lotteryItem,
			ShareLotteryAdapter shareLotteryAdapter) {
		mode = 0;
		holder = lotteryViewHolder;
		item = lotteryItem;
		adapter = shareLotteryAdapter;
	}

	public LotteryColorClickListener(ShareLotteryAdapter shareLotteryAdapter, LotteryResultViewHolder lotteryViewHolder,
			LotteryItem lotteryItem) {
		mode = 1;
		adapter = shareLotteryAdapter;
		holder = lotteryViewHolder;
		item = lotteryItem;
	}
}
