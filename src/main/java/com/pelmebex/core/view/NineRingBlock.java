/*
 * Draws a square board of five concentric grey discs with 33 numbered balls: one at the center and
 * four rings of eight around it. mode picks which of four fixed orderings of the labels "01" to
 * "33" fills those positions, and any value other than 9, 17 or 33 gives plain ascending order. A
 * label present in highlighted is drawn as a red ball with white text, every other label as a
 * white ball with red text. The inherited TextView drawing runs last, on top of the board.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;

public class NineRingBlock extends TextView {
    public Paint paint = null;
    public int unitSize = 32;

    public final ArrayList<String> highlighted = new ArrayList<>();

    public byte mode = 1;

    public NineRingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NineRingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NineRingBlock(Context context) {
        super(context);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // 根据DPI计算出自定义控件的大小
        unitSize = AppUtils.dpToPx(getContext(), 32.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the measure specs: the board is always 22 units square, so its
        // half-width of 11 units exceeds the outer ring radius of 9 units plus the ball radius of
        // 0.825 units.
        final int measuredWidth = unitSize * 22;
        final int measuredHeight = measuredWidth;
        // Save the dimensions
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int[] colors = new int[]{0xfff8f8f8, 0xfff0f0f0, 0xffe8e8e8, 0xffe0e0e0, 0xffd8d8d8};
        int w = 0;
        for (int i = 0; i < 5; i++) {
            paint.setColor(colors[i]);
            // Radii run 10, 8, 6, 4 and 2 units; drawing the largest first keeps every smaller
            // disc visible on top.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, unitSize * (5 - w) * 2, paint);
            w++;
        }
        //数字数据
        final String[] item01 = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14",
                "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                "31", "32", "33"};
        final String[] item02 = {"09", "07", "30", "02", "18", "25", "24", "10", "22", "19", "14", "29", "26",
                "11", "03", "23", "13", "31", "21", "32", "17", "05", "15", "16", "01", "12", "04", "06", "08",
                "28", "27", "20", "33"};
        final String[] item03 = {"17", "07", "22", "23", "18", "27", "32", "01", "06", "19", "12", "03", "15",
                "05", "20", "33", "29", "31", "04", "16", "10", "28", "02", "21", "24", "11", "30", "26", "25",
                "08", "14", "13", "09"};
        final String[] item04 = {"33", "13", "21", "11", "27", "07", "17", "01", "31", "20", "12", "22", "06",
                "26", "16", "32", "02", "03", "29", "05", "23", "09", "25", "15", "19", "30", "04", "28", "10",
                "24", "08", "18", "14"};

        String[] numStr;
        if (mode == 9)
            numStr = item02;
        else if (mode == 17)
            numStr = item03;
        else if (mode == 33)
            numStr = item04;
        else
            numStr = item01;

        paint.setFakeBoldText(true);
        //设置球里字体大小
        paint.setTextSize(unitSize / 1.15f);
        // Half the width of the first label is used to center every label horizontally.
        float mgw = paint.measureText(numStr[0]) / 2;
        int baselineOffset = unitSize / 2 - 3;
        //获取中心球内容
        float x = getWidth() / 2;
        float y = getHeight() / 2;
        String content = numStr[0];
        //球半径
        float circleSize = unitSize * 0.825f;
        // highlighted is matched by string equality, so entries must use the same two-digit form,
        // such as "05" rather than "5".
        if (highlighted.contains(content)) {
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, circleSize, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(content, x - mgw, y + baselineOffset, paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, circleSize, paint);
            paint.setColor(Color.RED);
            canvas.drawText(content, x - mgw, y + baselineOffset, paint);
        }
        //获取周围球内容
        for (int r = 0; r < 4; r++) {
            for (int i = 0; i < 8; i++) {
                // Ring r has radius (r + 1.5) * 2 units, giving 3, 5, 7 and 9 units; the angle
                // passed to cos and sin is i * 38.485 in radians.
                float rr = (r + 1.5f) * unitSize * 2;
                x = (float) (getWidth() / 2 + Math.cos(i * 38.485f) * rr);
                y = (float) (getHeight() / 2 + Math.sin(i * 38.485f) * rr);
                // Covers indexes 1 to 32 across the four rings, after index 0 used for the center
                // ball.
                content = numStr[r * 8 + i + 1];
                if (highlighted.contains(content)) {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, circleSize, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(content, x - mgw, y + baselineOffset, paint);
                } else {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, circleSize, paint);
                    paint.setColor(Color.RED);
                    canvas.drawText(content, x - mgw, y + baselineOffset, paint);
                }

            }
        }
        super.onDraw(canvas);
    }

}
