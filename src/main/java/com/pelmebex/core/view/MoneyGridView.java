/*
 * Renders a fixed 11-column amount grid: a header row of unit labels from MONEY_UNIT and, below
 * it, the characters of moneyList placed right to left, so the last character always lands in the
 * rightmost column. setMoney turns an amount string into moneyList as whole digits plus exactly
 * two fractional digits, sometimes led by a currency sign. onMeasure derives the cell size unit
 * from the available width, and onDraw reads both. setMoney does not call invalidate or
 * requestLayout itself.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;

public class MoneyGridView extends View {
    /**
     * 列
     */
    private final static int Column = 11;

    public final Paint textPaint;
    public final Paint pBorder;
    public final Paint pLine;
    /**
     * Cell size in pixels, used for both column width and row height; the constructor's 18dp value
     * holds only until onMeasure replaces it with width / Column.
     */
    public int unit;

    //数字
    public final ArrayList<String> moneyList = new ArrayList<>();
    // 用空间换时间
    public final HashMap<String, Float> widthTempData = new HashMap<>(); // 缓存几个字符含义的宽

    //金额单位
    public static final String[] MONEY_UNIT = new String[]{"亿", "千", "百", "十", "万", "千", "百", "十", "元", "角", "分"};

    public MoneyGridView(Context context) {
        this(context, null);
    }

    public MoneyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Resources res = getResources();
        final DisplayMetrics metrics = res.getDisplayMetrics();

        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
        unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
        int textColor = Color.parseColor("#222222");
        int borderColor = Color.parseColor("#d38918");

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);//字色

        pBorder = new Paint();
        pBorder.setAntiAlias(true);
        pBorder.setColor(borderColor);//网格边框色
        pBorder.setStyle(Paint.Style.STROKE);
        pBorder.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.3f));

        pLine = new Paint();
        pLine.setAntiAlias(true);
        pLine.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.3f));//分隔线
        pLine.setColor(borderColor);//分隔线颜色
    }

    /**
     * 以 yPos 为垂直中心绘制文字
     * @param canvas  View画布
     * @param xPos x坐标
     * @param yPos y坐标
     * @param str  要画的字符串
     * @param isBig  字符串显示字号是否加大
     */
    public final void drawText(Canvas canvas, int xPos, int yPos, String str, boolean isBig) {
        // 获取画笔
        final Paint paint = this.textPaint;
        // Sets typeface and size on the shared paint textPaint on every call, so later measureText calls
        // on textPaint use the last size set here.
        if (!isBig) {
            //常规的MONEY TEXT设置
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        } else {
            //粗体的MONEY TEXT设置
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        }

        // 获取这个画笔相关的FontMetricsInt
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();

        int baseXpos = xPos;
        // baseline = y坐标 + (BottomY-TopY)/2 - BottomY
        int baseYpos = (int) ((yPos) + ((metricsInt.bottom - metricsInt.top) / 2) - metricsInt.bottom);
        // Example: with top -15 and bottom 4, (4 - (-15)) / 2 is 9 by integer division, so the
        // baseline is yPos + 9 - 4 = yPos + 5, which centers the glyph box on yPos.
        canvas.drawText(str, baseXpos, baseYpos, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final int h = this.getMeasuredHeight();
        final int offset = 20;
        // The horizontal divider sits at middle - offset; for a 60px-high view that is (60 + 20) /
        // 2 - 20 = 20.
        final int middle = (h + offset) / 2;
        // 绘制边框
        canvas.drawRect(0.5f, 0.5f, (float) unit * Column - 0.5f, (float) h - 0.5f, pBorder);
        // 绘制竖分隔线
        for (int i = 1; i < Column; i++) {
            canvas.drawLine(i * unit, 0, i * unit, h + offset, pLine);
        }
        // 绘制横分隔线
        canvas.drawLine(0, middle - offset, unit * Column, middle - offset, pLine);
        // 绘制标题文字
        int y = unit / 2;
        for (int i = 0; i < Column; i++) {
            int x = i * unit;
            // 绘制标题
            String text = MONEY_UNIT[i];
            // Each distinct string is measured once and its width reused on every later draw, with
            // whatever size and typeface textPaint held at that first measurement.
            Float memory = widthTempData.get(text);
            int textWidth;
            if (memory == null) {
                memory = textPaint.measureText(text);
                widthTempData.put(text, memory);
            }
            // Left edge that centers the text in its cell: with unit 98, a 20px wide label and x
            // 0, it is 49 - 10 + 0 = 39.
            textWidth = (int) (unit / 2 - memory / 2f + x);
            drawText(canvas, textWidth, y, MONEY_UNIT[i], false);
        }
        // 绘制金额
        y += unit;
        // Walks moneyList from its last entry backwards, so i = 0 fills column 10 and each step
        // moves one column left; setMoney keeps the list at 11 entries or fewer, so position never
        // drops below 0.
        for (int i = 0, size = moneyList.size(); i < size; i++) {
            int position = Column - 1 - i;
            int x = position * unit;
            String text = moneyList.get(size - 1 - i);
            Float memory = widthTempData.get(text);
            int textWidth;
            if (memory == null) {
                // Switches to the bold 15sp settings before measuring so the cached width matches
                // how drawText with isBig true renders the character.
                textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
                memory = textPaint.measureText(text);
                widthTempData.put(text, memory);
            }
            textWidth = (int) (unit / 2 - memory / 2f + x);
            // Fires once, while list index 1 is drawn, so it needs at least two entries; the dot
            // is always placed 6px left of the boundary between columns 8 and 9, wherever that
            // entry lands.
            if (size - i == 2) {
                drawText(canvas, 9 * unit - 6, y + 15, ".", true);      // 在对应的位置画个“.”
            }
            drawText(canvas, textWidth, y + 15, moneyList.get(size - 1 - i), true);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: a 1080px width gives unit 98 and 1078px of cells,
        // and the height becomes 98 * 2 + 24 = 220. The mode in the measure specs is ignored.
        this.unit = w / Column;
        int measuredHeight = unit * 2 + 24;
        this.setMeasuredDimension(w, measuredHeight);
    }

    public void setMoney(String money) {
        moneyList.clear();
        // Example: "123.4" splits into "123" and ".4", and the switch pads it to "12340"; "1.236"
        // keeps only "23" and becomes "123" with no rounding. An amount with no dot gets "00", so
        // the last two characters are always the fractional digits.
        if (money.contains(".")) {
            final String cent = money.substring(money.indexOf('.'));
            money = money.substring(0, money.indexOf('.'));

            final int len = cent.length();
            switch (len) {
                case 1:
                    money += "00";
                    break;
                case 2:
                    money += cent.charAt(1) + "0";
                    break;
                default:
                    money += cent.substring(1, 3);
                    break;
            }
        } else {
            money += "00";
        }
        // Keeps only the lowest 11 digits, one per grid column, so higher digits are dropped.
        if (money.length() > 11) {
            money = money.substring(money.length() - 11);
        }
        // The sign is added only when a column is free, so the list never exceeds 11 entries.
        if (money.length() < 11) {
            moneyList.add("￥");
        }
        for (int i = 0; i < money.length(); i++) {
            moneyList.add(String.valueOf(money.charAt(i)));
        }
    }
}
