/*
 * Lays out selectable number balls (NumberView) in a grid with a fixed number of columns, with an
 * optional description under each ball and an optional inflated title bar above them. Balls are
 * added through addSubItems, which stores each ball's list position in extraState so that onClick
 * can map a tap back to setItemSelected. setItemSelected is the central selection path: it
 * enforces selectAmountMax by disabling unselected balls, keeps excludedIndexes disabled while
 * below the limit, and reports each change to selectionListener. onMeasure and onLayout walk the
 * children in the same row order, so both depend on columnCount and itemSpacing. subItems,
 * subItemsDes and excludedIndexes are matched by position, and removeAllViews resets them
 * together.
 */
package com.pelmebex.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils;
import unnamed.DensityUtil;
import unnamed.NumberChangeListener;
import unnamed.ResourceUtils;
import unnamed.TypedComparator;
import unnamed.ListUtils2;

/**
 * 选球视图，可配置的球号码视图
 */
public class NumsView extends ViewGroup implements View.OnClickListener, SelectableGrid {

    public TextView subtitleView;
    public TextView titleView;
    /**
     * Balls in insertion order; a ball's position here equals its extraState and is the index used
     * by setItemSelected, excludedIndexes and getSelectIndexs.
     */
    public ArrayList<NumberView> subItems = new ArrayList<NumberView>();
    /**
     * Descriptions are paired with balls by position: the i-th entry is measured and placed under
     * the i-th ball, and entries beyond the ball count are never laid out.
     */
    public ArrayList<TextView> subItemsDes = new ArrayList<TextView>();
    /**
     * Positions in subItems that stay disabled while the selection is below selectAmountMax and
     * that randomSelect never picks; each must be a valid position, since setItemSelected looks it
     * up with subItems.get.
     */
    public ArrayList<Integer> excludedIndexes = new ArrayList<Integer>();
    /**
     * Used as a modulus in onMeasure and onLayout, so it must be above zero; updateSpacing also
     * divides by columnCount - 1.
     */
    public int columnCount = 6;
    /**
     * Gap in pixels between columns and after each row; init replaces this default with
     * AppUtils.dpToPx(context, 5f).
     */
    public int itemSpacing = 5;
    /**
     * A ball's side length is its text size times this factor, e.g. 30px text with 2f gives 60x60
     * squares.
     */
    public float textSizeScale = 2f;

    public boolean needShowDes = false;//需要显示下面的那些串
    /**
     * When true, setItemSelected acts as single choice: it clears every ball first and skips the
     * limit checks, the exclusions and the listener.
     */
    public boolean changeSelectedBallMode = false;
    /**
     * Maximum ball amount can be selected, default 999999999
     */
    public int selectAmountMax = 999999999;

    /**
     * Called by setItemSelected after each change outside single-choice mode, including each pick
     * made by randomSelect.
     */
    public NumberChangeListener selectionListener;

    /**
     * Null until setupTitleLayout runs; onMeasure and onLayout reserve room for it only when it is
     * set.
     */
    public RelativeLayout titleLayout;

    public NumsView(Context context) {
        super(context);
        init(context);
    }

