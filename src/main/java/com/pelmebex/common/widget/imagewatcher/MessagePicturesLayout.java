/*
 * Lays out up to nine square thumbnails in a grid and loads them with Glide. The constructor
 * creates all nine image views once, hidden, and later calls only show, hide or reload them.
 * Callers set imageCount, thumbList and urlList, then call refreshImages. onMeasure and onLayout
 * give every child the same square cell, and the first layout with a real width posts a refresh. A
 * tap on any thumbnail reaches onClick, which passes the shown thumbnails to the callback.
 */
package com.pelmebex.common.widget.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmebex.core.R;

import java.util.List;

import unnamed.PictureClickCallback;

/**
 * A message's pictures as a grid of up to nine square thumbnails, three to a row (two to a row for
 * four pictures). thumbList is loaded into the thumbnails; a tap hands the tapped thumbnail, all
 * thumbnails and urlList to the callback. isReady turns true once the layout has its width.
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Pictures past the ninth never get a thumbnail, though onClick still passes the whole
     * urlList.
     */
    public static final int MAX_COUNT = 9;

    public List<String> urlList;
    public List<String> thumbList;
    /**
     * Sets both the grid shape and the number of rows, so set it before refreshImages or the next
     * layout; values above nine are treated as nine.
     */
    public int imageCount;
    /**
     * Set once, in the first onLayout with a positive width; nothing here turns it back to false.
     */
    public boolean isReady;
    /**
     * 4dp in pixels, truncated, used as the gap both between columns and between rows; at density
     * 2.75 it is 11 px.
     */
    public final int spacing;
    private PictureClickCallback callback;
    /**
     * Keys 0 to 8 match both the picture positions and the order in which the children were added.
     */
    private final SparseArray<ImageView> thumbnails = new SparseArray<>();

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Hidden at start, so the layout shows nothing until refreshImages runs.
            image.setVisibility(GONE);
            image.setOnClickListener(this);
            addView(image);
            thumbnails.put(i, image);
        }
    }

    public void setCallback(PictureClickCallback callback) {
        this.callback = callback;
    }

    private int columns() {
        // Four pictures make a 2x2 grid rather than a row of three plus one.
        return imageCount == 4 ? 2 : 3;
    }

    /** Shows one thumbnail per picture and loads it. */
    public void refreshImages() {
        int count = Math.min(imageCount, MAX_COUNT);
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView image = thumbnails.get(i);
            // A cell shows only when both imageCount and thumbList reach it; a null thumbList
            // hides every thumbnail.
            if (i < count && thumbList != null && i < thumbList.size()) {
                image.setVisibility(VISIBLE);
                Glide.with(getContext()).load(thumbList.get(i)).placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image).centerCrop().into(image);
            } else {
                image.setVisibility(GONE);
            }
        }
        // The number of rows may have changed, so the height has to be measured again.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = Math.min(imageCount, MAX_COUNT);
        int columns = columns();
        // For example, width 300, spacing 11 and 3 columns give (300 - 22) / 3 = 92 px cells.
        int cell = (width - spacing * (columns - 1)) / columns;
        // Rounds up: 5 pictures in 3 columns need 2 rows, and 4 pictures in 2 columns need 2 rows.
        int rows = (count + columns - 1) / columns;
        // Clamps to 0 when the width is smaller than the gaps, as with an unspecified width of 0,
        // where (0 - 22) / 3 = -7.
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < MAX_COUNT; i++) {
            thumbnails.get(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 92 px cells with an 11 px gap give 195 px; no pictures give height 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        // Repeats onMeasure's cell formula on the width actually given, so the cells match their
        // measured size.
        int cell = (r - l - spacing * (columns - 1)) / columns;
        for (int i = 0; i < MAX_COUNT; i++) {
            int left = (i % columns) * (cell + spacing);
            int top = (i / columns) * (cell + spacing);
            thumbnails.get(i).layout(left, top, left + cell, top + cell);
        }
        // The refresh is posted so that it runs after this layout pass ends, not inside it.
        if (!isReady && r > l) {
            isReady = true;
            post(new Runnable() {
                @Override
                public void run() {
                    refreshImages();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (callback != null && urlList != null) {
            SparseArray<ImageView> shown = new SparseArray<>();
            // Only the first min(imageCount, 9) views are passed, each under the index of its
            // picture.
            for (int i = 0; i < Math.min(imageCount, MAX_COUNT); i++) {
                shown.put(i, thumbnails.get(i));
            }
            callback.onThumbPictureClick((ImageView) view, shown, urlList);
        }
    }
}
