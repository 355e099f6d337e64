/*
 * Slides the floating drag view of a DragSortListView toward the slot it will drop into, then
 * calls finishDrop when the animation finishes. Each progress step recomputes the target top from
 * the current child views. It then places the float location at the fraction 1 − step of deltaX
 * and deltaY away from the target.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

public final class SlideToPositionAnimator extends DragAnimator {
	public float deltaX;
	public float deltaY;
	public final DragSortListView listView;

	public int sourcePosition;
	public int targetPosition;

	public SlideToPositionAnimator(DragSortListView lv, int duration) {
		super(lv, duration);
		listView = lv;
	}

	@Override
	public final void onFinish() {
		listView.finishDrop();
	}

	@Override
	public final void onProgress(float step) {
		int targetTop = computeTargetTop();
		int targetLeft = listView.getPaddingLeft();
		Point floatLocation = listView.floatLocation;
		float diffy = floatLocation.y - targetTop;
		float diffx = floatLocation.x - targetLeft;
		float f = 1.0F - step;
		// The view moves only once the scaled offset is smaller than its current gap on either
		// axis. For example, with deltaY 100, deltaX 0 and a 30 pixel vertical gap, it stays put
		// until step passes 0.7.
		if ((f < Math.abs(diffy / deltaY)) || f < Math.abs(diffx / deltaX)) {
			floatLocation.y = targetTop + (int) (f * deltaY);
			floatLocation.x = listView.getPaddingLeft() + (int) (f * deltaX);
			listView.updateFloatView();
		}
	}

	public final int computeTargetTop() {
		int firstPos = listView.getFirstVisiblePosition();
		// Half of the divider height plus the row height, used to shift the drop slot above or
		// below the source row.
		int dividerSize = (listView.getDividerHeight() + listView.itemHeight) / 2;
		View child;

		child = listView.getChildAt(sourcePosition - firstPos);

		if (child != null) {
			if (sourcePosition == targetPosition) {
				// floating view should return to current source position
				return child.getTop();
			} else if (sourcePosition < targetPosition) {
				// target is below source
				return child.getTop() - dividerSize;
			} else {
				return child.getBottom() + dividerSize - listView.floatViewHeight;
			}
		} else {
			// When the source row is scrolled out of view there is no child to aim at, so the
			// animation is marked cancelled and -1 is returned.
			cancelled = true;
		}

		return -1;
	}
}
