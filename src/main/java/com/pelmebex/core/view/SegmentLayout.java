/*
 * A segmented control: onMeasure splits the inner width equally among the TextViews in items,
 * onLayout places them side by side, and onDraw paints an outlined rounded frame, the selected
 * segment's fill and the dividers behind them. A tap on a child that has this as its click
 * listener goes through onClick to setSelectSome, which marks one item selected and, when a
 * listener fragment is set, requests recent results for that segment's category group. itemWidth
 * is written by onMeasure and read by onLayout and onDraw, so it is only valid after a measure
 * pass. Nothing here adds to items; getSubItems exposes the list so it can be filled.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.MultiTypeHandler2;
import unnamed.ApiRequest;
import unnamed.NamedSortableItem;
import unnamed.NamedEntry;
import unnamed.LotteryCategoryUtil;
import unnamed.MasterApi;
import unnamed.ApiManager;
import unnamed.AppUtils;
import unnamed.MasterPredictionHistoryFragment;
import unnamed.UrlBuilder;

public class SegmentLayout extends LinearLayout implements View.OnClickListener
{
    /**
     * Segments in display order; their positions are the indexes used for selection, layout and
     * drawing.
     */
    public final ArrayList<TextView> items = new ArrayList<>();
    /**
     * Width of one segment in pixels, recomputed on each measure.
     */
    public int itemWidth = 0;

    /**
     * When null, selecting a segment only changes selection state and sends no request.
     */
    public MasterPredictionHistoryFragment listener;

    public Paint paint = null;

    public SegmentLayout(Context context)
    {
        super(context);
        init();
    }

    public SegmentLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Setting any background, even a transparent one, clears the ViewGroup's skip-draw state
        // so that this onDraw is called.
        this.setBackgroundColor(Color.TRANSPARENT);
        items.clear();

    }

    /**
     * Opaque white fill inside the frame; the next two are the selection fill and the frame and
     * divider color.
     */
    public final int backgroundColor = 0xffffffff;
    public final int selectedColor = 0xffdcdcdc;
    public final int dividerColor = 0xffc8c7c7;

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The frame is drawn as a divider-colored rounded rect with a background-colored one inset
        // by divlineWidth on top, which leaves a 3dp border.
        int divlineWidth = AppUtils.dpToPx(getContext(), 3);
        int cornerRadius = AppUtils.dpToPx(getContext(),  12);

        paint.setColor(dividerColor);
        // bg
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setColor(backgroundColor);
        rectF = new RectF(getPaddingLeft() + divlineWidth, getPaddingTop() + divlineWidth,
                getWidth() - getPaddingRight() - divlineWidth, getHeight() - getPaddingBottom() - divlineWidth);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // selected
        int top = getPaddingTop() + divlineWidth;
        int left = getPaddingLeft() + divlineWidth;
        int right = getWidth() - getPaddingRight() - divlineWidth;
        int bottom = getHeight() - getPaddingBottom() - divlineWidth;

        // Example at density 1 with no padding, width 300 and three items: itemWidth is 100, left
        // is 3, dividers cover x 100 to 103 and 200 to 203, and a selected middle segment fills x
        // 103 to 200.
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).isSelected())
            {
                paint.setColor(selectedColor);
                // The first segment keeps rounded left corners; the extra plain rect starting
                // cornerRadius in squares off its right corners. The last segment mirrors this.
                if (i == 0)
                {
                    rectF = new RectF(left, top, left + itemWidth - divlineWidth, bottom);
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                    rectF = new RectF(left + cornerRadius, top, left + itemWidth - divlineWidth, bottom);
                    canvas.drawRect(rectF, paint);

                }
                else if (i == items.size() - 1)
                {
                    rectF = new RectF(right - itemWidth + divlineWidth, top, right, bottom);
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                    rectF = new RectF(right - itemWidth + divlineWidth, top, right - cornerRadius, bottom);
                    canvas.drawRect(rectF, paint);
                }
                else
                {
                    rectF = new RectF(i *  itemWidth + left, top, (i + 1) *  itemWidth + left - divlineWidth,
                            bottom);
                    canvas.drawRect(rectF, paint);
                }
            }

            if (i > 0)
            {
                paint.setColor(dividerColor);
                rectF = new RectF(left - divlineWidth + i * itemWidth, top, left + i * itemWidth, bottom);
                canvas.drawRect(rectF, paint);
            }

        }

        // Children are drawn after onDraw returns, so their text sits on top of the fill and
        // dividers.
        super.onDraw(canvas);
    }

    public void setSegmentSelectionListener(MasterPredictionHistoryFragment l)
    {
        listener = l;
    }

    public void setSelectSome(int idx)
    {
        // A negative idx passes this check but matches no item, so every item ends up deselected
        // and no request is sent.
        if (items == null || items.size() <= 0 || idx >= items.size())
            return;
        for (int j = 0; j < items.size(); ++j)
        {
            TextView item = items.get(j);
            item.setSelected(false);
            if (idx == j)
            {
                item.setSelected(true);
                if (listener != null)
                {
                    // Requests the recent results for the categories of the selected segment
                    MasterPredictionHistoryFragment host = (MasterPredictionHistoryFragment) listener;
                    host.showLoading();
                    String lotteryKey = host.mPredictionId;
                    StringBuilder builder = new StringBuilder("");
                    // The segment index selects a category group; the group's items are joined by
                    // sortKey with commas, e.g. keys a, b and c give "a,b,c". With fewer groups
                    // than idx the string stays empty.
                    ArrayList entries = LotteryCategoryUtil.getSortedGroups(lotteryKey);
                    if (idx >= 0 && idx < entries.size())
                    {
                        ArrayList categories = LotteryCategoryUtil.getSortedItemsByCategory(lotteryKey,
                                ((NamedEntry) entries.get(idx)).name);
                        int count = categories.size();
                        for (int k = 0; k < count; k++)
                        {
                            builder.append(((NamedSortableItem) categories.get(k)).sortKey);
                            if (k < count - 1)
                                builder.append(",");
                        }
                    }
                    // The joined keys are stored on the fragment and also sent as
                    // selected_category, so both hold the same value.
                    host.predictedNumbers = builder.toString();

                    ApiManager apiManager = MasterApi.instance;
                    String url = UrlBuilder.build(new String[]{"v2/rank/recentresult"});
                    ApiRequest request = new ApiRequest();
                    // the page reads this reply as its code 2 (最新预测与开奖)
                    request.requestCode = 2;
                    // Results come back to the fragment as the request callback; ten recent issues
                    // are asked for.
                    request.authType = 2;
                    request.url = url;
                    request.params = AppUtils.mapOf(new String[]{
                            "master_id", host.mMui,
                            "selected_category", host.predictedNumbers,
                            "lottery_key", lotteryKey,
                            "issue_count", String.valueOf(10)});
                    request.callback = host;
                    request.parser = new MultiTypeHandler2((byte) 5);
                    apiManager.makeRequest(request);
                }
            }
        }

        requestLayout();
    }

    @Override
    public void onClick(View view)
    {
        // The clicked view is matched against items by position; a view not in items is ignored.
        for(int i = 0; i < items.size(); ++i)
        {
            if (items.get(i).equals((TextView)view))
            {
                setSelectSome(i);
                break;
            }
        }
    }

    public ArrayList<TextView> getSubItems()
    {
        return this.items;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Items go in one row: suitIdx reaches a multiple of items.size() only after the last
        // item. Example: paddingLeft 10 and itemWidth 100 put items at x 10, 110 and 210. Null
        // entries are skipped and take no slot.
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int suitIdx = 0;
        for (TextView item : items)
        {
            if (item == null)
                continue;
            item.layout(left, top, left + itemWidth, top + item.getMeasuredHeight());
            ++suitIdx;
            // 如果每行Item已满，切换到下一行
            if (suitIdx % items.size() == 0)
            {
                top += item.getMeasuredHeight();
                left = getPaddingLeft();
            }
            else
            {
                left += itemWidth;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The spec size is used whatever its mode, so the control always takes the full offered
        // width.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Integer division drops the remainder, e.g. an inner width of 301 with three items gives
        // 100 each and leaves 1 pixel unused. With no items, itemWidth is the whole inner width.
        if (items.size() > 0)
            itemWidth = (width - getPaddingLeft() - getPaddingRight()) / items.size();
        else
            itemWidth = width - getPaddingLeft() - getPaddingRight();

        int height = 0;
        int index = 0;
        for (TextView item : items)
        {
            if (item == null)
                continue;

            // Height is text size times 1.25 plus the item's vertical padding, truncated, e.g. 32
            // px text with no padding gives 40.
            int itemHeight = (int) (item.getPaddingTop() + item.getTextSize() * 1.25f + item.getPaddingBottom());
            item.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));

            // index counts only non-null items and stays below items.size(), so only the first
            // non-null item adds its height: the control is one row tall plus padding.
            if (index % items.size() == 0)
                height += itemHeight;

            index++;
        }
        height += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

}
