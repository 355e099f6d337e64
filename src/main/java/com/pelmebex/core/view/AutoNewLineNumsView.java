/*
 * Lays out round number balls (NumberView) left to right, wrapping into rows, with an optional
 * caption under each ball, and tracks which balls are selected. Callers fill subItems and
 * subItemsDes in parallel by index. onMeasure sizes each ball as a square from its text size, and
 * onLayout places balls and captions in the same order with a matching wrap rule. onClick finds
 * the ball by its extraState index and toggles it. It then disables every unselected ball once the
 * selected-and-enabled count reaches selectAmountMax; otherwise it re-enables them and keeps the
 * disabledIndexes balls off. The selection queries read each ball's selected and enabled flags and
 * parse its text as an integer.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.NumberChangeListener;
import unnamed.AppUtils;

public class AutoNewLineNumsView extends ViewGroup implements View.OnClickListener {
	/**
	 * Measuring, layout and every query read this list rather than the child views, so a ball also
	 * has to be a child to be drawn.
	 */
	public final ArrayList<NumberView> subItems = new ArrayList<>();// 号码View集合
	/**
	 * Caption for the ball at the same index. This list may be shorter than subItems, in which
	 * case the extra balls have no caption.
	 */
	public final ArrayList<TextView> subItemsDes = new ArrayList<>();// 说明

	/**
	 * Indexes into subItems that onClick keeps disabled while they are unselected. Each must be a
	 * valid index, or onClick throws IndexOutOfBoundsException.
	 */
	public final ArrayList<Integer> disabledIndexes = new ArrayList<>();// 不可点击的号码的下标集合
	/**
	 * In pixels after any constructor has run, and used both between balls in a row and between
	 * rows.
	 */
	public int itemSpacing = 5;// 每个item之间的间距

	/**
	 * A ball's side is its text size times this, so a 20px text size gives a 40px square.
	 */
	public final float textScale = 2.0f;// 文字大小缩放比例
	public boolean needShowDes = false;// 是否显示描述label
	/**
	 * Count of selected, enabled balls at which onClick disables all unselected ones.
	 */
	public int selectAmountMax = 999999999;

	public AutoNewLineNumsView(Context context) {
		super(context);
		itemSpacing = AppUtils.dpToPx(context, 5f);
		AppUtils.dpToPx(context, 16f);
	}

	public AutoNewLineNumsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemSpacing = AppUtils.dpToPx(context, 5f);
		AppUtils.dpToPx(context, 16f);
	}

	public AutoNewLineNumsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		itemSpacing = AppUtils.dpToPx(context, 5f);
		AppUtils.dpToPx(context, 16f);
	}


	@Override
	public final boolean equals(Object o) {
		// Equality and hashCode both come from the concatenated ball texts, so equal views get
		// equal hashes.
		if (o instanceof AutoNewLineNumsView && !TextUtils.isEmpty(getSubItemsString())
				&& getSubItemsString().equals(((AutoNewLineNumsView) o).getSubItemsString())) {
			return true;
		}
		return false;
	}

	/**
	 * 获取此halfQQ已选中可选的中的所有数字
	 */
	public ArrayList<Integer> getEnableSelectNums() {
		// Uses the same filter as getSelectCount, so its size equals that count. Each ball's text
		// must parse as a decimal integer, or Integer.valueOf throws NumberFormatException.
		ArrayList<NumberView> listNums = subItems;
		ArrayList<Integer> listSelects = new ArrayList<>();
		NumberView nv;
		for (int i = 0, length = listNums.size(); i < length; i++) {
			nv = listNums.get(i);
			if (nv != null && nv.isSelected() && nv.isEnabled()) {
				listSelects.add(Integer.valueOf(nv.getText().toString()));
			}
		}
		return listSelects;
	}

	/**
	 * 获取最大的选择数量
	 */
	public int getSelectAmountMax() {
		return this.selectAmountMax;
	}

	/**
	 * 接口获取界面当前选中号码或数字的个数
	 */
	public int getSelectCount() {
		// Counts only balls that are both selected and enabled, so a selected ball that has been
		// disabled is not counted.
		int amount = 0;
		for (NumberView nv : subItems) {
			if (nv.isSelected() && nv.isEnabled()) {
				amount++;
			}
		}
		return amount;
	}

	/**
	 * 获取此halfQQ中所有已选的下标集合
	 */
	public ArrayList<Integer> getSelectIndexs() {
		// Unlike getSelectCount, this method and getSelectNums also include selected balls that
		// are disabled.
		ArrayList<NumberView> listNums = subItems;
		ArrayList<Integer> listSelects = new ArrayList<>();
		NumberView nv;
		for (int i = 0, len = listNums.size(); i < len; i++) {
			nv = listNums.get(i);
			if (nv != null && nv.isSelected()) {
				listSelects.add(i);
			}
		}

		return listSelects;
	}

	/**
	 * 获取此halfQQ中所有已选的号码或数字
	 */
	public ArrayList<Integer> getSelectNums() {
		ArrayList<NumberView> listNums = subItems;
		ArrayList<Integer> listSelects = new ArrayList<>();
		NumberView nv;
		for (int i = 0, len = listNums.size(); i < len; i++) {
			nv = listNums.get(i);
			if (nv != null && nv.isSelected()) {
				listSelects.add(Integer.valueOf(nv.getText().toString()));
			}
		}

		return listSelects;
	}

	public ArrayList<NumberView> getSubItems() {
		return subItems;
	}

	public ArrayList<TextView> getSubItemsDes() {
		return subItemsDes;
	}

	/**
	 * 获取排列的所有号码或数字，可排重
	 */
	public String getSubItemsString() {
		// Texts are joined with no separator, so balls "1","23" and balls "12","3" give the same
		// string "123".
		ArrayList<NumberView> items = subItems;
		if (items == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0, length = items.size(); i < length; i++) {
			sb.append(items.get(i).getText());
		}
		return sb.toString();
	}

	@Override
	public final int hashCode() {
		return getSubItemsString().hashCode();
	}

	@Override
	public void onClick(View v) {
		if (v instanceof NumberView) {
			// extraState is the ball's position in subItems. Clicks carrying an out-of-range index are
			// ignored.
			int sub = ((NumberView) v).extraState;
			if (sub < 0 || sub >= subItems.size()) {
				return;
			}

			// Reads the clicked view's state but flips the ball found by index. Selecting a ball
			// forces it enabled so that getSelectCount counts it.
			boolean selected = v.isSelected();
			selected = !selected;
			NumberView number = getSubItems().get(sub);
			number.setSelected(selected);
			if (selected) {
				number.setEnabled(true);
			}

			// Example with selectAmountMax 3: selecting a third ball makes the count 3, and every
			// unselected ball is disabled. Deselecting one drops the count to 2, so all unselected
			// balls are re-enabled and then the disabledIndexes balls are switched off again.
			if (getSelectCount() >= selectAmountMax) {
				setUnselectedNumsEnable(false);
			} else {
				setUnselectedNumsEnable(true);
				for (int i = 0, size = disabledIndexes.size(); i < size; i++) {
					int di = disabledIndexes.get(i);
					NumberView nv = subItems.get(di);
					if (nv != null && !nv.isSelected()) {
						nv.setEnabled(false);
					}
				}
			}
		}
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		// lineHeight holds the tallest ball seen so far in this pass, and each ball is centered
		// vertically within it.
		int childLeft = this.getPaddingLeft();
		int childTop = this.getPaddingTop();
		int lineHeight = -1;

		for (int i = 0, len = subItems.size(); i < len; i++) {
			NumberView ballChild = subItems.get(i);
			int ballWidth = 0, ballHeight = 0;
			int ballNextRight = childLeft;
			if (ballChild != null) {
				ballWidth = ballChild.getMeasuredWidth();
				ballHeight = ballChild.getMeasuredHeight();
				ballNextRight = childLeft + ballWidth;
				if (ballHeight > lineHeight) {
					lineHeight = ballHeight;
				}
				ballChild.layout(childLeft, childTop + (lineHeight - ballHeight) / 2, ballNextRight, childTop + (lineHeight - ballHeight) / 2 + ballHeight);
			}

			// A shown caption sits directly under its ball with the ball's width. A hidden caption
			// is laid out at zero size.
			int descHeight = 0;
			TextView tvDes = null;
			if (subItemsDes.size() > i) {
				tvDes = subItemsDes.get(i);
				if (tvDes != null) {
					if (needShowDes) {
						descHeight = tvDes.getMeasuredHeight();
						tvDes.layout(childLeft, childTop + ballHeight, ballNextRight, childTop + ballHeight + descHeight);
					} else {
						tvDes.layout(0, 0, 0, 0);
					}
				}
			}

			// Wraps after placing a ball whose right edge passes this view's width minus one ball.
			// With width 300 and 40px balls, a ball ending at 270 exceeds 260, so the next ball
			// starts at the left padding on a new row. Only the wrapping ball's caption height is
			// added to the row step.
			int width = r - l - ballWidth;
			if (ballNextRight > width) {
				childLeft = this.getPaddingLeft();
				childTop += lineHeight + descHeight + itemSpacing;
			} else {
				childLeft += ballWidth + itemSpacing;
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		boolean isfirst = true;
		int totalWidth = 0, totalHeight = 0;

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		widthSize -= this.getPaddingLeft() + this.getPaddingRight();

		int lineCounter = -1;
		for (int i = 0, len = subItems.size(); i < len; i++) {
			NumberView ballChild = subItems.get(i);
			// A null entry leaves ballSize at 0, so it adds no width and its caption is measured 0
			// wide.
			int ballSize = 0;
			if (ballChild != null) {
				ballSize = (int) (ballChild.getTextSize() * textScale);
				ballChild.measure(MeasureSpec.makeMeasureSpec(ballSize, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(ballSize, MeasureSpec.EXACTLY));
				if (ballSize > lineCounter) {
					lineCounter = ballSize;
				}

				totalWidth += ballSize;
			}

			int desHeight = 0;
			if (subItemsDes.size() > i) {
				TextView tvDes = subItemsDes.get(i);
				if (tvDes != null) {
					boolean hideDes = !needShowDes || TextUtils.isEmpty(tvDes.getText().toString());
					if (!hideDes) {
						// Caption height is 1.5 times its text size, e.g. 24px for a 16px font.
						// Hidden or empty captions are measured 0 by 0.
						desHeight = (int) (tvDes.getTextSize() * 1.5f);
						tvDes.measure(MeasureSpec.makeMeasureSpec(ballSize, MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec(desHeight, MeasureSpec.EXACTLY));
					} else {
						tvDes.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
					}
				}
			}

			// 第一项或超出宽度时换行，累加一行的高度
			if (isfirst) {
				totalHeight += desHeight + lineCounter + itemSpacing;
				isfirst = false;
			}
			// Same wrap rule as onLayout: a next ball of this size would not fit on this line.
			if (totalWidth > widthSize + this.getPaddingRight() - ballSize) {
				isfirst = true;
				totalWidth = 0;
			} else {
				totalWidth += itemSpacing;
			}
		}

		totalHeight += this.getPaddingTop() + this.getPaddingBottom();
		// resolveSize returns the spec size only under EXACTLY. AT_MOST and UNSPECIFIED leave only
		// the padding.
		totalWidth = this.getPaddingLeft() + this.getPaddingRight();
		totalWidth = this.resolveSize(totalWidth, widthMeasureSpec);
		this.setMeasuredDimension(totalWidth, totalHeight);
	}

	@Override
	public final void removeAllViews() {
		// Clearing both lists together with the children stops any old ball from being measured,
		// laid out or counted afterwards.
		super.removeAllViews();
		subItems.clear();
		subItemsDes.clear();
	}

	/**
	 * Changes only clickability and leaves the selected and enabled flags as they are.
	 */
	public void setAllNumbersClickable(boolean clickable) {
		for (NumberView nv : subItems) {
			if (nv != null) {
				nv.setClickable(clickable);
			}
		}
	}

	public void setDes(String des) {

	}

	public void setDesFlag(int resid) {
		try {
			getResources().getDrawable(resid);
			// 总会抛出异常并被捕获
			throw null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNeedShowDes(boolean needShowDes) {
		this.needShowDes = needShowDes;
		// requestLayout reruns onMeasure, because caption heights enter totalHeight only while
		// needShowDes is true.
		requestLayout();

	}

	/**
	 * 最大可以投多少个注项
	 */
	public void setSelectAmountMax(int amount) {
		// Stores the limit only; the enabled states follow it from the next onClick.
		this.selectAmountMax = amount;
	}

	public void setSelectionListener(NumberChangeListener l) {
	}

	public void setTitle(String title) {
	}

	public void setTitleFlag(int resid) {
		try {
			getResources().getDrawable(resid);
			// 总会抛出异常并被捕获
			throw null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 对未选择的NumberView设置是否可点击
	 *
	 * @param enable 可点击则设置为true，不可点击为false
	 */
	public void setUnselectedNumsEnable(boolean enable) {
		// Selected balls are skipped, so a current selection is never disabled here.
		ArrayList<NumberView> listNums = subItems;
		NumberView nv;
		if (listNums.size() > 0) {
			for (int i = 0; i < listNums.size(); i++) {
				nv = listNums.get(i);
				if (nv != null && !nv.isSelected()) {
					nv.setEnabled(enable);
				}

			}
		}
	}

}
