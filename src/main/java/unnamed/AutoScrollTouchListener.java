/*
 * Touch listener that, while enabled, turns a finger near a view's edges into per-axis auto-scroll
 * speeds and starts a WheelRunnable on the list once the list can move that way. Down and move
 * events compute horizontal and vertical speeds with computeAxisScroll and store them in the
 * shared FadeState as startVolume and endVolume. canScrollInDirection then checks the vertical
 * sign against the list's bounds. Up and cancel call updateScroll, and every event returns false,
 * so the touch is never consumed.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollTouchListener implements View.OnTouchListener {
   public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
   public final int tapTimeout;
   public final FadeState state;
   public final ScrollableListView listView;
   public final ScrollableListView host;
   /**
    * False by default, so onTouch does nothing until it is turned on.
    */
   public boolean enabled;
   public boolean animating;
   /**
    * True once auto-scroll has started; it blocks another start and lets a finger outside the view
    * keep full edge speed.
    */
   public boolean scrolling;
   public boolean touchDown;
   /**
    * After the first start following a down event, later starts run the task at once instead of
    * waiting for the tap timeout.
    */
   public boolean hasPosted;
   public WheelRunnable autoScroller;
   public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
   public final float[] edgeThreshold = new float[]{0.0F, 0.0F};
   public final float[] maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
   public final float[] acceleration = new float[]{0.0F, 0.0F};
   public final float[] minVelocity = new float[]{0.0F, 0.0F};
   public final float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

   public AutoScrollTouchListener(ScrollableListView listView) {
      FadeState state = new FadeState();
      state.startTime = Long.MIN_VALUE;
      state.fadeOutStart = -1L;
      state.elapsedTime = 0L;
      this.state = state;
      this.listView = listView;
      float density = Resources.getSystem().getDisplayMetrics().density;
      // Scales the value by density, rounds it to whole pixels and divides by 1000; at density 2.0
      // the maximum becomes 3150 / 1000 = 3.15 and the minimum below becomes 630 / 1000 = 0.63.
      float velocity = (float)(int)(1575.0F * density + 0.5F) / 1000.0F;
      this.maxVelocity[0] = velocity;
      this.maxVelocity[1] = velocity;
      velocity = (float)(int)(315.0F * density + 0.5F) / 1000.0F;
      this.minVelocity[0] = velocity;
      this.minVelocity[1] = velocity;
      this.maxEdge[0] = Float.MAX_VALUE;
      this.maxEdge[1] = Float.MAX_VALUE;
      // Edge zones cover 20% of the view on each axis, and maxEdge leaves them uncapped.
      this.edgeThreshold[0] = 0.2F;
      this.edgeThreshold[1] = 0.2F;
      this.acceleration[0] = 0.001F;
      this.acceleration[1] = 0.001F;
      this.tapTimeout = TAP_TIMEOUT;
      this.state.fadeInDuration = 500;
      this.state.priority = 500;
      this.host = listView;
   }

   public static float clamp(float value, float min, float max) {
      if (value > max) {
         return max;
      }

      if (value < min) {
         return min;
      }

      return value;
   }

   /**
    * Returns a signed speed for one axis: negative near the leading edge, positive near the
    * trailing edge and zero in the middle. Example with size 1000 and position 50: edgeSize is
    * 200, leading is 0.75 and trailing is 0, so delta is -0.75. The default AccelerateInterpolator
    * squares that to 0.5625, and with targetSize 1000 the speed of 0.5625 is raised to
    * minVelocity, giving -0.63 at density 2.0.
    */
   public final float computeAxisScroll(float position, float size, float targetSize, int axis) {
      // difference between how deep the touch is in the trailing and the leading edge zone
      float edgeSize = clamp(this.edgeThreshold[axis] * size, 0.0F, this.maxEdge[axis]);
      float leading = computeEdgeValue(position, edgeSize);
      float delta = computeEdgeValue(size - position, edgeSize) - leading;
      float scroll;
      if (delta < 0.0F) {
         scroll = clamp(-this.interpolator.getInterpolation(-delta), -1.0F, 1.0F);
      } else {
         if (!(delta > 0.0F)) {
            return 0.0F;
         }

         scroll = clamp(this.interpolator.getInterpolation(delta), -1.0F, 1.0F);
      }

      if (scroll == 0.0F) {
         return 0.0F;
      } else {
         float acceleration = this.acceleration[axis];
         float minVelocity = this.minVelocity[axis];
         float maxVelocity = this.maxVelocity[axis];
         // Speed grows with the target view's size; any non-zero scroll is held between min and
         // max velocity and keeps its sign.
         float velocity = acceleration * targetSize;
         return scroll > 0.0F ? clamp(scroll * velocity, minVelocity, maxVelocity) : -clamp(-scroll * velocity, minVelocity, maxVelocity);
      }
   }

   /**
    * Returns 1 at the edge, falling to 0 at edgeSize; a negative distance, meaning a finger
    * outside the view, gives 1 only while scrolling; a zero edgeSize always gives 0.
    */
   public final float computeEdgeValue(float distance, float edgeSize) {
      float value = 0.0F;
      if (edgeSize != 0.0F && distance < edgeSize) {
         if (distance >= 0.0F) {
            return 1.0F - distance / edgeSize;
         }

         if (this.scrolling) {
            value = 1.0F;
         }
      }

      return value;
   }

   /**
    * When not animating, stores the time since startTime, clamped to 0..priority, as
    * fadeOutDuration, together with the fade-out level and start time; when animating it only
    * clears scrolling.
    */
   public final void updateScroll() {
      if (this.animating) {
         this.scrolling = false;
      } else {
         long now = AnimationUtils.currentAnimationTimeMillis();
         FadeState state = this.state;
         int elapsed = (int)(now - state.startTime);
         short limit = state.priority;
         int duration = elapsed > limit ? limit : (elapsed >= 0 ? elapsed : 0);
         state.fadeOutDuration = duration;
         state.fadeOutLevel = state.computeFadeLevel(now);
         state.fadeOutStart = now;
      }
   }

   public final boolean canScrollInDirection() {
      FadeState state = this.state;
      // Only the vertical speed decides; a zero speed gives 0/0, which is NaN, casts to 0 and
      // returns false.
      int direction = (int)(state.endVolume / Math.abs(state.endVolume));
      Math.abs(state.startVolume);
      if (direction != 0) {
         ScrollableListView list = this.host;
         int count = list.getCount();
         if (count == 0) {
            return false;
         } else {
            int childCount = list.getChildCount();
            int firstVisible = list.getFirstVisiblePosition();
            if (direction > 0) {
               // Down is possible while items remain past the last visible child or that child
               // extends below the list; up is possible while the first position is above zero or
               // the first child starts above the top.
               return firstVisible + childCount < count || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
            } else if (direction < 0) {
               return firstVisible > 0 || list.getChildAt(0).getTop() < 0;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (this.enabled) {
         int action = event.getActionMasked();
         // Action codes are 0 down, 1 up, 2 move and 3 cancel; down and move fall through to the
         // speed computation, while up and cancel stop here.
         if (action != 0) {
            if (action == 1) {
               this.updateScroll();
               return false;
            }

            if (action != 2) {
               if (action != 3) {
                  return false;
               }

               this.updateScroll();
               return false;
            }
         } else {
            this.touchDown = true;
            this.hasPosted = false;
         }

         View target = this.listView;
         float horizontal = this.computeAxisScroll(event.getX(), (float)view.getWidth(), (float)target.getWidth(), 0);
         float vertical = this.computeAxisScroll(event.getY(), (float)view.getHeight(), (float)target.getHeight(), 1);
         FadeState state = this.state;
         state.startVolume = horizontal;
         state.endVolume = vertical;
         if (!this.scrolling && this.canScrollInDirection()) {
            WheelRunnable task = this.autoScroller;
            if (task == null) {
               task = new WheelRunnable(this, (byte)0);
               this.autoScroller = task;
            }

            this.scrolling = true;
            this.animating = true;
            int delay;
            // The first start after a down waits for the tap timeout, so a plain tap near the edge
            // does not scroll; later starts run straight away.
            if (!this.hasPosted && (delay = this.tapTimeout) > 0) {
               WeakHashMap viewMap = ViewRegistry.viewMap;
               target.postOnAnimationDelayed(task, (long)delay);
            } else {
               task.run();
            }

            this.hasPosted = true;
         }
      }

      return false;
   }
}
