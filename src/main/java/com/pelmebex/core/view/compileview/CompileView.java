/*
 * A freehand drawing view that keeps each finger stroke as a PaintedPath. In interaction mode 0, a
 * touch-down starts a new path with its own Paint built from the current colour, style and width.
 * Each later move or lift extends that path and redraws only the area the stroke touched. onDraw
 * paints the optional background bitmap, then every stored path in the order it was added, and
 * getBitmap or getCanvasBitmap turn that output into a Bitmap.
 */
package com.pelmebex.core.view.compileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.PaintedPath;

public class CompileView extends View {

    /**
     * Holds the Paint of the most recently started stroke; it is replaced on every touch-down.
     */
    public Paint paint;
    public final ArrayList<PaintedPath> paths = new ArrayList<>();
    public PaintedPath currentPath;
    public int color = Color.BLACK;
    public int interactionMode = 0;
    public float lastX;
    public float lastY;
    /**
     * Reused on every move to collect the bounds of the new points, so no rectangle is allocated
     * per event.
     */
    public final RectF dirtyRect = new RectF();
    public int backgroundColor = Color.WHITE;
    public Paint.Style paintStyle = Paint.Style.STROKE;
    public float strokeWidth = 5.0f;
    public int backgroundMode = 0;
    public Bitmap backgroundBitmap = null;

    public CompileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Overrides View's version without calling super and only records the colour for
     * getBackgroundColor; onDraw does not paint it.
     */
    @Override
    public void setBackgroundColor(int i) {
        this.backgroundColor = i;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Values outside 0..3 become 3, so -1 or 7 both store 3; only mode 0 makes onTouchEvent draw.
     */
    public void setInteractionMode(int i) {
        if (i > 3 || i < 0) {
            i = 3;
        }
        this.interactionMode = i;
    }

    public int getInteractionMode() {
        return this.interactionMode;
    }

    /**
     * Returns null when the view has zero width or height or when drawing throws. Otherwise it
     * re-lays out the view at its current bounds and draws it into a new ARGB_8888 bitmap of the
     * same size.
     */
    public Bitmap getBitmap() {
        try {
            int width = getWidth();
            int height = getHeight();
            if (!(width == 0 || height == 0)) {
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                layout(getLeft(), getTop(), getRight(), getBottom());
                draw(canvas);
                return createBitmap;
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
        return null;
    }

    /**
     * Builds the drawing cache, copies it with Bitmap.createBitmap and then releases the cache.
     */
    public Bitmap getCanvasBitmap() {
        buildDrawingCache();
        Bitmap createBitmap = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();
        return createBitmap;
    }

    public int getColor() {
        return this.color;
    }

    public int getBackgroundMode() {
        return this.backgroundMode;
    }

    /**
     * Only stores the mode and asks for a redraw.
     */
    public void setBackgroundMode(int i) {
        this.backgroundMode = i;
        invalidate();
    }

    /**
     * Paths are drawn in list order, so later strokes cover earlier ones. Each drawPath has its
     * own try block, so one failing path does not stop the rest.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        }
        for (int i = 0; i < this.paths.size(); i++) {
            try {
                PaintedPath paintedPath = this.paths.get(i);
                canvas.drawPath(paintedPath.path, paintedPath.paint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (getInteractionMode() == 0) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN. Each stroke gets a fresh Paint, so changing colour, style
            // or width later leaves strokes already drawn unchanged. The path is added to the list
            // at once, so it shows while it is still being drawn.
            if (action == 0) {
                this.currentPath = new PaintedPath();
                Paint paint2 = new Paint();
                this.paint = paint2;
                paint2.setAntiAlias(true);
                this.paint.setColor(this.color);
                this.paint.setStyle(this.paintStyle);
                this.paint.setStrokeJoin(Paint.Join.ROUND);
                this.paint.setStrokeWidth(this.strokeWidth);
                this.currentPath.path.moveTo(x, y);
                PaintedPath paintedPath = this.currentPath;
                paintedPath.paint = this.paint;
                this.lastX = x;
                this.lastY = y;
                this.paths.add(paintedPath);
                return true;
            } else if (action == 1 || action == 2) {
                this.currentPath.path.lineTo(x, y);
                this.dirtyRect.set(this.lastX, this.lastY, this.lastX, this.lastY);
                for (int i = 0; i < motionEvent.getHistorySize(); i++) {
                    float historicalX = motionEvent.getHistoricalX(i);
                    float historicalY = motionEvent.getHistoricalY(i);
                    RectF rectF = this.dirtyRect;
                    if (historicalX < rectF.left) {
                        rectF.left = historicalX;
                    } else if (historicalX > rectF.right) {
                        rectF.right = historicalX;
                    }
                    if (historicalY < rectF.top) {
                        rectF.top = historicalY;
                    } else if (historicalY > rectF.bottom) {
                        rectF.bottom = historicalY;
                    }
                    this.currentPath.path.lineTo(historicalX, historicalY);
                }
                this.currentPath.path.lineTo(x, y);
                // Widens the box to include the current point as well.
                this.dirtyRect.left = Math.min(this.dirtyRect.left, x);
                this.dirtyRect.right = Math.max(this.dirtyRect.right, x);
                this.dirtyRect.top = Math.min(this.dirtyRect.top, y);
                this.dirtyRect.bottom = Math.max(this.dirtyRect.bottom, y);
                // Only the box around the previous, historical and current points, padded by 20 px,
                // is redrawn. For example, a move from (100,50) to (130,40) invalidates 80,20 to
                // 150,70.
                invalidate((int) (this.dirtyRect.left - 20.0f), (int) (this.dirtyRect.top - 20.0f), (int) (this.dirtyRect.right + 20.0f), (int) (this.dirtyRect.bottom + 20.0f));
                // Becomes the starting corner of the dirty box for the next move.
                this.lastX = x;
                this.lastY = y;
                return true;
            }
        } else if (getInteractionMode() != 1) {
            getInteractionMode();
            return false;
        }
        return false;
    }

    public void setStyle(Paint.Style style) {
        this.paintStyle = style;
    }

    /**
     * Has the same effect as setPaintColor and applies only to strokes started afterwards.
     */
    public void setColor(int i) {
        this.color = i;
    }

    /**
     * Has the same effect as setSize and applies only to strokes started afterwards.
     */
    public void setPaintWidth(float f) {
        this.strokeWidth = f;
    }

    public void setPaintColor(int i) {
        this.color = i;
    }

    public float getSize() {
        return this.strokeWidth;
    }

    public void setSize(float size) {
        this.strokeWidth = size;
    }

    /**
     * Does not invalidate, so the bitmap appears on the next redraw, drawn unscaled at the
     * top-left corner.
     */
    public void setBitmapBackGround(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
    }

    public Paint.Style getStyle() {
        return this.paintStyle;
    }

}
