/*
 * Lays out tab views in a row and paints a bar under the selected one. The bar's edges live in
 * indicatorLeft and indicatorRight, where -1 means nothing is drawn. updateIndicatorPosition sets
 * them from the selected child and the scroll offset, animateToTab moves them to a new tab with a
 * ValueAnimator, and draw narrows and paints them. onLayout restarts a running animation or
 * resnaps the bar, and onMeasure may give all tabs equal widths or set the tab layout's y to 0 and
 * call its n(false).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;

public final class TabIndicatorView extends LinearLayout {

    public final XTabLayout tabLayout;

    /**
     * When both edges are -1 there is no bar; draw checks that left is at least 0 and right is
     * greater than left.
     */
    public int indicatorLeft = -1;
    public int indicatorRight = -1;
    public int selectedPosition = -1;
    /**
     * Weight toward the next tab, used to blend the bar between the selected tab and its neighbour
     * while scrolling.
     */
    public float positionOffset;
    public final Paint paint;

    /**
     * Holds the current animation; its holder's ValueAnimator is checked and cancelled here and in
     * onLayout.
     */
    public ResultLoadingListener animator;

    /**
     * 0 means no cap; otherwise the bar is centred and cut down to this width.
     */
    public int maxWidth;
    public int indicatorHeight;

    public TabIndicatorView(XTabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        this.paint = new Paint();
        // ViewGroups are marked not to draw by default, which would skip the draw override that
        // paints the bar.
        this.setWillNotDraw(false);
    }

    public final void animateToTab(int newPosition, int duration) {
        ValueAnimator valueAnimator;

        // A running animation is cancelled first so that two animators never move the bar at once.
        if (animator != null && ((AnimatorHolder) animator.holder).animator.isRunning()) {
            valueAnimator = ((AnimatorHolder) animator.holder).animator;
            valueAnimator.cancel();
        }

        // Layout direction 1 is right-to-left, and it mirrors the side the bar enters from.
        boolean dir = this.getLayoutDirection() == 1;
        View selectedTab = this.getChildAt(newPosition);
        // With no child at that index, the bar just snaps to selectedPosition.
        if (selectedTab == null) {
            this.updateIndicatorPosition();
        } else {
            int targetLeft = selectedTab.getLeft();
            int targetRight = selectedTab.getRight();
            int startLeft;
            int startRight;
            // A move to the same tab or a neighbouring one animates from the bar's current edges.
            if (Math.abs(newPosition - this.selectedPosition) <= 1) {
                startLeft = this.indicatorLeft;
                startRight = this.indicatorRight;
            } else {
                // Farther jumps start from a zero-width bar placed tabLayout.g(24) beyond the
                // target's edge on the side the bar comes from. Moving right in a left-to-right
                // layout, an offset of 24 and a target left of 500 give a start of 476 on both
                // edges; right-to-left mirrors this.
                startLeft = this.tabLayout.g(24);
                if (newPosition < this.selectedPosition) {
                    if (!dir) {
                        startLeft += targetRight;
                        startRight = startLeft;
                    } else {
                        startLeft = targetLeft - startLeft;
                        startRight = startLeft;
                    }
                } else if (!dir) {
                    startLeft = targetLeft - startLeft;
                    startRight = startLeft;
                } else {
                    startLeft = targetRight + startLeft;
                    startRight = startLeft;
                }
            }

            // No animator is made when the bar already sits on the target.
            if (startLeft != targetLeft || startRight != targetRight) {
                AnimatorHolder holder = new AnimatorHolder();
                valueAnimator = holder.animator;
                this.animator = new ResultLoadingListener(holder, (byte) 13);
                ValueAnimator animator = valueAnimator;
                ResultLoadingListener holder2 = this.animator;
                animator.setInterpolator(Interpolators.interpolator);
                animator.setDuration((long) duration);
                // The animator runs a fraction from 0 to 1; the start and target edges reach the
                // update listener through IndicatorBounds, and the end listener gets newPosition.
                animator.setFloatValues(new float[]{0.0F, 1.0F});
                final IndicatorBounds indicatorBounds = new IndicatorBounds();
                indicatorBounds.view = this;
                indicatorBounds.startLeft = startLeft;
                indicatorBounds.targetLeft = targetLeft;
                indicatorBounds.startRight = startRight;
                indicatorBounds.targetRight = targetRight;
                CodecHolder codecHolder = new CodecHolder(holder2, indicatorBounds, (byte) 14, false);

                animator.addUpdateListener(new AnimatorUpdateHandler(codecHolder, (byte) 12));

                ResultLoadingListener outerAdapter = new ResultLoadingListener((ResultLoadingListener) holder2, new FlaggedArray(newPosition, this));
                animator.addListener(new AnimatorEndListener2(outerAdapter, (byte) 7));
                animator.start();
            }
        }
    }


    /**
     * Recomputes the bar from selectedPosition and positionOffset without animating, and
     * invalidates only when an edge changes.
     */
    public final void updateIndicatorPosition() {
        int left;
        int right;

        View selectedTitle = this.getChildAt(this.selectedPosition);
        if (selectedTitle != null && selectedTitle.getWidth() > 0) {
            left = selectedTitle.getLeft();
            right = selectedTitle.getRight();
            int maxWidth = this.maxWidth;

            if (maxWidth == 0 && !this.tabLayout.b) {
                maxWidth = android.R.attr.maxWidth;
                this.maxWidth = android.R.attr.maxWidth;
            }

            int currentWidth;
            int margin;
            // Wider tabs are centred down to maxWidth: a 300 px tab with a cap of 200 gets a
            // margin of 50, so each edge moves 50 inward.
            if (maxWidth != 0 && ((currentWidth = right - left) > maxWidth)) {
                margin = (currentWidth - maxWidth) / 2;
                left += margin;
                right -= margin;
            } else {
                margin = 0;
            }

            // While scrolling toward the next tab, each edge is a weighted mix: with an offset of
            // 0.25, a left of 0 and a next left of 200, the new left is 50. The next tab is
            // trimmed by the same margin, and the last tab has no next tab, so it is left out.
            if (this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                View nextTitle = this.getChildAt(this.selectedPosition + 1);
                int nextLeft = nextTitle.getLeft() + margin;
                int nextRight = nextTitle.getRight() - margin;
                left = (int) (this.positionOffset * (float) nextLeft + (1.0F - this.positionOffset) * (float) left);
                right = (int) (this.positionOffset * (float) nextRight + (1.0F - this.positionOffset) * (float) right);
            }
        } else {
            // A missing tab, or one not yet measured, hides the bar.
            right = -1;
            left = -1;
        }

        if (left != this.indicatorLeft || right != this.indicatorRight) {
            this.indicatorLeft = left;
            this.indicatorRight = right;
            this.postInvalidateOnAnimation();
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        // The bar is painted after the children, so it lies over them.
        super.draw(canvas);
        if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
            int width = this.maxWidth;

            // This narrowing writes back into indicatorLeft and indicatorRight, so later draws
            // start from the narrowed edges. With no cap, or when tabLayout.b is set, the bar
            // shrinks to the tab text width instead.
            if (width != 0 && !this.tabLayout.b) {
                int indicatorWidth = indicatorRight - indicatorLeft;
                if (indicatorWidth > width) {
                    int margin = (indicatorWidth - width) / 2;
                    indicatorLeft += margin;
                    indicatorRight -= margin;
                }
            } else {
                int indicatorWidth = indicatorRight - indicatorLeft;
                if (indicatorWidth > this.tabLayout.d.f.getTextWidth()) {
                    indicatorLeft += (indicatorWidth - this.tabLayout.d.f.getTextWidth()) / 2;
                    indicatorRight -= (indicatorWidth - this.tabLayout.d.f.getTextWidth()) / 2;
                }
            }

            // Paints a strip indicatorHeight tall along the bottom edge of the view.
            canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), this.paint);
        }

    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout can move tabs, so a running animation is restarted toward selectedPosition for
        // the time left: 300 ms at fraction 0.4 gives 180 ms.
        if (this.animator != null && ((AnimatorHolder) this.animator.holder).animator.isRunning()) {
            ValueAnimator updateIndicatorAnimation = ((AnimatorHolder) this.animator.holder).animator;
            updateIndicatorAnimation.cancel();
            long duration = updateIndicatorAnimation.getDuration();
            this.animateToTab(this.selectedPosition, Math.round((1.0F - updateIndicatorAnimation.getAnimatedFraction()) * (float) duration));
        } else {
            this.updateIndicatorPosition();
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; equal tab widths are tried only for an exact width
        // and only when tabLayout.z and tabLayout.y are both 1.
        if (MeasureSpec.getMode(widthMeasureSpec) == 1073741824 && this.tabLayout.z == 1 && this.tabLayout.y == 1) {
            int count = this.getChildCount();
            int largestTabWidth = 0;

            for (int i = 0; i < count; ++i) {
                View child = this.getChildAt(i);
                // Visibility 0 is VISIBLE, so hidden tabs do not count toward the largest width.
                if (child.getVisibility() == 0) {
                    largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                }
            }

            if (largestTabWidth > 0) {
                int gutter = this.tabLayout.g(16);
                boolean remeasure = false;
                // If every tab at the largest width fits inside the width less a gutter of g(16)
                // on each side, all tabs get that width and zero weight; for example, 4 tabs of
                // 100 fit 480 with a 32 gutter because 400 is at most 416. Otherwise tabLayout.y
                // is set to 0 and n(false) is called.
                if (largestTabWidth * count <= this.getMeasuredWidth() - gutter * 2) {
                    for (int i = 0; i < count; ++i) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getChildAt(i).getLayoutParams();
                        if (lp.width != largestTabWidth || lp.weight != 0.0F) {
                            lp.width = largestTabWidth;
                            lp.weight = 0.0F;
                            remeasure = true;
                        }
                    }
                } else {
                    this.tabLayout.y = 0;
                    this.tabLayout.n(false);
                    remeasure = true;
                }

                // A second measure pass is needed only when layout params or the tab layout
                // changed.
                if (remeasure) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }

    }
}