    public NumsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * init runs first, so the itemSpacing passed here replaces the dp-based default; the padding
     * is applied equally on all four sides.
     */
    public NumsView(FragmentActivity activity, int columnCount, int itemSpacing, int padding) {
        super(activity);
        init(activity);
        this.columnCount = columnCount;
        this.itemSpacing = itemSpacing;
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Builds a centered 14sp description with gray2 text; addDescriptionViews later overrides its
     * color with gray4.
     */
    public static TextView createDescriptionView(FragmentActivity activity, String description) {
        TextView tv = new TextView(activity);
        tv.setText(description);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(activity.getResources().getColor(R.color.gray2));
        tv.setTextSize(14f);
        return tv;
    }

    /**
     * Null arguments are skipped without leaving a slot, so later descriptions shift onto earlier
     * balls.
     */
    public final void addDescriptionViews(TextView... textViews) {
        for (TextView childView : textViews) {
            if (childView != null) {
                childView.setTextColor(getResources().getColor(R.color.gray4));
                subItemsDes.add(childView);
                addView(childView);
            }
        }
        requestLayout();
    }

    /**
     * Each ball's extraState is set to its position before it is appended, which lets onClick find
     * its index; nulls are skipped so positions stay contiguous.
     */
    public final void addSubItems(NumberView... numberViews) {
        ArrayList<NumberView> subItems = this.subItems;
        for (NumberView childView : numberViews) {
            if (childView != null) {
                childView.extraState = subItems.size();
                subItems.add(childView);
                addView(childView);
                childView.setOnClickListener(this);
            }
        }
        requestLayout();
    }

    /**
     * 重置全部选球视图为可用
     */
    public final void enableAll() {
        ArrayList<NumberView> subItems = this.subItems;
        for (NumberView numberView : subItems) {
            if (numberView != null) {
                numberView.setEnabled(true);
            }
        }
    }


    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public final NumberView getSubItem(int index) {
        ArrayList<NumberView> subItems = this.subItems;
        if (0 <= index && index < subItems.size()) {
            return subItems.get(index);
        }
        return null;
    }

    /**
     * Only sets itemSpacing; the constructors and createCompactView may overwrite fields after it
     * returns.
     */
    public final void init(Context context) {
        itemSpacing = AppUtils.dpToPx(context, 5f);
        int pandding = AppUtils.dpToPx(context, 16f);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the joined ball texts from getSubItemsString; a view whose texts join to an
        // empty string equals no view, and hashCode hashes the same string.
        if (o instanceof NumsView) {
            return !TextUtils.isEmpty(getSubItemsString()) && getSubItemsString().equals((((NumsView) o).getSubItemsString()));
        }
        return false;
    }

    public final void addNumberRange(int beginValue, int toValue, int textSize, boolean isRed, boolean isFormatNumbers) {
        // Both ends are inclusive, so 1 to 33 adds 33 balls; if beginValue exceeds toValue nothing
        // is added. Each ball goes through addSubItems separately, so each gets the next position.
        for (int d = beginValue; d <= toValue; d++) {
            if (isRed)
                addSubItems(NumberView.createRedBall(getContext(), (true == isFormatNumbers) ? DensityUtil.formatNumber(d) : (d + ""), false, 1.12f, textSize));
            else
                addSubItems(NumberView.createBlueBall(getContext(), (true == isFormatNumbers) ? DensityUtil.formatNumber(d) : (d + ""), false, 1.12f, textSize));
        }
    }

    public final void addNumberRangeSimple(int beginValue, int toValue, boolean isRed) {
        // Uses the number_text_size integer resource and always formats through
        // DensityUtil.formatNumber.
        addNumberRange(beginValue, toValue, getContext().getResources().getInteger(R.integer.number_text_size), isRed, true);
    }


    /**
     * 获取已选且可用的号码数组
     */
    public ArrayList<Integer> getEnableSelectNums() {
        // Only balls that are both selected and enabled count. Texts are parsed with
        // Integer.valueOf, so non-numeric text such as a zodiac label makes it throw
        // NumberFormatException; a text like "07" yields 7.
        ArrayList<NumberView> subItems = this.subItems;
        int length = subItems.size();
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < length; i++) {
            NumberView nv = subItems.get(i);
            if (nv != null && nv.isSelected() && nv.isEnabled()) {
                list.add(Integer.valueOf(nv.getText().toString()));
            }
        }
        return list;
    }

    public int getSelectAmountMax() {
        return selectAmountMax;
    }

