/*
 * Touch listener with two behaviors chosen by kind. Kind 0 reads the resize runnable, handler and
 * popup of a ListPopupWindow through LibraryInternals by field name, posts the runnable 250 ms
 * after a press inside the popup and removes it on release. Any other kind hides a showing
 * UniversalMediaController on press, marks it hiddenByTouch and consumes that press.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.pelmebex.common.widget.UniversalMediaController;

public final class TouchDispatcher implements View.OnTouchListener {
    public final Object target;
    public final byte kind;

    public TouchDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                ListPopupWindow listPopupWindow = (ListPopupWindow) target;
                Runnable mForwardingListener = (Runnable) LibraryInternals.get(listPopupWindow, ListPopupWindow.class, "mResizePopupRunnable");
                Handler mUiHandler = (Handler) LibraryInternals.get(listPopupWindow, ListPopupWindow.class, "mHandler");
                PopupWindow mPopup = (PopupWindow) LibraryInternals.get(listPopupWindow, ListPopupWindow.class, "mPopup");
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                // The press must land inside 0 <= x < width and 0 <= y < height of the popup, so a
                // width of 300 accepts x from 0 to 299.
                if (action == MotionEvent.ACTION_DOWN && mPopup != null && mPopup.isShowing()
                        && x >= 0 && x < mPopup.getWidth() && y >= 0 && y < mPopup.getHeight()) {
                    mUiHandler.postDelayed(mForwardingListener, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    mUiHandler.removeCallbacks(mForwardingListener);
                }
                // Kind 0 never consumes the event, so the view still handles the touch as usual.
                return false;
            default:
                UniversalMediaController controller = (UniversalMediaController) target;
                // Only a press on a showing controller is consumed; every other event ends at
                // return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (controller.showing) {
                        controller.hide();
                        controller.hiddenByTouch = true;
                        return true;
                    }
                }
        }
        return false;
    }
}
