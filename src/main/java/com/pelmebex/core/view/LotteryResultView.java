/*
 * Draws a lottery result as a grid of equal cells that wraps into rows. setLotteryResult flattens
 * the result into text labels, widens the cells to fit the widest label and requests layout.
 * onMeasure turns the item count into a width and height, and onDraw walks the labels left to
 * right: it draws a filled circle behind each number (red for the red balls, blue for the blue
 * balls that follow them, none for character results) and then centres the text in the cell.
 * Measured text widths are cached per paint and shared by setLotteryResult and onDraw. Nothing is
 * measured or drawn until setLotteryResult has run, because itemCount stays zero until then.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * 开奖结果View
 */
public class LotteryResultView extends View {
    /**
     * Cell height in pixels. init makes it equal to cellWidth (32 dp), but setLotteryResult widens
     * only cellWidth, so cells can end up wider than they are tall.
     */
    public int cellHeight;
    public int horizontalSpacing;//左右间隔距离
    public int verticalSpacing;//上下间隔距离
    public int cellWidth;

    /**
     * Label texts in drawing order, red balls first and then blue balls, so in onDraw a label's
     * index alone decides its ball colour.
     */
    public final ArrayList<String> labels = new ArrayList<>();
    /**
     * Measured label widths keyed only by label text, so entries are valid for one paint at a
     * time; onDraw and setLotteryResult clear them when the paint's hash changes.
     */
    public final HashMap<String, Float> widthCache = new HashMap<>();
    public int paintHash = 0;//用于区分画笔的hash，此hash变化则清空widthCache
    public LotteryResult lotteryResult;
    public TextPaint characterPaint;
    public TextPaint ballTextPaint;
    public Paint redPaint, bluePaint;
    /**
     * Set from the result's countNumbers() and used for sizing; onDraw loops over labels instead,
     * so layout height follows itemCount while drawing follows labels.size().
     */
    public int itemCount;

