/*
 * onTouchEvent routes single-finger DOODLE and MOSAIC touches to onPaintTouch, which records paths
 * in bitmap pixels through toPicture. Other touches go to the scale and gesture detectors. When a
 * gesture ends, onHoming works out a target with endHoming and animates there through applyHoming.
 * All picture state is shared through image: frame, clipFrame, rotate and targetRotate,
 * clipWindow, strokes and stickers. onDraw reads image.sourceBitmap, so a bitmap must be set with
 * setImageBitmap before the first draw.
 */
package me.kareluo.imaging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import unnamed.EffectType;
import unnamed.GestureHandler;
import unnamed.HomingTransform;
import unnamed.ListUtils2;
import unnamed.StickerActionListener;
import unnamed.StickerEditor;

/**
 * The image editor's canvas: shows the picture of its editor state image, draws lines (DOODLE) and
 * mosaic (MOSAIC) with a finger, moves and zooms the picture, and in CLIP mode shows the crop
 * window whose edges and corners can be dragged. After each gesture the picture settles
 * ("homing") back into the window. Stickers are its child views. previousMode is the mode before
 * the last setMode.
 */
public class IMGView extends FrameLayout implements StickerActionListener, ScaleGestureDetector.OnScaleGestureListener {

    /** A line or mosaic stroke, in picture pixels. */
    public static final class Stroke {
        /**
         * Because strokes are stored in bitmap pixels, they stay on the same part of the picture
         * when it is zoomed or moved.
         */
        public final Path path;
        public final int color;
        public final float width;

        public Stroke(Path path, int color, float width) {
            this.path = path;
            this.color = color;
            this.width = width;
        }
    }

    /**
     * Stroke widths in screen pixels at the moment a stroke is drawn; they are divided by the
     * current scale when stored.
     */
    private static final float DOODLE_WIDTH = 20f;
    private static final float MOSAIC_WIDTH = 72f;
    /**
     * How many view pixels from a crop-window edge a touch may land and still grab that edge.
     */
    private static final float HANDLE_REACH = 48f;

