/*
 * Draws a LivePrediction onto a canvas as wrapped rows of number text, one titled block per data
 * row, then the opening numbers when the prediction is open. setLivePrediction picks ball, compact
 * or plain mode and the item width from the prediction type, then asks for a new layout and a
 * redraw. onMeasure walks the rows, items and numbers with the same wrap rule as onDraw, counting
 * rows of rowHeight instead of drawing. One Paint is shared by every step. drawText and onDraw
 * keep changing its typeface, size and colour, so each step sets what it needs before it measures
 * or draws.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pelmebex.common.live.LivePrediction;
import com.pelmebex.common.live.PredictionData;
import com.pelmebex.common.live.PredictionItem;
import com.pelmebex.core.R;

import java.util.HashMap;

import unnamed.BallNumber;

/**
 * LivePrediction 的view
 */
public class LivePredictionExView extends View {

    /**
     * Null until setLivePrediction gets a non-null value; onDraw and onMeasure both return early
     * while it is null.
     */
    public LivePrediction prediction;
    public Paint paint;

    /**
     * Scaled to an 18dp square in the constructor; in ball mode one is drawn as the marker of each
     * item, red for enabled items and blue otherwise.
     */
    public Bitmap redBall;
    public Bitmap blueBall;
    /**
     * setLivePrediction clears both flags and then sets at most one: ballMode for type "2" or "7",
     * compactMode for "3" or "8".
     */
    public boolean compactMode = false;        //紧凑模式
    public boolean ballMode = false;

    /**
     * Horizontal step for each number, plus sign and opening number: 24dp by default, 16dp in
     * compact mode.
     */
    public int itemWidth;                      //每一个子item的宽度
    public int headerGap;

    public int groupGap;
    public int ballPadding;
    public int labelGap;

    /**
     * Vertical step between lines; drawText centres text on its y, so the first line is drawn at
     * rowHeight / 2.
     */
    public int rowHeight;                          //每一行的高度

    public int textColor;
    public int redColor;
    public int blueColor;

    /**
     * Width of "A :" at the constructor's 13sp size; onMeasure uses it as the row title width, and
     * onDraw subtracts half of it from yOffset to place the top of a ball bitmap.
     */
    public int labelWidth;
    /**
     * Width of "蓝球" at 13sp; in ball and compact modes it is the width of the marker column before
     * each item's numbers.
     */
    public int ballLabelWidth;

    /**
     * Static, so it is shared by every instance; the width stored for a text is the one measured
     * at the paint's text size on its first lookup, and later lookups reuse it.
     */
    public static final HashMap textWidthCache = new HashMap();

