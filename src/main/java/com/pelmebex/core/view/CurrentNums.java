/*
 * Renders predicted numbers as rows of text cells inside FlowLayouts. showPredictNums clears the
 * view and then takes one of two paths. If allNums contains "*", it splits on it into one labelled
 * row per digit position. Otherwise it shows a single row from a comma list. addNumberViews
 * inflates one cell per number and styles it as highlighted when it exactly equals one of the
 * given specials.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.AppUtils;

public class CurrentNums extends LinearLayout {

    /**
     * Digit-position labels from the ones place upward, with index 0 as the ones place, so at most
     * eight "*"-separated groups can be shown.
     */
    public final String[] digitUnits = {"个位", "十位", "百位", "千位", "万位", "十万位", "百万位", "千万位"};

    public CurrentNums(Context context) {
        this(context, null);
    }

    public CurrentNums(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Matching is exact string equality, so "07" does not match "7". A match gets 17sp text, blue
     * or red depending on isBlue.
     */
    public static void addNumberViews(Context context, String[] datas, FlowLayout flowLayout, String[] specials, boolean isBlue) {
        for (int j = 0; j < datas.length; j++) {
            // Inflated without attaching so that the FlowLayout's layout params apply, and added
            // to it at the end of the loop.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_current_num_text, flowLayout, false);
            String item = datas[j];
            textView.setText(item);
            boolean isSpecial = false;
            if (specials != null) {
                for (int i = 0; i < specials.length; i++) {
                    if (item != null && item.equals(specials[i])) {
                        textView.setTextSize(17);
                        if (isBlue) {
                            textView.setTextColor(Color.rgb(74, 144, 226));
                        } else {
                            textView.setTextColor(Color.rgb(217, 29, 54));
                        }
                        isSpecial = true;
                        break;
                    }
                }
            }

            if (!isSpecial) {
                textView.setTextSize(13);
                textView.setTextColor(Color.rgb(34, 34, 34));
            }
            flowLayout.addView(textView);
        }
    }

    public final void showPredictNums(final Context context, final String allNums, final String enableNums, String predictGroupNums, String predictType) {
        // Any type text containing "蓝" switches highlights to blue. predictType must be non-null.
        boolean isBlue = predictType.contains("蓝");
        removeAllViews();
        if (allNums.contains("*")) {
            String[] lowArr = allNums.split("\\*");
            // Too many groups returns after removeAllViews, so the view is left empty.
            if (lowArr.length > digitUnits.length) {
                return;
            }
            for (int i = 0; i < lowArr.length; i++) {
                String[] numsArr = lowArr[i].split(",");
                final FlowLayout flowLayout = (FlowLayout) LayoutInflater.from(context).inflate(R.layout.item_predict_num_layout, this, false);
                addView(flowLayout);
                flowLayout.setHorizontalSpacing(AppUtils.dpToPx(context, 1));
                flowLayout.setVerticalSpacing(AppUtils.dpToPx(context, 10));
                flowLayout.setCenter(false);
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num_content, flowLayout, false);
                // Labels run from the highest place down: "1,2*3,4*5" has three groups, labelled
                // 百位, 十位 and 个位.
                textView.setText(digitUnits[lowArr.length - 1 - i]);
                flowLayout.addView(textView);
                // The i-th comma entry of predictGroupNums is the one highlighted number for group
                // i. It needs at least as many entries as there are groups, or split(",")[i]
                // throws ArrayIndexOutOfBoundsException.
                String hightStr = predictGroupNums.split(",")[i];
                String[] hightSpecial = new String[]{hightStr};
                addNumberViews(context, numsArr, flowLayout, hightSpecial, isBlue);
            }

        } else {
            final FlowLayout flowLayout = (FlowLayout) LayoutInflater.from(context).inflate(R.layout.item_predict_num_layout, this, false);
            addView(flowLayout);
            flowLayout.setHorizontalSpacing(AppUtils.dpToPx(context, 1));
            flowLayout.setVerticalSpacing(AppUtils.dpToPx(context, 10));
            flowLayout.setCenter(false);
            String[] numsArr = allNums.split(",");
            // Without "*", every number listed in enableNums is highlighted in the single row.
            String[] high = enableNums.split(",");
            addNumberViews(context, numsArr, flowLayout, high, isBlue);
        }
    }

}
