/*
 * Draws a lottery result as a wrapping grid of cells, with a scaled ball bitmap behind each number
 * (red balls first, then blue) or, for character results, plain text inside padding.
 * setLotteryResult is the hub: it rebuilds the labels, resets spacing and padding, derives the
 * cell size from the labels' measured widths and text bounds, pre-scales the two ball bitmaps to
 * the cell width, and then requests layout and a redraw. onMeasure fits as many whole columns as
 * the width allows and sizes the height to the resulting rows; onDraw walks the labels with the
 * same cell, spacing and padding values. Several setters only store a dp or sp value or change a
 * paint, so they take full effect only through the next setLotteryResult call.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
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

public class LotteryResultView2 extends View {
    /**
     * Minimum cell size in dp. init and setLotteryResult both convert it to pixels; for example,
     * 40 dp at density 2.0 gives 80 px.
     */
    public int defaultCellSize = 40;
    public int cellHeight;
    public int horizontalSpacing;//左右间隔距离
    public int verticalSpacing;//上下间隔距离
    public int defaultHorizontalSpacing = 2;
    public int defaultVerticalSpacing = 8;
    public int defaultNoballTextSize = 24;
    public int defaultBallTextSize = 14;
    public int cellWidth;
    private RectF rect = new RectF();
    public final ArrayList<String> labels = new ArrayList<String>();
    /**
     * Source images loaded once in the constructors; setLotteryResult scales copies of them into
     * redBallBitmap and blueBallBitmap.
     */
    public final Bitmap redBallBg;
    public final Bitmap blueBallBg;

    public final HashMap<String, Float> widthCache = new HashMap<String, Float>();
    public int paintHash = 0;//用于区分画笔的hash，此hash变化则清空widthCache
    public LotteryResult lotteryResult;
    public TextPaint characterPaint;
    public TextPaint ballTextPaint;
    /**
     * Null until the first setLotteryResult call; onDraw stops drawing when it meets a ball whose
     * bitmap is null.
     */
    public Bitmap redBallBitmap;
    public Bitmap blueBallBitmap;
    public Paint redPaint, bluePaint;
    public int itemCount;
    /**
     * Written by onMeasure; it is zero when not even one cell fits in the content width.
     */
    public int columnCount;


    /**
     * Memoizes paint.measureText by text alone, so the cache must be emptied whenever the paint
     * changes: setLotteryResult clears it every time, and onDraw clears it when the paint's hash
     * differs.
     */
    public final float measureWidth(String text, TextPaint paint) {
        float textWidth;
        Float cacheWidth = widthCache.get(text);
        if (cacheWidth == null) {
            textWidth = paint.measureText(text);
            widthCache.put(text, textWidth);
        } else {
            textWidth = cacheWidth;
        }
        return textWidth;
    }

    public final void init() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHorizontalSpacing, dm); // 2 dp
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultVerticalSpacing, dm);// 8 dp
        cellHeight = cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultCellSize, dm);// 40 dp

        characterPaint = new TextPaint();
        characterPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultNoballTextSize, dm));
        characterPaint.setTypeface(Typeface.DEFAULT_BOLD);
        characterPaint.setAntiAlias(true);
        characterPaint.setColor(resources.getColor(R.color.black));

        ballTextPaint = new TextPaint();
        ballTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultBallTextSize, dm));
        ballTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        ballTextPaint.setAntiAlias(true);
        ballTextPaint.setColor(resources.getColor(R.color.white));

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(resources.getColor(R.color.lottery_result_ball_blue));

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(resources.getColor(R.color.lottery_result_ball_red));
    }

    // 使用40dp的格子，3dp的左右间隔与10dp的上下间隔
    public final void useLargeCells() {
        // Overrides the pixel sizes directly without touching the dp defaults, so the next
        // setLotteryResult recomputes cell size and horizontal spacing from defaultCellSize and
        // defaultHorizontalSpacing, and only verticalSpacing survives.
        cellHeight = cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics());
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setNeedChangeRedBallColor(boolean needChange) {
    }

    public void setDEFAULT_NOBALL_TEXT_SIZE(int size) {
        // Resizes characterPaint. Call it before setLotteryResult so cell sizes are measured at
        // the new size.
        this.defaultNoballTextSize = size;
        characterPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultNoballTextSize, getResources().getDisplayMetrics()));
    }

    /**
     * The typeface is reset to bold here, which overrides an earlier setBALL_TEXT_BOLD(false).
     * Cell sizes are not remeasured until setLotteryResult runs.
     */
    public void setDEFAULT_BALL_TEXT_SIZE(int size) {
        this.defaultBallTextSize = size;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ballTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultBallTextSize, dm));
        ballTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setBALL_TEXT_BOLD(boolean bold) {
        // Bold glyphs change label widths, so when a result is already shown the call below reruns
        // setLotteryResult to resize the cells.
        if (bold) {
            this.ballTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            this.ballTextPaint.setTypeface(Typeface.DEFAULT);
        }
        if (lotteryResult != null) {
            setLotteryResult(lotteryResult);
        }
    }

    public void setDEFAULT_HORIZONTAL_CELL_SPACING(int dpsize) {
        // Takes effect immediately, but setLotteryResult recomputes horizontalSpacing from this
        // value and, for character results, replaces it with characterHorizontalCellSpacing.
        this.defaultHorizontalSpacing = dpsize;
        this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHorizontalSpacing, getResources().getDisplayMetrics());
    }

    public void setDEFAULT_VERTICAL_CELL_SPACING(int defaultVerticalSpacing) {
        // Stored and applied to verticalSpacing immediately.
        this.defaultVerticalSpacing = defaultVerticalSpacing;
        this.verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultVerticalSpacing, getResources().getDisplayMetrics());
    }

    public void setDefaultCellSize(int defaultCellSize) {
        // Only stored; cells are resized from it on the next setLotteryResult.
        this.defaultCellSize = defaultCellSize;
    }

    public int getDEFAULT_HORIZONTAL_CELL_SPACING() {
        return this.defaultHorizontalSpacing;
    }

    public int getDEFAULT_VERTICAL_CELL_SPACING() {
        return this.defaultVerticalSpacing;
    }

    public int getDEFAULT_NOBALL_TEXT_SIZE() {
        return defaultNoballTextSize;
    }

    public int getDEFAULT_BALL_TEXT_SIZE() {
        return defaultBallTextSize;
    }

    public int getDefaultCellSize() {
        return defaultCellSize;
    }

    public LotteryResultView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drawable resource must be a BitmapDrawable, or the cast throws a ClassCastException.
        redBallBg = ((BitmapDrawable)getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
        blueBallBg = ((BitmapDrawable)getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();
        init();
    }

    public LotteryResultView2(Context context) {
        super(context);
        redBallBg = ((BitmapDrawable)getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
        blueBallBg = ((BitmapDrawable)getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();
        init();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount == 0) {
            return;
        }
        boolean skip;
        TextPaint paint = null;
        RedBlueLotteryResult redBlue = null;
        {
            if (lotteryResult instanceof RedBlueLotteryResult) {
                skip = true;
                redBlue = (RedBlueLotteryResult) lotteryResult;
                paint = ballTextPaint;
            } else if (lotteryResult instanceof RedOnlyLotteryResult) {
                skip = false;
                paint = ballTextPaint;
            } else if (lotteryResult instanceof CharacterLotteryResult) {
                skip = false;
                paint = characterPaint;
            } else {
                skip = false;
            }
        }

        //如果画笔发生了变化，则清空文字宽度的缓存
        if (paintHash != paint.hashCode()) {
            widthCache.clear();
            paintHash = paint.hashCode();
        }

        // Drawing starts inside the padding, which setLotteryResult sets to zero for ball results
        // and to characterPaddingSize for character results.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The right limit for wrapping is the measured width minus the right padding.
        final int availableWidth = getMeasuredWidth() - getPaddingRight();
        // Centres the font box vertically in the cell. Example: cellHeight 80, ascent -20 and
        // descent 6 give a box of 26, textHeight 27 and baseline 33, so the text is drawn 33 px
        // above the cell bottom.
        final float textHeight = (cellHeight - (paint.descent() - paint.ascent())) / 2;
        final float baseline = textHeight + paint.descent();
        float bottom;
        for (int i = 0; i < labels.size(); ++i) {
            String label = labels.get(i);
            bottom = top + cellHeight;
            // Character results get text only, with no ball background.
            if (!(lotteryResult instanceof CharacterLotteryResult)) {
                if (!skip || i < redBlue.redBalls.length) {
                    // Returning here skips the rest of the labels as well; the bitmaps exist only
                    // after setLotteryResult has run.
                    if (redBallBitmap == null) return;
                    canvas.drawBitmap(redBallBitmap, left, top, redPaint);
                } else {
                    if (blueBallBitmap == null) return;
                    canvas.drawBitmap(blueBallBitmap, left, top, redPaint);
                }
            }

            float textWidth = measureWidth(label, paint);
            canvas.drawText(label, left + (cellWidth - textWidth) / 2, bottom - baseline, paint);
            // Unlike the measured height, the first row has no spacing above it, because top
            // starts at the padding. Wrapping uses the same check as onMeasure's column count; for
            // example, content 400, cell 80 and gap 4 fit 4 cells per row.
            left += cellWidth + horizontalSpacing;
            if (left + cellWidth > availableWidth) {
                left = getPaddingLeft();
                top += cellHeight + verticalSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemCount == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int w = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            w = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Natural width is n cells plus n - 1 gaps plus horizontal padding, clipped to the
            // parent's limit.
            w = Math.min(MeasureSpec.getSize(widthMeasureSpec), cellWidth * itemCount + ((itemCount - 1) * horizontalSpacing) + getPaddingLeft() + getPaddingRight());
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            w = cellWidth * itemCount + ((itemCount - 1) * horizontalSpacing) + getPaddingLeft() + getPaddingRight();
        }

        // Counts how many cells fit when each cell after the first also needs a gap; for example,
        // (400 + 4) / (80 + 4) gives 4.
        columnCount = (w - getPaddingLeft() - getPaddingRight() + horizontalSpacing) / (cellWidth + horizontalSpacing);

        // 一列都放不下时高度为0
        if (columnCount != 0) {
            // Ceiling division: 7 items in 4 columns need 2 rows.
            int maxLines = itemCount / columnCount;
            if (itemCount % columnCount != 0) {
                maxLines++;
            }

            // Gaps are counted only between rows. Example: 2 rows with cell 80 and gap 16 give 160
            // + 16 = 176 plus padding.
            int h = maxLines * cellHeight + (maxLines - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
            // Width shrinks to exactly the columns in use, even under EXACTLY. Example: 4 * 80 + 3
            // * 4 gives 332 plus padding.
            w = cellWidth * columnCount + (columnCount - 1) * horizontalSpacing + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(w, h);
        } else {
            setMeasuredDimension(w, 0);
        }


    }

    /**
     * 设置开奖结果
     *
     * @param lotteryResult 开奖结果
     */
    public void setLotteryResult(LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;
        labels.clear();
        // The cache is cleared on every call because it is keyed only by text and the paint may
        // differ from the previous result's.
        widthCache.clear();
        TextPaint paint = null;

        // Resets to the default so that character spacing from an earlier result does not carry
        // over.
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHorizontalSpacing, getResources().getDisplayMetrics());

        // Only the character branch below sets padding again, so ball results always draw without
        // padding.
        setPadding(0,0,0,0);

        if (lotteryResult instanceof RedBlueLotteryResult) {
            RedBlueLotteryResult redBlue = (RedBlueLotteryResult) lotteryResult;
            for (String redBall : redBlue.redBalls) {
                labels.add(redBall);
            }
            for (String blueBall : redBlue.blueBalls) {
                labels.add(blueBall);
            }
            paint = ballTextPaint;
        } else if (lotteryResult instanceof RedOnlyLotteryResult) {
            RedOnlyLotteryResult redOnly = (RedOnlyLotteryResult) lotteryResult;
            for (String str : redOnly.redBalls) {
                labels.add(str);
            }
            paint = ballTextPaint;
        } else if (lotteryResult instanceof CharacterLotteryResult) {
            CharacterLotteryResult characterLotteryResult = (CharacterLotteryResult) lotteryResult;
            for (String str : characterLotteryResult.characters) {
                labels.add(str);
            }
            paint = characterPaint;
        }

        itemCount = lotteryResult.countNumbers();

        //最小宽度，默认为defaultCellSize
        cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultCellSize, getResources().getDisplayMetrics());
        for (String str : labels) {
            // Example: with defaultCellSize 40 dp at density 2.0 (80 px) and a widest label of
            // 90.6 px, cellWidth becomes 90, then 100 after the extra 10 px, and cellHeight 100.
            cellWidth = Math.max((int) measureWidth(str, paint), cellWidth);
        }
        //如果cellWidth最终与defaultCellSize不一致，则增加额外的10px的空隙
        if (cellWidth != (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultCellSize, getResources().getDisplayMetrics())) {
            cellWidth += 10;
        }
        // Ball cells are square so the scaled bitmaps fill them exactly.
        cellHeight = cellWidth;

        if (lotteryResult instanceof CharacterLotteryResult) {
            // Character results replace the ball spacing and cell size computed above.
            horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, characterHorizontalCellSpacing, getResources().getDisplayMetrics());
            // 重新计算cellWidth和cellHeight
            int maxSize = 0;
            for (String str : labels) {
                maxSize = Math.max((int) measureWidth(str, paint), maxSize);
                Rect rect = new Rect();
                paint.getTextBounds(str, 0, str.length(), rect);
                // Keeps the larger of the advance width and the text bounds' bottom plus height.
                // Example: width 60 with bounds top -44 and bottom 6 gives 6 + 50 = 56, so 60 is
                // kept.
                maxSize = Math.max(rect.bottom + rect.height(), maxSize);
            }
            // This replaces the earlier value, so the defaultCellSize minimum does not apply to
            // character cells.
            cellWidth = maxSize;

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, characterPaddingSize, getResources().getDisplayMetrics());
            setPadding(padding, padding, padding,padding);
            Rect rect = new Rect();
            // cellHeight comes from the first label's bounds only, so an empty character list
            // makes get(0) throw an IndexOutOfBoundsException.
            paint.getTextBounds(labels.get(0), 0, labels.get(0).length(), rect);
            cellHeight = rect.height();
        }
        // Rebuilt on every call as cellWidth squares; they are also created for character results,
        // although onDraw does not draw them there.
        redBallBitmap = Bitmap.createScaledBitmap(redBallBg, cellWidth, cellWidth, true);
        blueBallBitmap = Bitmap.createScaledBitmap(blueBallBg, cellWidth, cellWidth, true);

        // requestLayout applies the new cell size, and invalidate redraws even when the measured
        // size does not change.
        requestLayout();
        invalidate();
    }

    public int getCHARACTER_HORIZONTAL_CELL_SPACING() {
        return characterHorizontalCellSpacing;
    }

    public void setCHARACTER_HORIZONTAL_CELL_SPACING(int characterHorizontalCellSpacing) {
        this.characterHorizontalCellSpacing = characterHorizontalCellSpacing;
    }

    /**
     * Spacing in dp between character cells, converted to pixels only inside setLotteryResult.
     */
    public int characterHorizontalCellSpacing = 10;


    public int getCHARACTER_PADDING_SIZE() {
        return characterPaddingSize;
    }

    public void setCHARACTER_PADDING_SIZE(int characterPaddingSize) {
        this.characterPaddingSize = characterPaddingSize;
    }

    /**
     * Padding in dp applied to all four sides, only for character results, by setLotteryResult.
     */
    public int characterPaddingSize = 10;
}
