/*
 * Draws vertical and horizontal scrollbars, each a track and a thumb, over a RecyclerView, and
 * keeps their drag and show/hide animation state. The constructor sizes each bar from the default
 * width and the drawables' intrinsic widths, adds the animator listeners, and registers this
 * object on the RecyclerView as item decoration, item touch listener and scroll listener. d draws
 * the bars from thumb center and length fields that this class reads but never assigns. setState
 * moves between states 0, 1 and 2, calling show and posting hideRunnable with a delay.
 * getScrollOffset turns a thumb drag into a content scroll distance.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Used to attach a fast scroller to a @{link RecyclerView}
 */
public final class FastScroller extends androidx.recyclerview.widget.m implements ScrollbarHost {

    /**
     * Thumb length along its track and thumb center, in pixels; d and both hit tests read these
     * fields.
     */
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;

    // The bounds of the view
    // recyclerview的尺寸，如果与RecyclerView尺寸不一致时，需要初始化
    public int viewWidth = 0;
    public int viewHeight = 0;

    // True when the view is visible
    // 竖直或者水平滚动条是否可见的标识，初始化都是false
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;

    // Dimensions for the vertical track and thumb appearance
    public final int verticalTrackWidth;
    public final int verticalThumbWidth;

    // Dimensions for the horizontal track and thumb appearance
    public final int horizontalTrackHeight;
    public final int horizontalThumbHeight;

    public final int scrollbarMinimumRange;
    public final int scrollbarMargin;

    // Drawables
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final StateListDrawable verticalThumbDrawable;

    // Orientation-dependent
    public float horizontalDragStartX;
    public float verticalDragStartY;
    /**
     * Two-element pixel ranges {start, end}; getScrollOffset treats the span end minus start as
     * the distance a thumb can travel.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];

    // Animation states
    // 线条显示或者隐藏动画
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    // Drag states
    // 拖动状态
    public byte state = 0;
    public byte previousState = 0;

    // Animation state
    // 动画状态
    public byte animationState = 0;

    /**
     * Assigned only by the constructor; d, the hit tests and setState use it without a null check.
     */
    public RecyclerView recyclerView;
    /**
     * The vertical thumb drawable gets the pressed state while state is 2, and the empty set
     * clears it again when state leaves 2.
     */
    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    // For handling state change to hide from user.
    public final WheelRunnable hideRunnable;

