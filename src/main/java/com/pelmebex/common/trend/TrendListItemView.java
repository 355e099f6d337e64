/*
 * Lays out an optional icon and title on one line, then a grid of TextView items in three equal
 * columns below them. onMeasure sizes the title beside the icon and each item at its cell width
 * minus one horizontal gap, and adds up the row heights. onLayout then places the children at
 * those measured sizes using the same gaps and column count, so the two methods must stay in step.
 * Every constructor sets the spacing fields from 18 dp.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

import unnamed.AppUtils;

public class TrendListItemView extends ViewGroup {
    // 列数
    public final byte columns = 3;
    /**
     * Pixel spacing. The 18 here lasts only until the constructor calls initSpacing.
     */
    public int verticalGap = 18;
    public int horizontalGap = 18;

    public ImageView icon = null;
    public TextView title = null;
    /**
     * Raw list that onMeasure and onLayout read back as TextView. Null entries are skipped and do
     * not take a grid cell.
     */
    public final ArrayList items = new ArrayList<>();

    public TrendListItemView(Context context) {
        super(context);
        initSpacing();
    }

    public void setIcon(ImageView icon) {
        this.icon = icon;
        addView(this.icon);
    }

    /**
     * A null title is ignored and any earlier title stays in place. A new title is recolored and
     * added as a child.
     */
    public void setTitle(TextView title) {
        if (title == null) {
            return;
        }
        this.title = title;
        this.title.setTextColor(getResources().getColor(R.color.black1));
        addView(this.title);
    }

    /**
     * Converts the 18 dp gaps to pixels with the view's context, so spacing follows screen
     * density.
     */
    public final void initSpacing() {
        verticalGap = AppUtils.dpToPx(getContext(), 18);
        horizontalGap = AppUtils.dpToPx(getContext(), 18);
    }

    public TrendListItemView(Context context, AttributeSet set) {
        super(context, set);
        initSpacing();
    }

    public TrendListItemView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initSpacing();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        if (icon != null) {
            // 右、下边界取测量宽高，与 title 的底边对齐
            icon.layout(left, top, left + icon.getMeasuredWidth(), top + icon.getMeasuredHeight());
            left += icon.getMeasuredWidth();
        }
        if (title != null) {
            title.layout(left, top, left + title.getMeasuredWidth(), top + title.getMeasuredHeight());
            top += title.getMeasuredHeight();
        }
        // The grid starts one vertical gap below the title row, matching the gap onMeasure adds
        // after the title height.
        top += verticalGap;
        left = getPaddingLeft();
        // The content width is split into three integer cells, each inset by half a gap on both
        // sides. For example, 360 px gives 120 px cells, and with 18 px gaps the first item spans
        // 9 to 111.
        int itemWidth = r - l - getPaddingLeft() - getPaddingRight();
        itemWidth /= columns;
        int i = 0, rowHeight = 0;
        for (Object obj : items) {
            TextView item = (TextView) obj;
            if (item != null) {
                item.layout(left + horizontalGap / 2, top, left + itemWidth - horizontalGap / 2, top + item.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
                ++i;
                // The row advances after every third non-null item, using the height of the tallest
                // item in the row.
                if (i % columns == 0) {
                    top += verticalGap + rowHeight;
                    rowHeight = 0;
                    left = getPaddingLeft();
                } else {
                    left += itemWidth;
                }
            }
        }
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        int width;
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (icon != null) {
            icon.measure(spec, spec);
        }
        width = MeasureSpec.getSize(wSpec) - getPaddingLeft() - getPaddingRight();
        int mode = MeasureSpec.getMode(wSpec);
        int height = 0;
        // With an UNSPECIFIED width nothing else is measured. The height is then only the padding,
        // plus one vertical gap when there are items.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            int iconWidth = 0, iconHeight = 0;
            if (title != null) {
                // 测量 title
                if (icon != null) {
                    iconWidth = icon.getMeasuredWidth();
                    iconHeight = icon.getMeasuredHeight();
                }
                // The title takes the width left after the icon. When there is an icon, the
                // title's height is forced to the icon's, so a 48 px icon gives a 48 px title row.
                // With no title, the icon adds no height.
                spec = MeasureSpec.makeMeasureSpec(width - iconWidth, MeasureSpec.EXACTLY);
                int specY = MeasureSpec.makeMeasureSpec(iconHeight, icon != null ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
                title.measure(spec, specY);
                iconHeight = title.getMeasuredHeight();
            }
            height = iconHeight + verticalGap;
            // This is the total gap space between columns. Each item is measured at its cell width
            // less half a gap on each side, so a 360px width with 18px gaps gives 120 - 18 = 102px.
            int p = horizontalGap * (columns - 1);
            int j = 0, rowHeight = 0;
            spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (Object obj : items) {
                TextView item = (TextView) obj;
                if (item != null) {
                    int itemSpec = MeasureSpec.makeMeasureSpec(width / columns - horizontalGap / 2 * 2, MeasureSpec.EXACTLY);
                    item.measure(itemSpec, spec);
                    // Height is added once per row, taken from the tallest item of that row.
                    if (j % columns == 0) {
                        height += item.getMeasuredHeight() + verticalGap;
                        rowHeight = item.getMeasuredHeight();
                    } else if (item.getMeasuredHeight() > rowHeight) {
                        height += item.getMeasuredHeight() - rowHeight;
                        rowHeight = item.getMeasuredHeight();
                    }
                    ++j;
                }
            }
        }
        // Adds one more gap below the last row whenever the list is non-empty, even if every entry
        // is null.
        if (items.size() > 0) {
            height += verticalGap;
        }
        // wSpec is reused to hold the top padding. The final size is the content width plus side
        // padding, and the summed heights plus top and bottom padding.
        wSpec = getPaddingTop();
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), wSpec + getPaddingBottom() + height);
    }
}
