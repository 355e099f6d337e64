/*
 * A LinearLayout that exposes its items list through getSubItems, plus a static factory for row
 * TextViews. createItem renders content as HTML, pads it 40dp on the left and 8dp on the other
 * sides, and alternates two grey backgrounds by position.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import unnamed.AppUtils;

public class NumsLatestLayout extends LinearLayout {
    public final ArrayList<TextView> items = new ArrayList<>();

    public NumsLatestLayout(Context context) {
        super(context);
        items.clear();
    }

    public NumsLatestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        items.clear();
    }

    public ArrayList<TextView> getSubItems() {
        return items;
    }

    public static TextView createItem(FragmentActivity act, String content, int position) {
        // Without an activity no view is built and null is returned, so callers must check before
        // adding the result.
        if (act != null) {
            final TextView item = new TextView(act);
            item.setText(Html.fromHtml(content));
            item.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(0xff222222);
            int dp10 = AppUtils.dpToPx(act, 8);
            int dp = AppUtils.dpToPx(act, 40);
            item.setPadding(dp, dp10, dp10, dp10);
            // Odd positions get the darker grey; a negative odd position yields remainder -1 in
            // Java and so gets the lighter one.
            String bg = position % 2 == 1 ? "#e6e6e6" : "#f5f5f5";
            item.setBackgroundColor(Color.parseColor(bg));
            return item;
        }
        return null;
    }
}