    public final StickerEditor image = new StickerEditor();
    public EffectType previousMode = EffectType.NONE;
    private int penColor = Color.RED;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Matrix inverse = new Matrix();
    /**
     * The stroke being drawn by the current touch, or null when none is in progress.
     */
    private Path currentPath;
    private ValueAnimator homingAnimator;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureHandler(this, (byte) 1));
        scaleDetector = new ScaleGestureDetector(context, this);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        shadePaint.setColor(0xCC000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, and the current picture and strokes stay.
        if (bitmap == null) {
            return;
        }
        image.sourceBitmap = bitmap;
        image.mosaicBitmap = null;
        image.initialized = false;
        // Strokes are in the old bitmap's pixels, so they are dropped together with it.
        image.doodles.clear();
        image.mosaics.clear();
        // Before the first layout the size is 0, and onSizeChanged does this resize later.
        if (getWidth() > 0 && getHeight() > 0) {
            image.resizeCrop(getWidth(), getHeight());
        }
        image.prepareMosaic();
        invalidate();
    }

    public EffectType getMode() {
        return image.effectType;
    }

    /** Switches what touches do; entering CLIP keeps the clip frame and rotation to restore on cancel. */
    public void setMode(EffectType mode) {
        // Recorded even when mode equals the current mode.
        previousMode = image.effectType;
        image.effectType = mode;
        if (mode == EffectType.CLIP) {
            image.backupClipFrame.set(image.clipFrame);
            image.backupClipRotate = image.targetRotate;
            image.clipWindow.reset(image.clipFrame, image.targetRotate);
        }
        image.prepareMosaic();
        // Moves the picture into place for the new mode, e.g. into the crop window when entering
        // CLIP.
        onHoming();
    }

    public void setPenColor(int color) {
        // Affects only strokes drawn from now on; stored strokes keep the colour they were given.
        penColor = color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        image.resizeCrop(w, h);
        if (image.effectType == EffectType.CLIP) {
            image.clipWindow.reset(image.clipFrame, image.targetRotate);
        }
    }

    /** The picture's scale: on-screen width over bitmap width. */
    private float scale() {
        return image.getScale();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF clipFrame = image.clipFrame;
        canvas.save();
        // The picture is rotated about the clip frame's centre. It is clipped to that frame except
        // in CLIP mode, where all of it shows and drawClipWindow shades the part outside the
        // window.
        canvas.rotate(image.rotate, clipFrame.centerX(), clipFrame.centerY());
        if (image.effectType != EffectType.CLIP) {
            canvas.clipRect(clipFrame);
        }
        canvas.drawBitmap(image.sourceBitmap, null, image.frame, null);
        canvas.save();
        // From here the canvas is in bitmap pixels, matching how strokes are stored.
        canvas.translate(image.frame.left, image.frame.top);
        canvas.scale(scale(), scale());
        if (!image.mosaics.isEmpty() && image.mosaicBitmap != null) {
            RectF picture = new RectF(0, 0, image.sourceBitmap.getWidth(), image.sourceBitmap.getHeight());
            // The mosaic strokes are drawn into an offscreen layer the size of the picture, then
            // mosaicBitmap is drawn over them with image.mosaicPaint before the layer is merged.
            int layer = canvas.saveLayer(picture, null);
            for (Object stroke : image.mosaics) {
                drawStroke(canvas, (Stroke) stroke);
            }
            canvas.drawBitmap(image.mosaicBitmap, null, picture, image.mosaicPaint);
            canvas.restoreToCount(layer);
        }
        for (Object stroke : image.doodles) {
            drawStroke(canvas, (Stroke) stroke);
        }
        if (currentPath != null) {
            boolean mosaic = image.effectType == EffectType.MOSAIC;
            // The preview of the stroke in progress uses the same width rule as onPaintTouch, so
            // it does not change width when the finger lifts.
            drawStroke(canvas, new Stroke(currentPath, mosaic ? 0x80808080 : penColor, (mosaic ? MOSAIC_WIDTH : DOODLE_WIDTH) / scale()));
        }
        canvas.restore();
        // Two restores match the two saves above.
        canvas.restore();
        if (image.effectType == EffectType.CLIP) {
            // Drawn after both restores, so the crop window is in unrotated view coordinates.
            drawClipWindow(canvas);
        }
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        strokePaint.setColor(stroke.color);
        strokePaint.setStrokeWidth(stroke.width);
        canvas.drawPath(stroke.path, strokePaint);
    }

    /** Shades what lies outside the crop window and outlines it with a rule-of-thirds grid. */
    private void drawClipWindow(Canvas canvas) {
        RectF window = new RectF(image.clipWindow.bounds);
        // The canvas is shifted by the scroll offset, so the window and the view's edges are moved
        // by it too.
        window.offset(getScrollX(), getScrollY());
        float left = getScrollX();
        float top = getScrollY();
        float right = left + getWidth();
        float bottom = top + getHeight();
        // Four bands cover everything outside the window: full-width strips above and below it,
        // and strips left and right of it between its top and bottom.
        canvas.drawRect(left, top, right, window.top, shadePaint);
        canvas.drawRect(left, window.bottom, right, bottom, shadePaint);
        canvas.drawRect(left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, right, window.bottom, shadePaint);
        Paint border = image.clipWindow.paint;
        canvas.drawRect(window, border);
        for (int i = 1; i < 3; i++) {
            // Lines at one and two thirds; e.g. a 300px-wide window starting at 0 gets vertical
            // lines at 100 and 200.
            float x = window.left + window.width() * i / 3f;
            float y = window.top + window.height() * i / 3f;
            canvas.drawLine(x, window.top, x, window.bottom, border);
            canvas.drawLine(window.left, y, window.right, y, border);
        }
    }

    /** A touch point in view coordinates as a point on the picture's bitmap. */
    private float[] toPicture(float x, float y) {
        // Builds the same transform onDraw applies to strokes and inverts it, so the two must
        // change together. For example, with no rotation, frame origin (50, 100), scale 2 and no
        // scroll, a touch at (150, 300) maps to (50, 100).
        RectF clipFrame = image.clipFrame;
        Matrix matrix = new Matrix();
        matrix.setRotate(image.rotate, clipFrame.centerX(), clipFrame.centerY());
        matrix.preTranslate(image.frame.left, image.frame.top);
        matrix.preScale(scale(), scale());
        matrix.invert(inverse);
        // Adding the scroll offset turns the view point into the canvas coordinates onDraw works
        // in.
        float[] point = {x + getScrollX(), y + getScrollY()};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && image.selectedSticker != null) {
            // Every new touch first passes the selected sticker to image.toggleSticker.
            image.toggleSticker(image.selectedSticker);
        }
        EffectType mode = image.effectType;
        // Painting takes only one-finger touches while no homing animation runs; anything else
        // goes to zoom, pan and crop handling.
        if ((mode == EffectType.DOODLE || mode == EffectType.MOSAIC) && event.getPointerCount() == 1 && !isHomingAnimatorRunning()) {
            return onPaintTouch(event, mode);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mode == EffectType.CLIP) {
            // The handle touched on down is kept in pendingCount until the gesture ends; onScale
            // reads it to block zooming while a crop edge is dragged.
            image.pendingCount = handleAt(event.getX(), event.getY());
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing pendingCount here lets the next gesture zoom again.
            image.pendingCount = 0;
            onHoming();
        }
        return true;
    }

    private boolean onPaintTouch(MotionEvent event, EffectType mode) {
        float[] point = toPicture(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // The lift point is appended so a short tap still leaves a stroke.
                    currentPath.lineTo(point[0], point[1]);
                    if (mode == EffectType.MOSAIC) {
                        // Mosaic strokes are stored black and drawn only inside the mosaic layer
                        // in onDraw.
                        image.mosaics.add(new Stroke(currentPath, Color.BLACK, MOSAIC_WIDTH / scale()));
                    } else {
                        image.doodles.add(new Stroke(currentPath, penColor, DOODLE_WIDTH / scale()));
                    }
                }
                currentPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                break;
            default:
                break;
        }
        // Redrawn on every event so the stroke preview follows the finger.
        invalidate();
        return true;
    }

    /**
     * The crop handle (1 left, 2 right, 3 top, 4 bottom, 5..8 the corners left-top, right-top,
     * left-bottom, right-bottom) within reach of a touch, or 0.
     */
    private int handleAt(float x, float y) {
        RectF window = image.clipWindow.bounds;
        // Touches outside the window grown by HANDLE_REACH on each side grab nothing.
        if (x < window.left - HANDLE_REACH || x > window.right + HANDLE_REACH
                || y < window.top - HANDLE_REACH || y > window.bottom + HANDLE_REACH) {
            return 0;
        }
        boolean left = Math.abs(x - window.left) < HANDLE_REACH;
        // When the window is narrower than the reach, left wins over right and top wins over
        // bottom, so bits never holds both of a pair.
        boolean right = !left && Math.abs(x - window.right) < HANDLE_REACH;
        boolean top = Math.abs(y - window.top) < HANDLE_REACH;
        boolean bottom = !top && Math.abs(y - window.bottom) < HANDLE_REACH;
        // Each edge adds its own bit; e.g. a touch near only the right edge gives 2, and one near
        // both left and top gives 1 | 4 = 5. The first handle whose ListUtils2.handleBits equals
        // this value is returned.
        int bits = (left ? 1 : 0) | (right ? 2 : 0) | (top ? 4 : 0) | (bottom ? 8 : 0);
        for (int handle = 1; handle <= 8; handle++) {
            if (bits != 0 && ListUtils2.handleBits(handle) == bits) {
                return handle;
            }
        }
        return 0;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (image.effectType == EffectType.CLIP && image.pendingCount != 0) {
            // Returning false tells the ScaleGestureDetector to keep its previous span, so the
            // zoom is not applied while a crop handle is held.
            return false;
        }
        // The focus point is shifted by the scroll offset into the same coordinates as
        // image.frame.
        image.zoom(detector.getScaleFactor(), detector.getFocusX() + getScrollX(), detector.getFocusY() + getScrollY());
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // The detector calls onScale only if this returns true.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // onTouchEvent also homes on ACTION_UP; the later call cancels this animation and starts
        // again from where the picture is.
        onHoming();
    }

    /** Whether the picture is settling (homing) now. */
    public boolean isHoming() {
        return isHomingAnimatorRunning();
    }

    private boolean isHomingAnimatorRunning() {
        return homingAnimator != null && homingAnimator.isRunning();
    }

    /** Settles the picture: turns it to the target rotation and moves and scales it into the window. */
    public void onHoming() {
        // Skipped before layout, or before the picture has a frame.
        if (getWidth() == 0 || image.frame.isEmpty()) {
            return;
        }
        if (homingAnimator != null) {
            // Cancelling runs the old animator's onAnimationEnd, which jumps to its target; start
            // below is read after that jump.
            homingAnimator.cancel();
        }
        final HomingTransform start = new HomingTransform(getScrollX(), getScrollY(), scale(), image.rotate);
        final HomingTransform end = endHoming();
        // Nothing is animated when the picture is already where it should settle.
        if (start.translateX == end.translateX && start.translateY == end.translateY
                && start.scale == end.scale && start.rotate == end.rotate) {
            return;
        }
        homingAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L);
        homingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // Each part moves linearly with the animated value; e.g. scale going from 1 to 2
                // is 1.5 at value 0.5.
                applyHoming(new HomingTransform(start.translateX + (end.translateX - start.translateX) * f,
                        start.translateY + (end.translateY - start.translateY) * f,
                        start.scale + (end.scale - start.scale) * f,
                        start.rotate + (end.rotate - start.rotate) * f));
            }
        });
        homingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact target is applied at the end, which also happens when the animation is
                // cancelled.
                applyHoming(end);
            }
        });
        homingAnimator.start();
    }

    /**
     * Where the picture settles: in CLIP mode its clip frame fills the crop window; otherwise it
     * fits inside the view (when smaller than it, or when a base fitting is asked for) and leaves
     * no gap at an edge it overlaps.
     */
    private HomingTransform endHoming() {
        float scrollX = getScrollX();
        float scrollY = getScrollY();
        RectF content = new RectF();
        Matrix matrix = new Matrix();
        RectF clipFrame = image.clipFrame;
        float pivotX = clipFrame.centerX();
        float pivotY = clipFrame.centerY();
        matrix.setRotate(image.targetRotate, pivotX, pivotY);
        // content is the bounding box of the clip frame turned by targetRotate about its centre;
        // e.g. a 400x300 frame at 90 degrees gives 300x400.
        matrix.mapRect(content, clipFrame);
        boolean clip = image.effectType == EffectType.CLIP;
        RectF window = new RectF(clip ? image.clipWindow.bounds : new RectF(0, 0, getWidth(), getHeight()));
        // The window is moved by the scroll offset into the coordinates of image.frame and
        // clipFrame.
        window.offset(scrollX, scrollY);
        float factor = 1f;
        if (clip) {
            // In CLIP mode the content is scaled to just fit the window in both directions; e.g. a
            // 600x400 window and 300x400 content give min(2, 1) = 1.
            factor = Math.min(window.width() / content.width(), window.height() / content.height());
        } else if (image.requestToBaseFitting || (content.width() < window.width() && content.height() < window.height())) {
            factor = Math.min(window.width() / content.width(), window.height() / content.height());
        }
        // The base-fitting request is consumed by this one computation.
        image.requestToBaseFitting = false;
        // Scaling about the clip frame's centre matches the pivot applyHoming uses.
        matrix.setScale(factor, factor, pivotX, pivotY);
        matrix.mapRect(content);
        float dx = 0f;
        float dy = 0f;
        // A dimension that fits is centred. One that is larger is pulled only at the edge that
        // leaves a gap; e.g. window left 0 and content left 20 give dx = -20.
        if (content.width() <= window.width()) {
            dx = window.centerX() - content.centerX();
        } else if (content.left > window.left) {
            dx = window.left - content.left;
        } else if (content.right < window.right) {
            dx = window.right - content.right;
        }
        if (content.height() <= window.height()) {
            dy = window.centerY() - content.centerY();
        } else if (content.top > window.top) {
            dy = window.top - content.top;
        } else if (content.bottom < window.bottom) {
            dy = window.bottom - content.bottom;
        }
        // Moving the content by dx means scrolling by -dx. The target scale is the current one
        // times factor, and the rotation becomes targetRotate.
        return new HomingTransform(scrollX - dx, scrollY - dy, scale() * factor, image.targetRotate);
    }

    /** Puts the picture at a homing state: rotation, scale about the clip frame's centre, scroll. */
    public void applyHoming(HomingTransform transform) {
        image.rotate = transform.rotate;
        float current = scale();
        if (current > 0 && transform.scale > 0) {
            // The target scale is applied as a ratio to the current one; e.g. from 1 to 1.5 scales
            // frame and clipFrame by 1.5 about the clip centre. A zero scale skips this step.
            float factor = transform.scale / current;
            RectF clipFrame = image.clipFrame;
            float px = clipFrame.centerX();
            float py = clipFrame.centerY();
            image.matrix.setScale(factor, factor, px, py);
            image.matrix.mapRect(image.frame);
            image.matrix.mapRect(clipFrame);
        }
        // The scroll target is rounded because View scroll offsets are whole pixels.
        scrollTo(Math.round(transform.translateX), Math.round(transform.translateY));
        invalidate();
    }

    @Override
    public void onStickerAdded(IMGStickerView sticker) {
        // A sticker that is already the selected one is not added again.
        if (image.selectedSticker != sticker) {
            image.addSticker(sticker);
        }
        invalidate();
    }

    @Override
    public boolean onStickerClick(IMGStickerView sticker) {
        // Takes the sticker out completely: it leaves the list and the selection, its session is
        // detached, and its view is removed.
        image.stickers.remove(sticker);
        if (image.selectedSticker == sticker) {
            image.selectedSticker = null;
        }
        sticker.session.detach();
        removeView(sticker);
        invalidate();
        return true;
    }

    @Override
    public void onStickerRemoved(IMGStickerView sticker) {
        // The sticker is passed to image.toggleSticker and stays a child view.
        image.toggleSticker(sticker);
        invalidate();
    }
}
