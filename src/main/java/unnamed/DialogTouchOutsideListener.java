/*
 * Forwards touches that land outside the dialog's content area to the dialog as an outside event.
 * The content bounds are the content view's position, offset by the left and top of the rect
 * captured at construction.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchOutsideListener implements View.OnTouchListener {

	public final int left;
	public final int top;
	public final int touchSlop;
	public final Dialog dialog;

	public DialogTouchOutsideListener(Dialog dialog, Rect initialContentRect) {
		this.dialog = dialog;
		this.left = initialContentRect.left;
		this.top = initialContentRect.top;
		this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	/**
	 * For example, a touch at x=5 with a left offset of 10 and a content left of 0 is outside,
	 * because the bounds start at 10.
	 */
	private boolean isOutsideContent(MotionEvent event, View view) {
		final View v = view.findViewById(android.R.id.content);
		final int left = v.getLeft() + (this.left);
		final int right = left + v.getWidth();
		final int top = v.getTop() + this.top;
		final int bottom = top + v.getHeight();
		final RectF bounds = new RectF(left, top, right, bottom);
		return (!bounds.contains(event.getX(), event.getY()));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (this.isOutsideContent(event, view)) {
			// A copy is sent so that the original event stays unchanged.
			MotionEvent e = MotionEvent.obtain(event);
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				e.setAction(MotionEvent.ACTION_OUTSIDE);
			}
			if (Build.VERSION.SDK_INT < 28) {
				// Older dialogs only react to a down event outside the touch slop.
				e.setAction(MotionEvent.ACTION_DOWN);
				int coord = this.touchSlop;
				e.setLocation(-coord - 1, -coord - 1);
			}

			view.performClick();
			// The dialog's own result is returned; touches inside the content return false so they
			// pass through.
			return this.dialog.onTouchEvent(e);
		} else {
			return false;
		}
	}
}