    /**
     * Converts the fixed dp and sp sizes to pixels for the current display and builds the four
     * paints; both constructors call it. Example: at density 2.0, cellWidth is 64 px,
     * horizontalSpacing 4 px and verticalSpacing 16 px.
     */
    public final void init() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm); // 2 dp
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, dm);// 8 dp
        cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, dm);// 32 dp
        cellHeight = cellWidth;

        characterPaint = new TextPaint();
        // The cast truncates the pixel size; for example, 30 sp at a scale of 2.0 gives 60 px.
        characterPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, dm));
        characterPaint.setTypeface(Typeface.DEFAULT_BOLD);
        characterPaint.setAntiAlias(true);
        characterPaint.setColor(resources.getColor(R.color.black));

        ballTextPaint = new TextPaint();
        ballTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm));
        ballTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        ballTextPaint.setAntiAlias(true);
        ballTextPaint.setColor(resources.getColor(R.color.white));

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(resources.getColor(R.color.blue2));

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(resources.getColor(R.color.red1));
    }

    public LotteryResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LotteryResultView(Context context) {
        super(context);
        init();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no result set there is nothing to draw, and onMeasure has already made the view 0
        // by 0.
        if (itemCount == 0) {
            return;
        }
        boolean skip;
        TextPaint paint = null;
        boolean drawBall = true;
        RedBlueLotteryResult redBlue = null;
        {
            // skip is true only for red/blue results and means that indices past the red balls get
            // the blue paint; drawBall is false only for character results.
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
                drawBall = false;
            } else {
                skip = false;
            }
        }

        //如果画笔发生了变化，则清空文字宽度的缓存
        if (paintHash != paint.hashCode()) {
            widthCache.clear();
            paintHash = paint.hashCode();
        }
        final int availableWidth = getMeasuredWidth();
        // Splits the cell's spare height evenly above and below the font box; baseline is then the
        // distance from the cell bottom up to the text baseline. Example: cellHeight 64, ascent
        // -24 and descent 8 give a box of 32, textHeight 16 and baseline 24.
        final float textHeight = (cellHeight - (paint.descent() - paint.ascent())) / 2;
        final float baseline = textHeight + paint.descent();
        float left = 0;
        // The first row starts one verticalSpacing down, which matches the (1 + maxLines) spacings
        // counted in onMeasure.
        float top = verticalSpacing;
        float right;
        float bottom;
        for (int i = 0; i < labels.size(); ++i) {
            String label = labels.get(i);
            right = left + cellWidth;
            bottom = top + cellHeight;
            if (drawBall) {
                boolean red;
                // redBlue is read only when skip is true, so other result types paint every ball
                // red. Example: 6 red and 1 blue ball make indices 0 to 5 red and index 6 blue.
                if (!skip || i < redBlue.redBalls.length) {
                    red = true;
                } else {
                    red = false;
                }
                canvas.drawCircle((right + left) / 2, (bottom + top) / 2, cellWidth / 2, (red ? redPaint : bluePaint));
            }
            float textWidth;
            Float cacheWidth = widthCache.get(label);
            if (cacheWidth == null) {
                textWidth = paint.measureText(label);
                widthCache.put(label, textWidth);
            } else {
                textWidth = cacheWidth;
            }
            // Centres the label horizontally using its cached width.
            canvas.drawText(label, left + (cellWidth - textWidth) / 2, bottom - baseline, paint);
            left = right + horizontalSpacing;
            // Wraps when the next cell would not fit entirely. Example: with a width of 540, a
            // cell of 64 and spacing of 4, the eighth cell starts at 476 and ends at 540, so it
            // still fits; left then becomes 544 and the row wraps.
            if (left + cellWidth > availableWidth) {
                left = 0;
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
            // Natural width is n cells plus n - 1 gaps; for example, 7 items with cell 64 and
            // spacing 4 give 448 + 24 = 472, clipped to the parent's limit.
            w = Math.min(MeasureSpec.getSize(widthMeasureSpec), cellWidth * itemCount + ((itemCount - 1) * horizontalSpacing));
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            w = cellWidth * itemCount + ((itemCount - 1) * horizontalSpacing);
        }

        // Column count is derived from cellWidth, at least one. For example, (540+4)/(64+4) = 8.
        int columnCount = Math.max(1, (w + horizontalSpacing) / (cellWidth + horizontalSpacing));

        // Ceiling division: 10 items in 8 columns need 2 lines.
        int maxLines = itemCount / columnCount;
        if (itemCount % columnCount != 0) {
            maxLines++;
        }

        // One verticalSpacing above each row plus one below the last. Example: 2 lines with cell
        // 64 and spacing 16 give 3 * 16 + 128 = 176.
        int h = (1 + maxLines) * verticalSpacing + cellHeight * maxLines;

        setMeasuredDimension(w, h);
    }

    /**
     * 设置开奖结果
     *
     * @param lotteryResult 开奖结果
     */
    public void setLotteryResult(LotteryResult lotteryResult) {
        // Replaces the previous labels entirely; a result of any other type leaves labels empty
        // and paint null.
        this.lotteryResult = lotteryResult;
        labels.clear();
        TextPaint paint = null;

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

        //如果画笔发生了变化，则清空文字宽度的缓存
        if (paint != null && paintHash != paint.hashCode()) {
            widthCache.clear();
            paintHash = paint.hashCode();
        }

        // itemCount comes from the result itself rather than from labels.size().
        itemCount = lotteryResult.countNumbers();

        //最小宽度，就默认32DP
        cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, getResources().getDisplayMetrics());
        for (String str : labels) {
            float textWidth;
            Float cacheWidth = widthCache.get(str);
            if (cacheWidth == null) {
                textWidth = paint.measureText(str);
                widthCache.put(str, textWidth);
            } else {
                textWidth = cacheWidth;
            }
            // cellWidth grows to the widest truncated label width. Example: with a base of 64 px
            // and a widest label of 70.4 px, it becomes 70 and then 80 after the extra 10 px
            // below.
            cellWidth = Math.max((int) textWidth, cellWidth);
        }
        //如果cellWidth最终与32DP不一致，则增加额外的10px的空隙
        if (cellWidth != (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, getResources().getDisplayMetrics())) {
            cellWidth += 10;
        }
        // Only a new layout pass is requested, which re-runs onMeasure with the new count and cell
        // width.
        requestLayout();
    }
}
