/*
 * Lays out the numbers of a lottery result as a wrapping grid of equal cells and draws them, with
 * character text painted white. setLotteryResult flattens a red/blue, red-only or character result
 * into items, sizes cells from measured text, resets padding and spacing, then asks for layout and
 * redraw. onMeasure converts cell size and item count into rows; onDraw walks items in the same
 * order, putting a coloured circle behind each ball number. textWidthCache carries text widths
 * between setLotteryResult and onDraw.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pelmebex.common.lotteryopen.lotteryresult.CharacterLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LotteryResultView4 extends View {
    /**
     * Red fill for red and red-only balls, blue for balls after the red ones in a red/blue result.
     */
    public Paint redPaint;
    public Paint bluePaint;
    /**
     * blackTextPaint is set to white in initPaints and draws character results with no circle;
     * whiteTextPaint draws ball numbers.
     */
    public TextPaint blackTextPaint;
    public TextPaint whiteTextPaint;
    /**
     * Pixel cell size recomputed in setLotteryResult; onMeasure and onDraw both read it, keeping
     * their grids equal.
     */
    public int cellWidth;
    public int cellHeight;
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Size fields become value x 3 pixels when converted: 40 gives a 120 px cell, 2 gives 6 px and
     * 8 gives 24 px of spacing; the text sizes are read as sp in initPaints.
     */
    public int DEFAULT_CELLS_SIZE = 40;
    public int DEFAULT_HORIZONTAL_CELL_SPACING = 2;
    public int DEFAULT_VERTICAL_CELL_SPACING = 8;
    public int DEFAULT_NOBALL_TEXT_SIZE = 20;
    public int DEFAULT_BALL_TEXT_SIZE = 14;
    /**
     * Read by setLotteryResult only for character results, replacing the default gap and zero
     * padding.
     */
    public int CHARACTER_HORIZONTAL_CELL_SPACING = 10;
    public int CHARACTER_PADDING_SIZE = 10;

    public LotteryResultView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RectF();
        initPaints();
    }

    public LotteryResultView4(Context context) {
        super(context);
        new RectF();
        initPaints();
    }

    /**
     * Taken from countNumbers(); when 0 the view measures 0 by 0 and draws nothing.
     */
    public int itemCount;
    public LotteryResult lotteryResult;

    /**
     * Builds paints and starting sizes from the fields as they stand; called by both constructors,
     * so later field changes need a setter or setLotteryResult.
     */
    public final void initPaints() {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // horizontal cell spacing in pixels
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                DEFAULT_HORIZONTAL_CELL_SPACING * 3, metrics);

        // vertical cell spacing in pixels
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                DEFAULT_VERTICAL_CELL_SPACING * 3, metrics);

        // calculate cell width and height in pixels
        cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                DEFAULT_CELLS_SIZE * 3, metrics);
        // Square cells to start; character results later get a height from text bounds.
        cellHeight = cellWidth;

        // text paint for when balls are disabled
        blackTextPaint = new TextPaint();
        // convert DEFAULT_NOBALL_TEXT_SIZE to pixels
        blackTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_NOBALL_TEXT_SIZE, metrics));
        blackTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        blackTextPaint.setAntiAlias(true);
        blackTextPaint.setColor(Color.WHITE);

        // text paint for when balls are enabled
        whiteTextPaint = new TextPaint();
        // convert DEFAULT_BALL_TEXT_SIZE to pixels
        whiteTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_BALL_TEXT_SIZE, metrics));
        whiteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setColor(resources.getColor(R.color.white));

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(resources.getColor(R.color.lottery_result_ball_blue));

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(resources.getColor(R.color.lottery_result_ball_red));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemCount == 0) {
            setMeasuredDimension(0, 0);
        } else {
            // The spec size only caps the width, whatever its mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // Width for one row of everything: n cells, n - 1 gaps and padding.
            int desiredWidth = itemCount * cellWidth + (itemCount - 1) * horizontalSpacing
                    + getPaddingLeft() + getPaddingRight();

            width = Math.min(width, desiredWidth);

            int effectiveWidth = width - getPaddingLeft() - getPaddingRight();

            // One extra gap lets the final cell skip its trailing gap; the floor of 1 prevents
            // division by zero. Example: 7 items, 120 px cells, 6 px gaps, 600 px: 606 / 126 = 4
            // per row, 2 rows, height 264.
            int itemsPerRow = Math.max(1, (effectiveWidth + horizontalSpacing)
                    / (cellWidth + horizontalSpacing));
            int rowCount = (int) Math.ceil((float) itemCount / itemsPerRow);
            int desiredHeight = rowCount * cellHeight + (rowCount - 1) * verticalSpacing
                    + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, desiredHeight);
        }
    }

    /**
     * Keyed by string only; cleared on a paint change in onDraw, in setLotteryResult and in
     * setDEFAULT_BALL_TEXT_SIZE.
     */
    public final HashMap<String, Float> textWidthCache = new HashMap<>();

    /**
     * Hash of the last draw's text paint, checked in onDraw to reset the cache.
     */
    public int paintHash = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount == 0) {
            return;
        }

        // Ball results draw circles with white text; character results draw bare text with
        // blackTextPaint.
        boolean hasBalls = true;
        boolean isRedBlue = false;
        RedBlueLotteryResult redBlueResult = null;
        TextPaint textPaint = null;
        if (lotteryResult instanceof RedBlueLotteryResult) {
            isRedBlue = true;
            redBlueResult = (RedBlueLotteryResult) lotteryResult;
            textPaint = whiteTextPaint;
        } else if (lotteryResult instanceof RedOnlyLotteryResult) {
            textPaint = whiteTextPaint;
        } else if (lotteryResult instanceof CharacterLotteryResult) {
            hasBalls = false;
            textPaint = blackTextPaint;
        }

        if (paintHash != textPaint.hashCode()) {
            textWidthCache.clear();
            paintHash = textPaint.hashCode();
        }

        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Using the measured width makes rows break where onMeasure counted them.
        int rowRight = getMeasuredWidth() - getPaddingRight();

        // Places the baseline so the ascent-to-descent box is centred: a 120 px cell with ascent
        // -30 and descent 8 gives 41 + 8 = 49 px above the bottom.
        float textCenterOffset = (cellHeight
                - (textPaint.descent() - textPaint.ascent())) / 2;
        textCenterOffset = textCenterOffset + textPaint.descent();

        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);

            float right = left + cellWidth;
            float bottom = top + cellHeight;

            if (hasBalls) {
                boolean drawRed = true;
                // Blue balls follow the red ones in items, so with 6 red, index 6 onward is blue.
                if (isRedBlue && i >= redBlueResult.redBalls.length) {
                    drawRed = false;
                }
                canvas.drawCircle((left + right) / 2, (top + bottom) / 2, cellWidth / 2,
                        drawRed ? redPaint : bluePaint);
            }

            float width = measureTextWidth(item, textPaint);

            canvas.drawText(item, left + (cellWidth - width) / 2, bottom - textCenterOffset,
                    textPaint);

            // In a 600 px row with 120 px cells and 6 px gaps, a fifth cell would end at 624, so
            // it wraps, giving four per row as onMeasure did.
            left += cellWidth + horizontalSpacing;
            if (left + cellWidth > rowRight) {
                top += cellHeight + verticalSpacing;
                left = getPaddingLeft();
            }
        }
    }

    /**
     * Only a miss calls measureText; a hit returns the stored width whatever paint made it.
     */
    public final float measureTextWidth(String text, TextPaint textPaint) {
        Float width = textWidthCache.get(text);
        if (null == width) {
            width = textPaint.measureText(text);
            textWidthCache.put(text, width);
        }
        return width;
    }

    /**
     * Strings in draw order: reds then blues, or characters.
     */
    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Resets spacing, padding and the width cache first, so earlier character settings and old
     * text sizes don't carry over.
     */
    public void setLotteryResult(LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;
        items.clear();
        textWidthCache.clear();
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                DEFAULT_HORIZONTAL_CELL_SPACING * 3, getResources().getDisplayMetrics());
        setPadding(0, 0, 0, 0);
        TextPaint textPaint = null;
        if (lotteryResult instanceof RedBlueLotteryResult) {
            RedBlueLotteryResult redBlueResult = (RedBlueLotteryResult) lotteryResult;
            for (String ball : redBlueResult.redBalls) {
                items.add(ball);
            }
            for (String ball : redBlueResult.blueBalls) {
                items.add(ball);
            }
            textPaint = whiteTextPaint;
        } else if (lotteryResult instanceof RedOnlyLotteryResult) {
            for (String ball : ((RedOnlyLotteryResult) lotteryResult).redBalls) {
                items.add(ball);
            }
            textPaint = whiteTextPaint;
        } else if (lotteryResult instanceof CharacterLotteryResult) {
            for (String ball : ((CharacterLotteryResult) lotteryResult).characters) {
                items.add(ball);
            }
            textPaint = blackTextPaint;
        }
        // onMeasure uses this count; onDraw draws from items.
        itemCount = lotteryResult.countNumbers();

        cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                DEFAULT_CELLS_SIZE * 3, getResources().getDisplayMetrics());
        int maxWidth = cellWidth;
        for (String item : items) {
            maxWidth = Math.max((int) measureTextWidth(item, textPaint), maxWidth);
        }
        // widen the cell when some text is wider than the default cell
        if (maxWidth != cellWidth) {
            // With a 120 px default, a widest text of 130 px gives 140; text narrower than 120
            // leaves it alone.
            cellWidth = maxWidth + 10;
        }
        // Character results override the width with the largest of measured width and bounds
        // height plus bottom per item, and gaps of CHARACTER_HORIZONTAL_CELL_SPACING x 3 px.
        if (lotteryResult instanceof CharacterLotteryResult) {
            horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    CHARACTER_HORIZONTAL_CELL_SPACING * 3, getResources().getDisplayMetrics());

            int item_width = 0;
            for (String item : items) {
                item_width = Math.max((int) measureTextWidth(item, textPaint), item_width);
                Rect bounds = new Rect();
                textPaint.getTextBounds(item, 0, item.length(), bounds);
                item_width = Math.max(bounds.height() + bounds.bottom, item_width);
            }
            cellWidth = item_width;
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    CHARACTER_PADDING_SIZE * 3, getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);

            Rect bounds = new Rect();
            // Height is taken from the first character's bounds, so at least one character is
            // required.
            String text = items.get(0);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            cellHeight = bounds.height();
        } else {
            cellHeight = cellWidth;
        }

        // Remeasure with the new cell sizes, then redraw.
        requestLayout();
        invalidate();
    }

    public int getDEFAULT_CELLS_SIZE() {
        return DEFAULT_CELLS_SIZE;
    }

    /**
     * Stored only; applied when setLotteryResult next computes cellWidth.
     */
    public void setDEFAULT_CELLS_SIZE(int DEFAULT_CELLS_SIZE) {
        this.DEFAULT_CELLS_SIZE = DEFAULT_CELLS_SIZE;
    }

    public int getDEFAULT_NOBALL_TEXT_SIZE() {
        return DEFAULT_NOBALL_TEXT_SIZE;
    }

    /**
     * Resizes the black text paint. Call it before setLotteryResult so cell sizes are measured at
     * the new size.
     */
    public void setDEFAULT_NOBALL_TEXT_SIZE(int DEFAULT_NOBALL_TEXT_SIZE) {
        this.DEFAULT_NOBALL_TEXT_SIZE = DEFAULT_NOBALL_TEXT_SIZE;
        blackTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                this.DEFAULT_NOBALL_TEXT_SIZE, getResources().getDisplayMetrics()));
    }

    public int getDEFAULT_HORIZONTAL_CELL_SPACING() {
        return DEFAULT_HORIZONTAL_CELL_SPACING;
    }

    /**
     * Takes effect now; setLotteryResult recomputes it and replaces it for character results.
     */
    public void setDEFAULT_HORIZONTAL_CELL_SPACING(int DEFAULT_HORIZONTAL_CELL_SPACING) {
        this.DEFAULT_HORIZONTAL_CELL_SPACING = DEFAULT_HORIZONTAL_CELL_SPACING;
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                this.DEFAULT_HORIZONTAL_CELL_SPACING * 3, getResources().getDisplayMetrics());
    }

    public int getDEFAULT_VERTICAL_CELL_SPACING() {
        return DEFAULT_VERTICAL_CELL_SPACING;
    }

    /**
     * Stored and applied to verticalSpacing at once, without requesting layout.
     */
    public void setDEFAULT_VERTICAL_CELL_SPACING(int DEFAULT_VERTICAL_CELL_SPACING) {
        this.DEFAULT_VERTICAL_CELL_SPACING = DEFAULT_VERTICAL_CELL_SPACING;
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                this.DEFAULT_VERTICAL_CELL_SPACING * 3, getResources().getDisplayMetrics());
    }

    public int getDEFAULT_BALL_TEXT_SIZE() {
        return DEFAULT_BALL_TEXT_SIZE;
    }

    /**
     * Sets value x 3 pixels, so 14 gives 42 px; cell sizes follow only after setLotteryResult.
     */
    public void setDEFAULT_BALL_TEXT_SIZE(int DEFAULT_BALL_TEXT_SIZE) {
        this.DEFAULT_BALL_TEXT_SIZE = DEFAULT_BALL_TEXT_SIZE;
        whiteTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                this.DEFAULT_BALL_TEXT_SIZE * 3, getResources().getDisplayMetrics()));
        whiteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textWidthCache.clear();
    }

    public int getCHARACTER_HORIZONTAL_CELL_SPACING() {
        return CHARACTER_HORIZONTAL_CELL_SPACING;
    }

    /**
     * Only stored; the next character result reads it.
     */
    public void setCHARACTER_HORIZONTAL_CELL_SPACING(int CHARACTER_HORIZONTAL_CELL_SPACING) {
        this.CHARACTER_HORIZONTAL_CELL_SPACING = CHARACTER_HORIZONTAL_CELL_SPACING;
    }

    public int getCHARACTER_PADDING_SIZE() {
        return CHARACTER_PADDING_SIZE;
    }

    public void setCHARACTER_PADDING_SIZE(int CHARACTER_PADDING_SIZE) {
        this.CHARACTER_PADDING_SIZE = CHARACTER_PADDING_SIZE;
    }

    public void setBALL_TEXT_BOLD(boolean bold) {
        if (bold) {
            whiteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            whiteTextPaint.setTypeface(Typeface.DEFAULT);
        }
        // A set result is laid out again, so widths and cells follow the new typeface.
        if (lotteryResult != null) {
            setLotteryResult(lotteryResult);
        }
    }
}
