/*
 * Fills this layout with number chips built from delimited strings. buildLayout clears the view,
 * splits the input into groups on '*', and for each group adds a FlowLayout from createGroupLayout
 * holding a place-value label and one chip per comma-separated number. populateNumbers gives a
 * matching number a circle background with white text, and styleDefaultNum styles every other
 * chip, each in a blue or a red variant.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$layout;

import unnamed.AppUtils;

/**
 * 预测用的数字排列
 */
public class PredictionNums extends LinearLayout {

    /**
     * Place labels ordered from units upward; buildLayout reads them backwards, so the first group
     * gets the highest place.
     */
    public final String[] placeValueNames = {"个位", "十位", "百位", "千位", "万位",
            "十万位", "百万位", "千万位"};


    public PredictionNums(Context context) {
        this(context, null);
    }

    public PredictionNums(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param nums_content 数字;多个数组用*分割;每个数组里的数字用,分割
     * @param numColor     不分组时指定颜色的数字;用逗号分割
     * @param act_content  分组时每组指定颜色的数字;用逗号分割
     * @param act_content1 含"蓝"时使用蓝色样式
     * @param center       是否水平居中
     */
    public final void buildLayout(Context context, String nums_content, String numColor, String act_content, String act_content1, boolean center) {
        // act_content1 must not be null, since contains is called on it directly; the same holds
        // for the strings each path splits.
        boolean isBlue = act_content1.contains("蓝");
        removeAllViews();
        // Grouped input, for example '1,2*3*4,5', gives three groups labelled with
        // placeValueNames[2], [1] and [0].
        if (nums_content.contains("*")) {
            String[] nums_group = nums_content.split("\\*");
            // More than eight groups leave the view empty, because removeAllViews has already run.
            if (nums_group.length <= placeValueNames.length) {
                // Group i highlights only temp[i], and groups beyond temp's length get an empty
                // entry, which means no highlight. Example: '7,3' with three groups gives
                // {'7','3',''}.
                String[] temp = act_content.split(",");
                String[] colorGroup = new String[nums_group.length];
                for (int i = 0; i < nums_group.length; i++) {
                    if (i < temp.length) {
                        colorGroup[i] = temp[i];
                    } else {
                        colorGroup[i] = "";
                    }
                }
                for (int i = 0; i < nums_group.length; i++) {
                    String[] nums_contentGroup = nums_group[i].split(",");
                    FlowLayout layout_nums = createGroupLayout(context, center);
                    addView(layout_nums);
                    TextView tv_placeValueName = (TextView) LayoutInflater.from(context).inflate(R$layout.item_predict_num_content, layout_nums, false);
                    // The index is length-1-i: with three groups the first group gets index 2 and
                    // the last gets index 0.
                    tv_placeValueName.setText(placeValueNames[nums_group.length - 1 - i]);
                    layout_nums.addView(tv_placeValueName);
                    String[] arr_colorNums = TextUtils.isEmpty(colorGroup[i]) ? null : new String[]{colorGroup[i]};
                    populateNumbers(context, nums_contentGroup, layout_nums, arr_colorNums, isBlue);
                }
            }

        } else {
            // Ungrouped input gives one FlowLayout with no place label, and every number that
            // equals any entry of numColor is highlighted.
            FlowLayout layout_nums = createGroupLayout(context, center);
            addView(layout_nums);
            String[] nums_contentGroup = nums_content.split(",");
            String[] numColorGroup = numColor.split(",");
            populateNumbers(context, nums_contentGroup, layout_nums, numColorGroup, isBlue);
        }

    }


    /**
     * Inflated with this as parent but not attached, so the XML layout params apply; the caller
     * adds the result. Spacing is 5dp in both directions.
     */
    public final FlowLayout createGroupLayout(Context context, boolean center) {
        FlowLayout layout_nums = (FlowLayout) LayoutInflater.from(context).inflate(R$layout.item_predict_num_group, this, false);
        layout_nums.setHorizontalSpacing(AppUtils.dpToPx(context, 5.0F));
        layout_nums.setVerticalSpacing(AppUtils.dpToPx(context, 5.0F));
        layout_nums.setCenter(center);
        return layout_nums;
    }

    /**
     * Inflates one chip per entry of numArray, in order, and a null colorNums means no chip is
     * highlighted. Matching uses exact string equality, so ' 3' does not match '3'.
     */
    public static void populateNumbers(Context context, String[] numArray, FlowLayout group, String[] colorNums, boolean isBlue) {
        for (int i = 0; i < numArray.length; i++) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R$layout.item_predict_num_text, group, false);
            String num = numArray[i];
            tv.setText(num);
            boolean isSet = false;
            if (colorNums != null) {
                for (int j = 0; j < colorNums.length; j++) {
                    if (num != null && num.equals(colorNums[j])) {
                        isSet = true;
                        tv.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                        if (isBlue) {
                            tv.setBackgroundResource(R$drawable.shap_bg_green_circle);
                        } else {
                            tv.setBackgroundResource(R$drawable.shap_bg_red_circle);
                        }
                        // The first match decides, so duplicates in colorNums change nothing.
                        break;
                    }
                }
            }
            if (!isSet) {
                styleDefaultNum(isBlue, tv);
            }
            group.addView(tv);
        }
    }


    /**
     * Style for unhighlighted chips: the blue drawable and text color when isBlue, and the red
     * ones otherwise.
     */
    public static void styleDefaultNum(boolean isBlue, TextView tv) {
        if (isBlue) {
            tv.setBackgroundResource(R$drawable.bg_predict_num_blue);
            tv.setTextColor(Color.rgb(0x4a, 0x90, 0xe2));
        } else {
            tv.setBackgroundResource(R$drawable.bg_predict_num_red);
            tv.setTextColor(Color.rgb(0xd9, 0x1d, 0x36));
        }
    }
}