    /**
     * Constructs a new {@link FastScroller} which uses the given {@link StateListDrawable}s and {@link Drawable}s,
     * sizes, and margins to draw the scrollbars.
     */
    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                        Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable,
                        int defaultWidth, int scrollbarMinimumRange, int scrollbarMargin) {
        this.hideRunnable = new WheelRunnable(this, (byte) 14);
        final IndicatorScrollListener scrollListener = new IndicatorScrollListener(this, (byte) 0);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each bar dimension is at least defaultWidth, and a larger intrinsic width wins: default
        // 8 with intrinsic 12 gives 12. The horizontal heights are also taken from
        // getIntrinsicWidth.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable
                .getIntrinsicWidth());
        this.scrollbarMinimumRange = scrollbarMinimumRange;
        this.scrollbarMargin = scrollbarMargin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator
                .addListener(new ModeAnimatorListener(this, (byte) 0));
        this.showHideAnimator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 8));
        // The field is still null at this point, so a null argument returns here with nothing
        // registered.
        if (this.recyclerView == recyclerView) {
            return;
        }

        if (this.recyclerView != null) {
            this.recyclerView.removeItemDecoration(this);
            this.recyclerView.removeOnItemTouchListener(this);
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.removeCallbacks(hideRunnable);
        }

        this.recyclerView = recyclerView;
        // Registering as item decoration is what lets the RecyclerView call d while it draws. The
        // touch and scroll registrations send input and scroll updates to this object and its
        // listener.
        this.recyclerView.addItemDecoration(this);
        this.recyclerView.addOnItemTouchListener(this);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public static int getScrollOffset(float previous, float current, int[] range,
                                      int contentSize, int scrollOffset, int thumbSize) {
        // The fraction of the track travelled is multiplied by the scrollable length contentSize -
        // thumbSize. Example: range {0, 200}, contentSize 1000, thumbSize 200 and a 10 px drag
        // give 10 / 200 * 800 = 40. The int cast truncates toward zero, so a drag worth less than
        // one content pixel gives 0. A zero span returns 0 before the division.
        int rangeLength = range[1] - range[0];
        if (rangeLength == 0) {
            return 0;
        }

        // 滚动的像素点
        int scrollingPoints = contentSize - thumbSize;
        // 滚动比例距离换算
        int dragOffset = (int) ((current - previous) / rangeLength * scrollingPoints);
        int brandNerScrollPosition = scrollOffset + dragOffset;
        // A result that would put scrollOffset at or past the scrollable end, or below 0, is
        // dropped whole and 0 is returned, not clamped. With the numbers above, scrollOffset 780 +
        // 40 = 820 ≥ 800 gives 0.
        if (brandNerScrollPosition >= scrollingPoints || brandNerScrollPosition < 0) {
            return 0;
        }
        return dragOffset;
    }

    /**
     * Called by the RecyclerView to draw the fast scroller on the screen.
     */
    @Override
    public final void d(Canvas canvas) {
        // When the RecyclerView's size differs from the cached size, the new size is stored and
        // setState(0) only invalidates, so this pass draws nothing. Otherwise the bars are drawn
        // only while animationState is not 0.
        int width = this.viewWidth;
        RecyclerView recylerView = this.recyclerView;
        int currentWidth = recylerView.getWidth();
        if (width != currentWidth || this.viewHeight != recylerView.getHeight()) {
            this.viewWidth = recylerView.getWidth();
            this.viewHeight = recylerView.getHeight();
            // 尺寸变化后重置状态并重绘
            this.setState(0);
        } else if (this.animationState != 0) {
            // 先画竖直滚动条，再画水平滚动条
            if (this.verticalVisible) {
                // The vertical bar sits at the right edge, left = viewWidth - thumbWidth, and the
                // thumb spans centerY ± half its height. Example: width 1080, thumb width 24,
                // center 500 and height 100 give left 1056 and top 450.
                int right = this.viewWidth;
                int thumbWidth = this.verticalThumbWidth;
                int left = right - thumbWidth;
                int centerY = this.verticalThumbCenterY;
                int halfHeight = this.verticalThumbHeight / 2;
                int top = centerY - halfHeight;
                Drawable thumb = this.verticalThumbDrawable;
                int thumbHeight = this.verticalThumbHeight;
                // Both drawables are bounded at the origin and placed by translating the canvas.
                // Each translate is undone afterwards, so drawing that follows on the same canvas
                // is not shifted.
                thumb.setBounds(0, 0, thumbWidth, thumbHeight);
                int trackWidth = this.verticalTrackWidth;
                int trackHeight = this.viewHeight;
                Drawable track = this.verticalTrackDrawable;
                track.setBounds(0, 0, trackWidth, trackHeight);
                WeakHashMap viewMap = ViewCompat.a;
                // Layout direction 1 is right-to-left. The track is drawn at the left edge without
                // moving. The thumb is mirrored by a scale of -1 on x after moving right by
                // thumbWidth, so it still covers x 0 to thumbWidth.
                if (recylerView.getLayoutDirection() == 1) {
                    track.draw(canvas);
                    canvas.translate((float) thumbWidth, (float) top);
                    canvas.scale(-1.0F, 1.0F);
                    thumb.draw(canvas);
                    canvas.scale(-1.0F, 1.0F);
                    canvas.translate((float) (-thumbWidth), (float) (-top));
                } else {
                    // Left-to-right: move to the right edge and draw the track, move down by top
                    // and draw the thumb, then undo both moves.
                    canvas.translate((float) left, 0.0F);
                    track.draw(canvas);
                    canvas.translate(0.0F, (float) top);
                    thumb.draw(canvas);
                    canvas.translate((float) (-left), (float) (-top));
                }
            }

            if (this.horizontalVisible) {
                // The horizontal bar sits along the bottom at top = viewHeight - thumbHeight, and
                // the thumb spans centerX ± half its width. The track uses horizontalTrackHeight
                // but is drawn at the same top. This bar is drawn the same way in both layout
                // directions.
                int bottom = this.viewHeight;
                int thumbHeight = this.horizontalThumbHeight;
                int top = bottom - thumbHeight;
                int centerX = this.horizontalThumbCenterX;
                int thumbWidth = this.horizontalThumbWidth;
                int left = centerX - thumbWidth / 2;
                Drawable thumb = this.horizontalThumbDrawable;
                thumb.setBounds(0, 0, thumbWidth, thumbHeight);
                int trackWidth = this.viewWidth;
                int trackHeight = this.horizontalTrackHeight;
                Drawable track = this.horizontalTrackDrawable;
                track.setBounds(0, 0, trackWidth, trackHeight);
                canvas.translate(0.0F, (float) top);
                track.draw(canvas);
                canvas.translate((float) left, 0.0F);
                thumb.draw(canvas);
                canvas.translate((float) (-left), (float) (-top));
            }
        }

    }

    /**
     * Checks if the given point (in pixels) lies on the thumb drawn along the bottom edge.
     */
    public final boolean isPointOnVerticalThumb(float x, float y) {
        // This test uses the bottom bar's fields. y must lie within horizontalThumbHeight of the
        // bottom and x within centerX ± width / 2, with both ends included. Example: height 1920,
        // thumb height 24, center 540 and width 200 accept y ≥ 1896 and x from 440 to 640.
        if (y >= (float) (this.viewHeight - this.horizontalThumbHeight)) {
            int thumbCenterX = this.horizontalThumbCenterX;
            int thumbWidth = this.horizontalThumbWidth;
            int thumbStartX = thumbCenterX - thumbWidth / 2;
            if (x >= (float) thumbStartX && x <= (float) (thumbWidth / 2 + thumbCenterX)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the given point (in pixels) lies on the thumb drawn along the side edge.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        WeakHashMap viewMap = ViewCompat.a;
        // This test uses the side bar's fields. In right-to-left layout (1) the thumb is the
        // leftmost verticalThumbWidth pixels, otherwise the rightmost. y must lie within centerY ±
        // height / 2, with both ends included.
        int layoutDirection = this.recyclerView.getLayoutDirection();
        int thumbWidth = this.verticalThumbWidth;
        if (layoutDirection == 1 ? x <= (float) thumbWidth : x >= (float) (this.viewWidth - thumbWidth)) {
            int centerY = this.verticalThumbCenterY;
            int halfHeight = this.verticalThumbHeight / 2;
            if (y >= (float) (centerY - halfHeight) && y <= (float) (halfHeight + centerY)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Changes the state of the scroll bar.
     */
    public final void setState(int state) {
        RecyclerView recyclerView = this.recyclerView;
        Runnable hideRunnable = this.hideRunnable;
        StateListDrawable verticalThumbDrawable = this.verticalThumbDrawable;

        // Entering 2 marks the vertical thumb pressed and cancels the pending hide, so the bar
        // stays up during a drag.
        if (state == 2 && this.state != 2) {
            verticalThumbDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }

        // State 0 only redraws. Any other state starts or continues the show animation.
        if (state == 0) {
            recyclerView.invalidate();
        } else {
            this.show();
        }

        // These comparisons use the old state, which is overwritten only at the end; that order is
        // what detects leaving 2. The hide is removed before each post, so this method never
        // leaves two copies of it queued. Leaving 2 hides after 1200 ms, entering 1 after 1500 ms.
        if (this.state == 2 && state != 2) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1200L);
        } else if (state == 1) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1500L);
        }

        this.state = (byte) state;
    }

    /**
     * Starts the show animation unless it is already showing; a running state 3 animation is cancelled first.
     */
    public final void show() {
        // animationState 0 starts a show and 3 cancels first; any other value means a show is
        // under way and nothing happens. The animation runs to 1 over 500 ms from the current
        // animated value, so a hide cancelled at 0.4 continues from 0.4.
        byte currentState = this.animationState;
        ValueAnimator animator = this.showHideAnimator;
        if (currentState != 0) {
            if (currentState != 3) {
                return;
            }
            animator.cancel();
        }
        this.animationState = 1;
        animator.setFloatValues(new float[] {((Float) animator.getAnimatedValue()).floatValue(), 1.0f});
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }
}