    /**
     * Counts balls that are selected and enabled; this is the count compared against
     * selectAmountMax in setItemSelected and setItemEnabled. It has no null check, and addSubItems
     * never adds null.
     */
    public int getSelectCount() {
        int count = 0;
        ArrayList<NumberView> subItems = this.subItems;
        for (NumberView nv : subItems) {
            if (nv.isSelected() && nv.isEnabled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获得当前选球的序号
     */
    public ArrayList<Integer> getSelectIndexs() {
        // Unlike getSelectCount, ignores the enabled state, so a selected but disabled ball is
        // still reported.
        ArrayList<NumberView> subItems = this.subItems;
        int length = subItems.size();
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < length; i++) {
            NumberView nv = subItems.get(i);
            if (nv != null && nv.isSelected()) {
                list.add(Integer.valueOf(i));
            }
        }
        return list;
    }

    /**
     * 获取选取的号码数组
     */
    public ArrayList<Integer> getSelectNums() {
        // Same parsing rule as getEnableSelectNums, but also includes selected balls that are
        // disabled.
        ArrayList<NumberView> subItems = this.subItems;
        int length = subItems.size();
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < length; i++) {
            NumberView nv = subItems.get(i);
            if (nv != null && nv.isSelected()) {
                list.add(Integer.valueOf(nv.getText().toString()));
            }
        }
        return list;
    }

    public ArrayList<NumberView> getSubItems() {
        return subItems;
    }

    public ArrayList<TextView> getSubItemsDes() {
        return subItemsDes;
    }

    public String getSubItemsString() {
        ArrayList<NumberView> subItems = this.subItems;
        // Guards against the public field having been set to null.
        if (subItems == null) {
            return "";
        }

        StringBuilder textBuilder = new StringBuilder();
        int length = subItems.size();
        // Texts are joined with no separator.
        for (int i = 0; i < length; i++) {
            NumberView item = subItems.get(i);
            textBuilder.append(item.getText());
        }
        return textBuilder.toString();
    }

    public final void addNumberRangeFlagged(int beginValue, int toValue, boolean isRed, boolean isFormatNumbers) {
        addNumberRange(beginValue, toValue, getContext().getResources().getInteger(R.integer.number_text_size), isRed, isFormatNumbers);
    }

    @Override
    public final int hashCode() {
        return getSubItemsString().hashCode();
    }

    public final void addZodiacItems() {
        String[] zodiacs = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        int d = 0;
        for (; d <= 11; d++) {
            // Each of the twelve labels becomes a blue ball with text size 18, appended through
            // addSubItems like the number balls.
            addSubItems(NumberView.createBlueBall(getContext(), ListUtils2.concat("", zodiacs[d]), false, 1.12f, 18));
        }
    }

    /**
     * Does nothing when selectCount exceeds the ball count. Otherwise it clears the selection but
     * keeps the exclusions, then picks distinct non-excluded positions at random and selects them
     * in sorted order.
     */
    public final void randomSelect(int selectCount) {
        ArrayList<NumberView> subItems = this.subItems;
        int subItemLength = subItems.size();
        if (selectCount <= subItemLength) {
            // resetSelection(false) re-enables every ball, including excluded ones;
            // setItemSelected disables the unselected excluded ones again later.
            resetSelection(false);
            subItemLength = subItems.size();
            int temp;
            ArrayList<Integer> indexes = new ArrayList<Integer>();

            int available = 0;
            for (int k = 0; k < subItemLength; k++) {
                if (!excludedIndexes.contains(k)) {
                    available++;
                }
            }
            // Clamping to the non-excluded count and to the limit lets the retry loop below
            // finish. Example: 10 balls, 2 excluded, selectCount 9, selectAmountMax 5 gives min(9,
            // min(5, 8)) = 5.
            selectCount = Math.min(selectCount, Math.min(selectAmountMax, available));
            for (int i = 0; i < selectCount; i++) {
                boolean addAble = false;
                // Draws until a position is neither excluded nor already picked; Math.random() is
                // in [0, 1), so truncating count times it gives 0 to count - 1, and the modulus
                // leaves that unchanged.
                while (!addAble) {
                    // ---------自己写的随机抽取数字---------------
                    Double db = (subItemLength * Math.random()) % subItemLength;
                    temp = db.intValue();

                    addAble = !excludedIndexes.contains(temp);
                    int indexLength = indexes.size();
                    for (int n = 0; n < indexLength; n++) {
                        // The Integer from the list is unboxed against the int, so this compares
                        // values.
                        if (indexes.get(n) == temp) {
                            addAble = false;
                            break;
                        }

                    }
                    if (addAble) {
                        indexes.add(Integer.valueOf(temp));
                    }
                }
            }
            // Sorted with TypedComparator before selecting, so the listener receives the picks in
            // that order.
            Collections.sort(indexes, new TypedComparator((byte) 13));
            // Each pick goes through setItemSelected, so the limit and exclusions apply and the
            // listener fires once per pick; in single-choice mode each call clears the previous
            // one, leaving only the last ball selected.
            for (int srcPosition = 0; srcPosition < indexes.size(); srcPosition++) {
                setItemSelected(indexes.get(srcPosition), true);
            }
        }
    }

    /**
     * Enables all balls and clears the selection without notifying the listener; exclusions are
     * dropped only when the flag is true.
     */
    public final void resetSelection(boolean excludeLimitedItems) {
        enableAll();
        clearSelection();
        if (excludeLimitedItems) {
            excludedIndexes.clear();
        }
    }

    /**
     * Re-enables every ball; with unSelected true it also deselects them. Exclusions and the
     * listener are left untouched.
     */
    public final void resetEnabled(boolean unSelected) {
        ArrayList<NumberView> subItems = this.subItems;
        for (NumberView numberView : subItems) {
            if (numberView != null) {
                numberView.setEnabled(true);
            }
        }
        if (unSelected) {
            for (NumberView numberView : subItems) {
                numberView.setSelected(false);
            }
        }
    }

    /**
     * Ignored when the index is out of range or when the selection has already reached
     * selectAmountMax.
     */
    public final void setItemEnabled(int index, boolean enabled) {
        if (0 <= index && index < subItems.size()
                && (getSelectCount() < selectAmountMax)) {
            ((NumberView) getSubItems().get(index)).setEnabled(enabled);
        }

    }

    @Override
    public void onClick(View v) {
        // extraState holds the position set by addSubItems, so a tap toggles the ball at that
        // index.
        if (v instanceof NumberView) {
            boolean currentState = v.isSelected();
            setItemSelected(((NumberView) v).extraState, !currentState);
        }
    }

    /**
     * Places the title, then the balls row by row in subItems order, starting a new row after
     * every columnCount balls; the position arguments are unused because children are placed
     * relative to this view.
     */
    @Override
    public final void onLayout(boolean changed, int lefTv, int topTv, int reightTv, int bottomTv) {
        ArrayList<TextView> subItemsDes = this.subItemsDes;
        ArrayList<NumberView> subItems = this.subItems;
        // initialPosX holds the top padding and initialPosY the left padding, and they are
        // assigned to top and left accordingly.
        int initialPosX = getPaddingTop();
        int initialPosY = getPaddingLeft();

        int left, top;
        left = initialPosY;
        top = initialPosX;


        if (titleLayout != null) {
            // The title spans from the left padding to the measured width minus the right padding;
            // its band includes its own bottom padding and starts below its top padding.
            int vh = titleLayout.getMeasuredHeight() + titleLayout.getPaddingBottom();
            titleLayout.layout(left, titleLayout.getPaddingTop() + top, getMeasuredWidth() - getPaddingRight(), top + vh);
            top += vh;
        }
        // maxHeight is the tallest ball seen so far across all rows, not just the current one, and
        // each ball is centered vertically within it.
        int maxHeight = -1;
        int length = subItems.size();
        for (int i = 0; i < length; i++) {
            int nw = 0;
            int nh = 0;
            NumberView nv = subItems.get(i);
            if (nv != null) {
                nw = nv.getMeasuredWidth();
                nh = nv.getMeasuredHeight();
                int r = left + nw;
                if (nh > maxHeight) {
                    maxHeight = nh;
                }
                nv.layout(left, ((maxHeight - nh) / 2) + top, r,
                        top + maxHeight);
            }

            int dh = 0;
            int base = i + 1;
            // A description sits directly under its ball with the ball's width; hidden ones are
            // laid out at zero size so they take no space.
            if (subItemsDes.size() > i) {
                TextView childView = subItemsDes.get(i);
                if (childView != null) {

                    if (needShowDes) {
                        dh = childView.getMeasuredHeight();
                        childView.layout(left, top + nh, left + nw, top + nh
                                + dh);
                    } else {
                        childView.layout(0, 0, 0, 0);
                    }
                }
            }
            // Wraps after a row's columnCount-th ball: with 6 columns, i = 5 gives base 6 and 6 %
            // 6 = 0. The row advance uses the description height of that last ball, and left
            // returns to the left padding.
            int itemOfLineIndex = base % columnCount;
            if (itemOfLineIndex == 0) {
                left = getPaddingLeft();
                top += dh + maxHeight + itemSpacing;
            } else {
                left += nw + itemSpacing;
            }
        }
    }

    /**
     * Ignores the parent's measure specs: the width is columnCount cells of the widest ball plus
     * spacing and padding, and the height adds one band per row plus the title.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sw = -1, shAll = 0, titleHeight = 0;
        ArrayList<TextView> subItemsDes = this.subItemsDes;
        ArrayList<NumberView> subItems = this.subItems;
        int length = subItems.size();
        for (int i = 0; i < length; i++) {
            NumberView big = subItems.get(i);
            int width = 0;
            if (big != null) {
                // Each ball is forced to a square of its text size times textSizeScale.
                width = (int) (big.getTextSize() * textSizeScale);
                int height = width;
                big.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                if (width > sw)
                    sw = width;
            }
            int sh = 0;
            if (subItemsDes.size() > i) {
                TextView des = subItemsDes.get(i);
                if (des != null) {
                    if (needShowDes) {
                        // A visible description gets the ball's width and 1.5 times its own text
                        // size as height; a hidden one is measured 0 by 0.
                        int height = (int) (des.getTextSize() * 1.5f);
                        des.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                        sh = height;
                    } else {

                        des.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                    }
                }
            }
            int base = i;
            // A row's height is added once, at the row's first item: 13 balls in 6 columns add
            // bands at i = 0, 6 and 12, each being that item's description height plus the widest
            // ball plus itemSpacing.
            int remainder = base % columnCount;
            if (remainder == 0)
                shAll += sh + sw + itemSpacing;
        }
        if (titleLayout != null) {
            int pt = titleLayout.getPaddingTop();
            int pb = titleLayout.getPaddingBottom();
            shAll += pt + pb;
        }
        // Example: 6 columns, 60px balls, 10px spacing and 16px side padding give 6*60 + 32 + 6*10
        // = 452.
        int widthInner = columnCount * sw + getPaddingLeft() + getPaddingRight() + itemSpacing * columnCount;
        if (titleLayout != null) {
            // The title is measured at a fixed dimens_64_dp height across the full computed width,
            // and that height joins its paddings in the total.
            int newheight = (int) ResourceUtils.getDimension(R.dimen.dimens_64_dp);
            titleLayout.measure(MeasureSpec.makeMeasureSpec(widthInner, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newheight, MeasureSpec.EXACTLY));
            titleHeight = newheight;
        }
        shAll += titleHeight;
        int shAllTemp = shAll + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(widthInner, shAllTemp);
    }

    /**
     * 设置指定序号的选球状态
     *
     * @param index    选球序号
     * @param selected 是否选中
     */
    public final void setItemSelected(int index, boolean selected) {
        int subItemSize = subItems.size();
        // Out-of-range indexes are ignored.
        if (0 <= index && index < subItemSize) {
            if (changeSelectedBallMode) {
                clearSelection();
                NumberView nv = (NumberView) (getSubItems().get(index));
                nv.setSelected(selected);
                if (selected)
                    nv.setEnabled(true);
            } else {
                NumberView nv = (NumberView) (getSubItems().get(index));
                nv.setSelected(selected);
                if (selected) {
                    nv.setEnabled(true);
                }
                // At the limit, every unselected ball is disabled; below it, all unselected balls
                // are re-enabled and then the unselected excluded ones are disabled again.
                // Example: with limit 2, selecting a second ball disables the rest, and
                // deselecting one re-enables them except the excluded ones.
                if (getSelectCount() >= selectAmountMax) {
                    setUnselectedNumsEnable(false);
                } else {
                    setUnselectedNumsEnable(true);
                    for (int d = 0; d < excludedIndexes.size(); d++) {
                        NumberView numberViewTemp = subItems.get(excludedIndexes
                                .get(d));
                        if (numberViewTemp != null
                                && !numberViewTemp.isSelected()) {
                            numberViewTemp.setEnabled(false);
                        }
                    }
                }
                // Fires after the enabled states are updated, with the changed ball and its index.
                if (selectionListener != null)
                    selectionListener.onNumberChanged(nv, index);
            }

        }
    }

    /**
     * Spreads columnCount balls across the screen: (screen width - itemWidth * columnCount) /
     * (columnCount - 1) minus 6dp, but at least 4dp; e.g. 1080px, 80px balls and 6 columns give
     * 120 before the subtraction. The context must be an Activity for the cast, columnCount must
     * exceed 1, and no layout is requested, so the spacing applies on the next measure.
     */
    public final void updateSpacing() {
        int sw = AppUtils.getScreenWidth((Activity) getContext());
        int itemWidth = 0;
        final ArrayList<NumberView> subItems = this.subItems;
        if (subItems.size() > 0 && subItems.get(0) != null) {
            // Only the first ball's text size is used, so the spacing fits balls sized like the
            // first one.
            itemWidth = (int) (subItems.get(0).getTextSize() * textSizeScale);
            itemSpacing = (sw - itemWidth * columnCount)
                    / (columnCount - 1)
                    - AppUtils.dpToPx(getContext(), 6f);

            int defaultMinSpace = AppUtils.dpToPx(getContext(), 4f);
            itemSpacing = Math.max(itemSpacing, defaultMinSpace);
        }
    }

    /**
     * @param title          标题，为空则不显示
     * @param subTitle       副标题，为空则不显示
     * @param sharkID        图标ID，若<=0 则不显示
     * @param shark          图标点击事件，可为空
     * @param selectNumClick 选号按钮点击事件，为空则不显示选号按钮
     * @param selectNum      选号数量，1-10 时显示对应文字
     */
    public final void setupTitleLayout(String title, String subTitle, int sharkID,
                                 View.OnClickListener shark, View.OnClickListener selectNumClick, int selectNum) {
        // The layout is inflated without a parent, so its params are set here.
        titleLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.selection_title_layout, null);
        titleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = (TextView) titleLayout.findViewById(R.id.item_title);
        subtitleView = (TextView) titleLayout.findViewById(R.id.item_subtitle);
        addView(titleLayout);
        // setTitle and setDes ignore empty strings, so those views then keep the visibility set in
        // the layout.
        setTitle(title);
        setDes(subTitle);
        // sharkID only decides whether the shark view is shown; the click listener is attached
        // only when one is given.
        if (sharkID > 0) {
            titleLayout.findViewById(R.id.shark).setVisibility(View.VISIBLE);
            if (shark != null)
                titleLayout.findViewById(R.id.shark).setOnClickListener(shark);
        } else {
            titleLayout.findViewById(R.id.shark).setVisibility(View.GONE);
        }

        if (selectNumClick != null) {
            TextView selectNumtv = (TextView) titleLayout.findViewById(R.id.selectNum);
            // Values outside 1 to 10 leave the layout's text unchanged, but the button is still
            // shown with its listener.
            if (selectNum == 1) {
                selectNumtv.setText(" 选一 ");
            } else if (selectNum == 2) {
                selectNumtv.setText(" 选二 ");
            } else if (selectNum == 3) {
                selectNumtv.setText(" 选三 ");
            } else if (selectNum == 4) {
                selectNumtv.setText(" 选四 ");
            } else if (selectNum == 5) {
                selectNumtv.setText(" 选五 ");
            } else if (selectNum == 6) {
                selectNumtv.setText(" 选六 ");
            } else if (selectNum == 7) {
                selectNumtv.setText(" 选七 ");
            } else if (selectNum == 8) {
                selectNumtv.setText(" 选八 ");
            } else if (selectNum == 9) {
                selectNumtv.setText(" 选九 ");
            } else if (selectNum == 10) {
                selectNumtv.setText(" 选十 ");
            }
            selectNumtv.setOnClickListener(selectNumClick);
            titleLayout.findViewById(R.id.selectNum).setVisibility(View.VISIBLE);
        } else {
            titleLayout.findViewById(R.id.selectNum).setVisibility(View.GONE);
        }

        // Requests layout so onMeasure includes the title height.
        requestLayout();
    }

