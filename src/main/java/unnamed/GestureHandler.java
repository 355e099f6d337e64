/*
 * Turns gesture callbacks into actions on one target widget, picked by the kind byte. Swipe flings
 * on a drag-sort list can remove the dragged item. Flings on a picker wheel start a repeating
 * scroll task. Scrolls on an image editor view either drag the edges of the crop window or pan the
 * view. Kinds a callback doesn't handle fall back to the default listener behaviour.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

import java.util.concurrent.TimeUnit;

import me.kareluo.imaging.view.IMGView;

/**
 * Serves several widgets, chosen by kind: 0 a SwipeController, 1 an IMGView, 2 a WheelView. The
 * target must match its kind or the cast fails.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final byte kind;
    public final Object target;

    public GestureHandler(WheelView wheelView) {
        this.kind = (byte) 2;
        this.target = wheelView;
    }

    /**
     * Kind must be 0 or 1 and match the target's type; kind 2 comes from the WheelView
     * constructor.
     */
    public GestureHandler(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                SwipeController swipeController = (SwipeController) this.target;
                DragSortListView dragSortListView = swipeController.listView;
                // A fling only counts while swiping is enabled and a swipe is in progress; that
                // swipe state is cleared afterwards whether or not the item is removed.
                if (swipeController.swipeEnabled && swipeController.swiping) {
                    // A fling passes velocity and offset checks against a fifth of the list width;
                    // for a 500 px wide list, edge is 100.
                    int edge = dragSortListView.getWidth() / 5;
                    float flingVelocity = swipeController.flingVelocity;
                    // With edge 100, a rightward fling faster than flingVelocity removes the item
                    // only if the offset is above -100; a leftward one needs an offset below 100.
                    if (velocityX > flingVelocity) {
                        if (swipeController.offset > (-edge)) {
                            dragSortListView.removeByFling = true;
                            dragSortListView.stopDrag(velocityX, true);
                        }
                    } else if (velocityX < (-flingVelocity) && swipeController.offset < edge) {
                        dragSortListView.removeByFling = true;
                        dragSortListView.stopDrag(velocityX, true);
                    }
                    swipeController.swiping = false;
                }
                // Always returns false, so the fling is not reported as consumed.
                return false;
            case 1:
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            case 2:
                WheelView wheelView = (WheelView) this.target;
                // Any future already stored on the wheel is cancelled before the new one replaces
                // it.
                wheelView.cancelFuture();
                // Runs WheelFlingTask every 5 ms with no initial delay, passing the vertical
                // velocity. The future is kept on the wheel.
                wheelView.future = wheelView.executor.scheduleWithFixedDelay(new WheelFlingTask(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
                // Returns true so the wheel's fling is reported as consumed.
                return true;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 1:
                IMGView iMGView = (IMGView) this.target;
                StickerEditor stickerEditor = iMGView.image;
                float scrollX = iMGView.getScrollX();
                float scrollY = iMGView.getScrollY();
                float offsetX = -distanceX;
                float offsetY = -distanceY;
                Matrix matrix = stickerEditor.matrix;
                CropOverlay cropOverlay = stickerEditor.clipWindow;
                RectF clipFrame = stickerEditor.clipFrame;
                HomingTransform transform;
                // The crop edges move only in clip mode while pendingCount is non-zero; in every
                // other case transform stays null and the view is panned.
                if (stickerEditor.effectType == EffectType.CLIP) {
                    RectF rectF = cropOverlay.bounds;
                    int pendingCount = stickerEditor.pendingCount;
                    if (pendingCount != 0) {
                        // The first two arrays hold the per-edge lower and upper limits; the third
                        // holds the current edges that get moved.
                        float[] cornerArray = ListUtils2.toCornerArray(cropOverlay.scaledBounds, 60.0f);
                        float[] cornerArray2 = ListUtils2.toCornerArray(rectF, 150.72f);
                        float[] cornerArray3 = ListUtils2.toCornerArray(rectF, 0.0f);
                        // Index 1 is never read: edge & 2 gives 0 for edges 0 and 1 and 2 for
                        // edges 2 and 3, so the first pair of edges takes the horizontal offset
                        // and the second the vertical.
                        float[] offsets = {offsetX, 0.0f, offsetY};
                        // Move each dragged edge, clamped between its lower and upper limits
                        for (int edge = 0; edge < 4; edge++) {
                            // Only edges whose bit is set in handleBits(pendingCount) move; the
                            // rest keep their current value.
                            if (((1 << edge) & ListUtils2.handleBits(pendingCount)) != 0) {
                                int sign = ListUtils2.SIGNS[edge & 1];
                                float signValue = sign;
                                float moved = cornerArray3[edge] + offsets[edge & 2];
                                float lower = signValue * cornerArray[edge];
                                float upper = cornerArray2[sign + edge] * signValue;
                                // The value is multiplied by sign before clamping and again after,
                                // so one min/max pair clamps edges that grow in either direction.
                                cornerArray3[edge] = Math.min(Math.max(moved * signValue, lower), upper) * signValue;
                            }
                        }
                        // The array order is left, right, top, bottom, while RectF.set takes left,
                        // top, right, bottom, hence indexes 0, 2, 1, 3.
                        rectF.set(cornerArray3[0], cornerArray3[2], cornerArray3[1], cornerArray3[3]);
                        RectF rectF2 = new RectF();
                        matrix.setRotate(stickerEditor.rotate, clipFrame.centerX(), clipFrame.centerY());
                        // rectF2 is the image frame rotated about the clip frame centre, the area
                        // the moved crop window is fitted against.
                        matrix.mapRect(rectF2, stickerEditor.frame);
                        RectF rectF3 = new RectF(rectF);
                        rectF3.offset(scrollX, scrollY);
                        // The transform starts from the current scroll, scale and target rotation,
                        // then folds in the fit result; for example a scale of 2 with a fit scale
                        // of 0.5 gives 1.
                        transform = new HomingTransform(scrollX, scrollY, stickerEditor.getScale(), stickerEditor.targetRotate);
                        HomingTransform computeFitOffset = RectFitUtils.computeFitOffset(rectF3, rectF2, clipFrame.centerX(), clipFrame.centerY());
                        transform.scale *= computeFitOffset.scale;
                        transform.translateX -= computeFitOffset.translateX;
                        transform.translateY -= computeFitOffset.translateY;
                    } else {
                        transform = null;
                    }
                } else {
                    transform = null;
                }
                if (transform != null) {
                    iMGView.applyHoming(transform);
                } else {
                    // Panning rounds the scroll distances and adds them to the current scroll;
                    // with scrollX 10 and distanceX 2.6, targetX is 13.
                    int scrollX2 = iMGView.getScrollX();
                    int targetX = Math.round(distanceX) + scrollX2;
                    int scrollY2 = iMGView.getScrollY();
                    int targetY = Math.round(distanceY) + scrollY2;
                    // Returns false when rounding leaves the position unchanged, so sub-pixel
                    // scrolls are not reported as consumed.
                    if (iMGView.getScrollX() == targetX && iMGView.getScrollY() == targetY) {
                        return false;
                    }
                    iMGView.scrollTo(targetX, targetY);
                }
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }
}
