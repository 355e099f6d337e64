/*
 * Shows a row of overlapping round portraits with a "more" icon at its right end. setUrls cuts the
 * caller's list to the number of icons the current width can hold, rebuilds the children with the
 * "more" icon first, and passes each non-null URL to portraitLoader. onLayout then places the
 * children from right to left, so that child 0 sits at the right edge. Sizes are held in pixels,
 * and the setters convert dp values.
 */
package com.pelmebex.experimentalprediction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmebex.core.R$drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.SwitchingCallback;

public final class IconFlexLayout extends LinearLayout {
    public static final int NONE = 0;
    public final SwitchingCallback portraitLoader;

    public IconFlexLayout(Context context) {
        this(context, null);
    }

    public IconFlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.portraitLoader = new SwitchingCallback(this, (byte) 5);

        this.border = AppUtils.dpToPx(context, 1f);
        this.space = AppUtils.dpToPx(context, -7f);
        this.diameter = AppUtils.dpToPx(context, 32f);

        this.urls = new ArrayList<>();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // children are placed from right to left; a negative space makes them overlap
        int right = (diameter + space) * getChildCount() + getPaddingLeft() - space;

        // Take three children with diameter 96 and space -21. right starts at 75*3+21 = 246, so
        // the children land at 150..246, 75..171 and 0..96, each overlapping the next by 21 px.
        int first = 0;
        int last = getChildCount() - 1;

        // With no children there is nothing to place, and the method returns.
        if (last < first) {
            return;
        }

        while (true) {
            View childAt = getChildAt(first);
            int fromLeft = right - childAt.getMeasuredWidth();

            childAt.layout(fromLeft, getPaddingTop(), right, childAt.getMeasuredHeight() + getPaddingTop());

            right = right - childAt.getMeasuredWidth() - space;

            if (first == last) {
                break;
            }

            first = first + 1;
        }
    }

    public final void setUrls(List<String> urls) {
        int width = getWidth();
        int paddingLeft = getPaddingLeft() + getPaddingRight();

        // n icons need n*diameter + (n-1)*space pixels, so the largest n is (available + space) /
        // (diameter + space). With 500 px, -21 and 96 that is 479/75 = 6, leaving 5 portraits. The
        // width must already be laid out: at width 0, max_capacity is -1 and every URL gets
        // removed.
        int capacity = width + space - paddingLeft;
        capacity /= (diameter + space);
        // one slot is kept for the "more" icon
        int max_capacity = capacity - 1;

        if (urls.size() > max_capacity) {
            int first = 0;
            int last = urls.size() - 1;

            if (last >= first) {
                while (true) {
                    if (first >= max_capacity) {
                        // After a removal, first and last step back so the same index is checked
                        // again, since it now holds the next element. The passed list itself loses
                        // these entries.
                        urls.remove(first);
                        first = first - 1;
                        last = last - 1;
                    }

                    if (first == last) {
                        break;
                    }

                    first = first + 1;
                }
            }
        }

        // The "more" icon is added first so it becomes child 0, which onLayout places at the far
        // right.
        removeAllViews();

        // The caller's list is reversed in place.
        Collections.reverse(urls);

        ImageView moreView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(diameter, diameter);

        moreView.setLayoutParams(layoutParams);
        moreView.setImageResource(R$drawable.ic_avatar_more);

        addView(moreView);

        for (String s : urls) {
            if (s != null)
                portraitLoader.invoke(s);
        }
    }

    public int border;
    public final int getBorder() {
        return border;
    }

    /**
     * These setters take dp and store pixels. A new border only reaches ring views created
     * afterwards.
     */
    public final void setBorder(int dp) {
        border = AppUtils.dpToPx(getContext(), (float) dp);
    }

    public int diameter;
    public final int getDiameter() {
        return diameter;
    }

    public final void setDiameter(int dp) {
        diameter = AppUtils.dpToPx(getContext(), (float) dp);
    }

    public int space;
    public final int getSpace() {
        return space;
    }

    public final void setSpace(int dp) {
        space = AppUtils.dpToPx(getContext(), (float) dp);
    }

    public final ArrayList urls;

    public final List<String> getUrls() {
        return urls;
    }
}