    @Override
    public final void removeAllViews() {
        // The lists, exclusions and title are dropped too, so balls added afterwards get positions
        // starting from 0 again.
        super.removeAllViews();
        subItems.clear();
        subItemsDes.clear();
        excludedIndexes.clear();
        titleLayout = null;
    }

    /**
     * Does not touch enabled states or notify the listener, so balls disabled by the limit stay
     * disabled; resetSelection pairs it with enableAll.
     */
    public final void clearSelection() {
        ArrayList<NumberView> subItems = this.subItems;
        for (NumberView nv : subItems) {
            nv.setSelected(false);
        }
    }

    /**
     * 设置全部号码视图是否可点击
     *
     * @param isClickable
     */
    public void setAllNumbersClickable(boolean isClickable) {
        ArrayList<NumberView> subItems = this.subItems;
        // setOnClickListener in addSubItems makes balls clickable; passing false stops taps from
        // reaching onClick.
        for (NumberView numberView : subItems) {
            if (numberView != null) {
                numberView.setClickable(isClickable);
            }
        }
    }

    public void setDes(String des) {
        // Empty or null text is ignored rather than hiding the subtitle; before setupTitleLayout
        // the call does nothing.
        if (subtitleView != null && !TextUtils.isEmpty(des)) {
            subtitleView.setText(des);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    public void setDesFlag(int resId) {
        // Puts the drawable at the right of the subtitle; a missing resource or a subtitle not yet
        // created ends in the catch, which only prints the stack trace.
        try {
            Drawable drawable = getResources().getDrawable(
                    resId);
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the value is true if you want to show the descriptions under the
     * numbers, otherwise not.
     * 设置是否显示下面的串，为true的话显示，否则不显示
     *
     * @param needShowDes
     */
    public void setNeedShowDes(boolean needShowDes) {
        this.needShowDes = needShowDes;
        // Remeasuring is needed because description heights switch between zero and their
        // text-based size.
        requestLayout();
    }

    public void setSelectAmountMax(int mLimit) {
        // Existing enabled states are not recomputed; the new limit applies from the next
        // setItemSelected.
        this.selectAmountMax = mLimit;
    }

    public void setSelectionListener(NumberChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
            // Empty titles are ignored; a non-empty one is shown in black.
            titleView.setTextColor(getResources().getColor(R.color.black));
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleFlag(int resId) {
        // Same handling as setDesFlag, with the drawable on the left of the title.
        try {
            Drawable drawable = getResources().getDrawable(
                    resId);
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selected balls are left enabled, so they can still be deselected at the limit.
     */
    public void setUnselectedNumsEnable(boolean enabled) {
        int itemSize = subItems.size();
        if (itemSize > 0) {
            for (int i = 0; i < itemSize; i++) {
                NumberView nv = subItems.get(i);
                if (nv != null && !nv.isSelected()) {
                    nv.setEnabled(enabled);
                }
            }
        }
    }

    public void setmChangeSelectedBallMode(boolean mChangeSelectedBallMode) {
        this.changeSelectedBallMode = mChangeSelectedBallMode;
    }

    /**
     * 快速创建
     * @param context
     * @return
     */
    public static NumsView createCompactView(Context context) {
        // Fields are set after construction, so they replace what init set: 7 columns, 4dp spacing
        // and balls 2.5 times their text size.
        int itemSpace = AppUtils.dpToPx(context, 4f);
        NumsView newOne = new NumsView(context);
        newOne.columnCount = 7;
        newOne.itemSpacing = itemSpace;
        newOne.textSizeScale = 2.5f;
        newOne.setPadding(0, 0, 0, 0);
        return newOne;
    }

}