    public LivePredictionExView(Context context) {
        this(context, null);
        ((BitmapDrawable) getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
        ((BitmapDrawable) getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();
    }

    /**
     * Returns the stored width for text, or measures it with the current paint and stores it on
     * first use.
     */
    public final float measureTextCached(String text){
        Float width = (Float) textWidthCache.get(text);
        if(width == null) {
            width = paint.measureText(text);
            textWidthCache.put(text, width);
        }
        return width;
    }

    /**
     * Sets the paint to normal 12sp or bold 15sp from isBlod, then draws text so that y is its
     * vertical centre; the paint keeps that font afterwards, which later measureText calls rely
     * on.
     */
    public final void drawText(Canvas canvas, int x, int y, String text, boolean isBlod){
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if(!isBlod){
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        }else{
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics));
        }
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The baseline is y moved by half the font height less the bottom extent; with top -14 and
        // bottom 4 the text is drawn at y + 18 / 2 - 4 = y + 5.
        canvas.drawText(text, x, y + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(null == prediction)
            return;
        int allWidth = getMeasuredWidth();

        paint.setColor(textColor);

        int xOffset = 0;
        // Start half a row down, because drawText treats y as the centre of the line.
        int yOffset = rowHeight / 2;

        for (int index = 0; index < prediction.dataRows.size(); index++) {
            PredictionData predictionData = (PredictionData) prediction.dataRows.get(index);
            // The first data row is titled "A :" and every later row "B :".
            String title =  "A :";
            if(index != 0)
                title = "B :";

            drawText(canvas, xOffset, yOffset, title, false);

            // The title is measured at the 12sp normal font that drawText just set. Items start at
            // labelOffset, and wrapped lines return to xCacheOffset.
            xOffset += paint.measureText(title) + labelGap;
            int labelOffset = xOffset;
            int xCacheOffset = xOffset;

            for (int index2 = 0; index2 < predictionData.items.size(); index2++) {
                PredictionItem predictionItem = (PredictionItem) predictionData.items.get(index2);

                // In ball or compact mode each item begins with its own marker in a fixed column.
                // Its numbers start ballLabelWidth plus ballPadding to the right of that column.
                if(ballMode || compactMode){
                    String title2;
                    if(ballMode){
                        title2 = "蓝球";
                        // Enabled items get the red ball bitmap, disabled ones the blue.
                        if(predictionItem.enabled)
                            canvas.drawBitmap(redBall, labelOffset, yOffset - labelWidth / 2, paint);
                        else
                            canvas.drawBitmap(blueBall, labelOffset, yOffset - labelWidth / 2, paint);
                    }else{
                        // Compact mode draws the item's own label text in the marker column
                        // instead of a bitmap.
                        title2 = predictionItem.label;
                        drawText(canvas, labelOffset, yOffset, title2, false);
                    }
                    xOffset = labelOffset + ballLabelWidth + ballPadding;
                    xCacheOffset = xOffset;
                }

                for (int index3 = 0; index3 < predictionItem.numbers.size(); index3++) {
                    String number = (String) predictionItem.numbers.get(index3);

                    // A hit number is red when its item is enabled and blue otherwise; other
                    // numbers keep textColor, which is restored after each number.
                    if(predictionItem.hitNumbers.contains(number)){
                        paint.setColor(blueColor);
                        if(predictionItem.enabled)
                            paint.setColor(redColor);
                    }

                    // Wrap before drawing when the number would cross the right edge: with
                    // allWidth 300, itemWidth 48 and xOffset 260, 308 > 300, so it moves to
                    // xCacheOffset on the next line.
                    if (xOffset + itemWidth > allWidth) {
                        xOffset = xCacheOffset;
                        yOffset += rowHeight;
                    }
                    drawText(canvas, xOffset, yOffset, number, true);
                    xOffset += itemWidth;
                    paint.setColor(textColor);
                }

               /*
                * 最后一个item后不需要显示 “+”
                */
                if (index2 == predictionData.items.size() - 1) {
                    // Leaving here also skips the line advance below, so the last item adds no
                    // extra line.
                    break;
                }
                if (ballMode || compactMode) {
                    //每个item都换行
                    yOffset += rowHeight;
                } else {
                    // The plus sign takes one itemWidth slot and wraps by the same rule as a
                    // number.
                    if (xOffset + itemWidth > allWidth) {
                        xOffset = xCacheOffset;
                        yOffset += rowHeight;
                        drawText(canvas, xOffset, yOffset, "+", true);
                        xOffset += itemWidth;
                    } else {
                        drawText(canvas, xOffset, yOffset, "+", true);
                        xOffset += itemWidth;
                    }
                }
            }

            // Between data rows, return to the left edge and move down one line plus groupGap.
            // After the last row yOffset stays on its final line.
            if (index < prediction.dataRows.size() - 1) {
                yOffset += rowHeight;
                xOffset = 0;
                yOffset += groupGap;
            }
        }

        // Opening numbers go below the predictions, headerGap plus one line further down.
        if (prediction.isOpen) {
            xOffset = 0;
            yOffset += headerGap;
            yOffset += rowHeight;

            drawText(canvas, xOffset, yOffset, "开奖号码 :", false);

            // This width is measured at the 12sp normal font that drawText just set; wrapped
            // opening numbers return to this column.
            xOffset += paint.measureText("开奖号码 :") + ballPadding;
            int xCacheOffset = xOffset;
            for (int index = 0; index < prediction.markedItems.size(); index++) {
                if ((xOffset + itemWidth) > allWidth) {
                    xOffset = xCacheOffset;
                    yOffset += rowHeight;
                }
                int color = textColor;
                // BallNumber.type 1 is drawn red, any other non-zero type blue, and 0 keeps
                // textColor.
                if (((BallNumber) prediction.markedItems.get(index)).type == 1) {
                    color = redColor;
                } else if(((BallNumber) prediction.markedItems.get(index)).type != 0) {
                    color = blueColor;
                }
                paint.setColor(color);
                // Sets bold 15sp before measuring so numberWidth matches the font drawText will
                // use; each number is centred in its slot, so itemWidth 48 and width 20 give x =
                // xOffset + 24 - 10.
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
                float numberWidth = paint.measureText(((BallNumber) prediction.markedItems.get(index)).number);
                drawText(canvas, (int) (xOffset + itemWidth / 2 - numberWidth / 2), yOffset, ((BallNumber) prediction.markedItems.get(index)).number, true);
                xOffset += itemWidth;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size with no prediction or no data rows.
        if(null == prediction || prediction.dataRows.size() < 1){
            setMeasuredDimension(0, 0);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height starts at one line, because the first line of text needs a full row.
        int height = rowHeight;
        int xOffset = 0;
        int xCacheOffset = xOffset;

        for (int index = 0; index < prediction.dataRows.size(); index++) {
            PredictionData predictionData = (PredictionData) prediction.dataRows.get(index);
            // Each data row starts after labelWidth + labelGap; onDraw instead uses the title
            // measured at 12sp.
            xOffset = labelWidth + labelGap;
            xCacheOffset = xOffset;

            for (int index2 = 0; index2 < predictionData.items.size(); index2++) {
                PredictionItem predictionItem = (PredictionItem) predictionData.items.get(index2);
                if(ballMode || compactMode){
                    // In ball and compact modes numbers start after the marker column, matching
                    // labelOffset + ballLabelWidth + ballPadding in onDraw.
                    xOffset =  ballLabelWidth + labelWidth + labelGap + ballPadding;
                    xCacheOffset = xOffset;
                }

                for (int index3 = 0; index3 < predictionItem.numbers.size(); index3++) {
                    // Each wrap in onDraw adds one rowHeight here.
                    if (xOffset + itemWidth > width) {
                        xOffset = xCacheOffset;
                        height += rowHeight;
                    }
                    xOffset += itemWidth;
                }

               /*
                * 最后一个item后不需要显示 “+”
                */
                if (index2 == predictionData.items.size() - 1) {
                    break;
                }
                if (ballMode || compactMode) {
                    //每个item都换行
                    height += rowHeight;
                } else {
                    if (xOffset + itemWidth > width) {
                        // A wrapped plus sign fills the first slot of the new line, so the next
                        // number starts one itemWidth past xCacheOffset.
                        xOffset = xCacheOffset + itemWidth;
                        height += rowHeight;
                    } else {
                        xOffset += itemWidth;
                    }
                }
            }

            if (index < prediction.dataRows.size() - 1) {
                height += rowHeight;
                height += groupGap;
            }
        }

        // Mirrors the opening-number section of onDraw: headerGap, one line, then one more line
        // per wrap.
        if (prediction.isOpen) {
            height += headerGap;
            height += rowHeight;
            // Measures at the 12sp normal size that drawText uses for this title in onDraw.
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            // Sets the paint to the 12sp normal font that drawText uses for this title in onDraw.
            paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            xOffset = (int)(paint.measureText("开奖号码 :") + ballPadding);
            xCacheOffset = xOffset;
            for (int index = 0; index < prediction.markedItems.size(); index++) {
                if ((xOffset + itemWidth) > width) {
                    xOffset = xCacheOffset;
                    height += rowHeight;
                }
                xOffset += itemWidth;
            }
        }

        // The view always takes the full width from the spec; only the height depends on the
        // content.
        setMeasuredDimension(width, height);
    }

    /**
     * Loads and scales the ball bitmaps, converts all dp and sp sizes once, and measures the two
     * label widths at 13sp.
     */
    public LivePredictionExView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        redBall = ((BitmapDrawable) getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
        blueBall = ((BitmapDrawable) getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // 13sp is only the paint's starting size, used to measure labelWidth and ballLabelWidth;
        // drawText replaces it on every call.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, displayMetrics);
        itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        headerGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, displayMetrics);

        groupGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);
        ballPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);
        labelGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);

        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);

        int ballSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);

        textColor = Color.parseColor("#222222");
        redColor = Color.parseColor("#d91d36");
        blueColor = Color.parseColor("#1d7ed9");

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);
        paint.setColor(textColor);
        // These go through the static cache, so a width stored earlier for the same text is
        // reused.
        labelWidth = (int)measureTextCached("A :");
        ballLabelWidth = (int)measureTextCached("蓝球");

        // Scaled to ballSize in pixels; at density 2 that is a 36 by 36 bitmap.
        redBall = Bitmap.createScaledBitmap(redBall, ballSize, ballSize, true);
        blueBall = Bitmap.createScaledBitmap(blueBall, ballSize, ballSize, true);

    }

    /**
     * A null argument is ignored, and the previous prediction stays on screen.
     */
    public void setLivePrediction(LivePrediction prediction) {
        if(null == prediction)
            return;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width and modes are reset first so that settings from the previous type don't carry
        // over.
        itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        ballMode = false;
        compactMode = false;

        this.prediction = prediction;

        if(this.prediction.type.equals("2") || this.prediction.type.equals("7")){
            ballMode = true;
        }else if(this.prediction.type.equals("3") ||  this.prediction.type.equals("8")){
            compactMode = true;
            itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        }
        // The height depends on the content, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }
}
