/*
 * Draws a LivePrediction as rows of ball bitmaps, each with its number in white text, grouped by
 * data row. setLivePrediction stores the prediction and, for hit predictions, sizes labelWidth
 * from the widest item label. onMeasure counts rows from how many balls fit across the width.
 * onDraw places the balls left to right with its own wrap rule and draws a label column for data
 * rows that have hasHit. Text widths are cached per instance.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pelmebex.common.live.LivePrediction;
import com.pelmebex.common.live.PredictionData;
import com.pelmebex.common.live.PredictionItem;
import com.pelmebex.core.R;

import java.util.HashMap;

public class LivePredictionView extends View {

	/**
	 * Null until setLivePrediction gets a non-null value; onDraw and onMeasure do nothing useful
	 * without it.
	 */
	public LivePrediction prediction;

	/**
	 * Draws the number text; onDraw sets its colour to white before every number, and its widths
	 * go into redWidthCache.
	 */
	public TextPaint redTextPaint;
	/**
	 * Draws item labels and measures their widths for labelWidth.
	 */
	public TextPaint grayTextPaint;

	/**
	 * Passed to drawBitmap for the ball bitmaps.
	 */
	public Paint whitePaint;
	public Paint bluePaint;
	public Paint redPaint;
	public Paint blueStrokePaint;
	public Paint redStrokePaint;
	public Paint whiteBallPaint;
	
	/**
	 * itemHeight and ballSize are both 36dp; one line of balls advances yOffset by itemHeight +
	 * verticalGap.
	 */
	public int itemHeight;		//正常每个球的高度
	public int ballSize;		//球的尺寸
	public int horizontalGap;	//水平间距

	public int verticalGap;	//垂直间距

	/**
	 * Both are recomputed by onMeasure and reset by setLivePrediction.
	 */
	public int rowCount;		//最大行数
	public int columnCount;	//最大列数
	/**
	 * The widest label plus edgePadding on both sides for hit predictions, 0 otherwise.
	 */
	public int labelWidth = 0;		//标签的宽度

	/**
	 * These three are raw pixel counts, used without dp conversion.
	 */
	public final byte edgePadding = 5;		//标签的边距
	public final byte groupGap = 25;		//组间距
	
	public final byte extraMargin = 15;	//额外的间距

	/**
	 * Unscaled bitmaps from resources; initPaints makes the ballSize copies that are drawn.
	 */
	public final Bitmap redBallBitmap;
	public final Bitmap blueBallBitmap;

	public Bitmap scaledRedBall;
	public Bitmap scaledBlueBall;

	public LivePredictionView(Context context) {
		super(context);
		redBallBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
		blueBallBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();
		initPaints();
	}

	/**
	 * Keyed by text; redWidthCache holds widths from redTextPaint and labelWidthCache holds widths
	 * from grayTextPaint.
	 */
	public final HashMap redWidthCache;
	public final HashMap labelWidthCache;
	{
		redWidthCache = new HashMap();
		labelWidthCache = new HashMap();
	}

	/**
	 * 初始化画笔
	 */
	public final void initPaints() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		horizontalGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
		verticalGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
		ballSize = itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics);


		//画笔的字号
		int textsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);

		redTextPaint = new TextPaint();
		redTextPaint.setTextSize(textsize);
		redTextPaint.setAntiAlias(true);
		redTextPaint.setColor(Color.parseColor("#d91d36"));	//前景色

		grayTextPaint = new TextPaint();
		grayTextPaint.setTextSize(textsize);
		grayTextPaint.setAntiAlias(true);

		grayTextPaint.setColor(Color.parseColor("#8A8A8A"));

		bluePaint = new Paint();
		bluePaint.setAntiAlias(true);
		bluePaint.setColor(Color.parseColor("#1d7ed9"));

		redPaint = new Paint();
		redPaint.setAntiAlias(true);
		redPaint.setColor(Color.parseColor("#d91d36"));

		// 设置白色画笔
		whiteBallPaint = new Paint();
		whiteBallPaint.setAntiAlias(true);
		whiteBallPaint.setColor(Color.parseColor("#ffffff"));

		// 绘制Bitmap
		whitePaint = new Paint();
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(Color.parseColor("#ffffff"));

		// 画笔  绘制蓝色球的外框
		blueStrokePaint = new Paint();
		blueStrokePaint.setStyle(Paint.Style.STROKE);
		blueStrokePaint.setStrokeWidth(2);
		blueStrokePaint.setAntiAlias(true);
		blueStrokePaint.setColor(Color.parseColor("#1d7ed9"));

		// 画笔  绘制红色球的外框
		redStrokePaint = new Paint();
		redStrokePaint.setAntiAlias(true);
		redStrokePaint.setStrokeWidth(2);
		redStrokePaint.setStyle(Paint.Style.STROKE);
		redStrokePaint.setColor(Color.parseColor("#d91d36"));

		scaledRedBall = Bitmap.createScaledBitmap(redBallBitmap, ballSize, ballSize, true);

		scaledBlueBall = Bitmap.createScaledBitmap(blueBallBitmap, ballSize, ballSize, true);
	}

	public LivePrediction getLivePrediction() {
		return prediction;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if(null == prediction)
			return;
		int allWidth = getMeasuredWidth();

		// Centres text in a ball. With itemHeight 72, ascent -26 and descent 7, top is (72 - 33) /
		// 2 = 19.5 and baseline is 26.5, so text is drawn at yOffset + 72 - 26.5.
		float top = (itemHeight - (redTextPaint.descent() - redTextPaint.ascent())) / 2f;
		float baseline = redTextPaint.descent() + top;
		float xOffset = 0f;
		float yOffset = 0f;

		for (int i = 0; i < prediction.dataRows.size(); i++) {

			PredictionData predictionData = (PredictionData) prediction.dataRows.get(i);
			//当前数据总的球数
			int totalNumberCount = 0;

			for (int j = 0; j < predictionData.items.size(); j++) {
				PredictionItem predictionItem = (PredictionItem) predictionData.items.get(j);

				// In hasHit rows every item starts its own line, with the label on the left and
				// balls after extraMargin + labelWidth.
				if (predictionData.hasHit) {
					xOffset += extraMargin + labelWidth;
					canvas.drawText(predictionItem.label, edgePadding + (ballSize - labelWidth) / 2, yOffset + itemHeight - baseline, grayTextPaint);
				}

				for (int k = 0; k < predictionItem.numbers.size(); k++) {
					totalNumberCount++;
					String numberLabel = (String) predictionItem.numbers.get(k);
					float bottom = itemHeight + yOffset;

					if (predictionItem.enabled) {
						canvas.drawBitmap(scaledRedBall, xOffset, yOffset, whitePaint);
					} else {
						canvas.drawBitmap(scaledBlueBall, xOffset, yOffset, whitePaint);
					}

					// Each distinct number text is measured only once.
					Float labelCache = (Float) redWidthCache.get(numberLabel);
					if(labelCache == null) {
						labelCache = redTextPaint.measureText(numberLabel);
						redWidthCache.put(numberLabel, labelCache);
					}

					float numberWidth = labelCache.floatValue();
					float left = (ballSize - numberWidth) / 2;
					redTextPaint.setColor(Color.WHITE);
					canvas.drawText(numberLabel, left + xOffset, bottom - baseline, redTextPaint);

					boolean overflow = false;
					// Moves to the next slot. A wrap happens only when the next ball would not fit
					// and one of three conditions holds: a hit prediction in a row without hasHit,
					// a non-hit prediction where the count is not yet hitCount, or a hasHit row
					// before the item's last number. In any other case drawing continues past the
					// edge.
					xOffset += ballSize + horizontalGap;
					if (xOffset + ballSize > allWidth) {
						if ((prediction.isHit && !predictionData.hasHit)
								|| (!prediction.isHit && totalNumberCount != predictionData.hitCount)
								|| (predictionData.hasHit && k != predictionItem.numbers.size() - 1)) {
							overflow = true;
						}
					}


					// A wrapped line returns to the left edge, or past the label column in hasHit
					// rows.
					if (overflow) {
						xOffset = 0;
						yOffset += itemHeight + verticalGap;
						if (predictionData.hasHit) {
							xOffset += extraMargin + this.labelWidth;
						}
					}

				}

				// Starts the next item of a hasHit row on a new line.
				if(predictionData.hasHit) {
					xOffset = 0;
					yOffset += itemHeight + verticalGap;
				}

			}

			// Ends the data row with a line advance unless hasHit rows in a hit prediction already
			// advanced after each item; groupGap always follows.
			if (!prediction.isHit || !predictionData.hasHit) {
				xOffset = 0;
				yOffset += itemHeight + verticalGap;
			}

			yOffset += groupGap;
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		rowCount = 0;
		columnCount = 0;
		if ((null == prediction) || (prediction.dataRows.size() < 1)) {
			setMeasuredDimension(0, 0);
			return;
		}

		int width = MeasureSpec.getSize(widthMeasureSpec);

		if (prediction.isHit) {
			for (int i = 0; i < prediction.dataRows.size(); i++) {
				PredictionData predictionData = (PredictionData) prediction.dataRows.get(i);
				if (predictionData.hasHit) {
					// Balls that fit beside the label column, at least 1. With width 720,
					// labelWidth 100, ballSize 72 and gap 4, that is 624 / 76 = 8.
					columnCount = Math.max(1, (width - this.labelWidth + horizontalGap) / (ballSize + horizontalGap));

					if (predictionData.items.size() > 0) {
						for (int k = 0; k < predictionData.items.size(); k++) {
							PredictionItem predictionItem = (PredictionItem) predictionData.items.get(k);
							int numberCount = predictionItem.numbers.size();
							// Rounds up per item, since each item starts its own line; 10 numbers
							// in 8 columns take 2 rows.
							rowCount += ((numberCount % columnCount == 0) ? 0 : 1) + numberCount / columnCount;
						}
					}
				} else {
					columnCount = Math.max(1, (width + horizontalGap) / (ballSize + horizontalGap));
					int numberCount = 0;
					if (predictionData.items.size() > 0) {
						for (int k = 0; k < predictionData.items.size(); k++) {
							PredictionItem PredictionItem = (PredictionItem) predictionData.items.get(k);
							numberCount += PredictionItem.numbers.size();
						}
					}
					// All numbers of the row are counted together, because items in these rows
					// share lines.
					rowCount += ((numberCount % columnCount == 0) ? 0 : 1) + numberCount / columnCount;
				}
			}
		} else {
			columnCount = Math.max(1, ((width + horizontalGap) / (ballSize + horizontalGap)));
			for (int i = 0; i < prediction.dataRows.size(); i++) {
				PredictionData predictionData = (PredictionData) prediction.dataRows.get(i);
				int numberCount = 0;
				if ((predictionData != null) && (predictionData.items.size() > 0)) {
					for (int k = 0; k < predictionData.items.size(); k++) {
						PredictionItem predictionItem = (PredictionItem) predictionData.items.get(k);
						numberCount += predictionItem.numbers.size();
					}
				}

				rowCount += ((numberCount % columnCount == 0) ? 0 : 1) + numberCount / columnCount;
			}
		}

		// Rows of itemHeight, verticalGap between rows, and groupGap between data rows. With 3
		// rows, 2 data rows, itemHeight 72 and verticalGap 10, that is 216 + 20 + 25 = 261.
		int height = rowCount * itemHeight + (this.rowCount - 1) * verticalGap + (prediction.dataRows.size() - 1) * this.groupGap;

		setMeasuredDimension(width, height);
	}

	/**
	 * A null argument is ignored, and the previous prediction stays.
	 */
	public void setLivePrediction(LivePrediction prediction) {
		if(null == prediction)
			return;
		this.prediction = prediction;
		rowCount = 0;
		columnCount = 0;
		labelWidth = 0;
		// Only hit predictions get a label column; it is sized from the labels of rows with
		// hasHit.
		if (prediction.isHit) {
			int labelMaxWidth = 0;
			for (int i = 0; i < prediction.dataRows.size(); i++) {
				PredictionData predictionData = (PredictionData)prediction.dataRows.get(i);
				if ((predictionData.hasHit) && (predictionData.items.size() > 0)) {
					for (int j = 0; j < predictionData.items.size(); j++) {
						PredictionItem predictionItem = (PredictionItem) predictionData.items.get(j);
						String label = predictionItem.label;
                        Float cache = (Float) labelWidthCache.get(label);
                        if(cache == null) {
                            cache = grayTextPaint.measureText(label);
                            labelWidthCache.put(label, cache);
                        }

                        labelMaxWidth = (int) Math.max(labelMaxWidth, cache.floatValue());
					}
				}
			}
			// A widest label of 40 pixels gives labelWidth 50.
			labelWidth = (labelMaxWidth + edgePadding * 2);
		}
		// The row count depends on labelWidth and the data, so layout is requested along with a
		// redraw.
		requestLayout();
		invalidate();
	}

	public LivePredictionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		redBallBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.red_ball_bg)).getBitmap();
		blueBallBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.blue_ball_bg)).getBitmap();
		initPaints();
	}
}
