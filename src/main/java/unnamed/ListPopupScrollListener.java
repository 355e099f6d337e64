package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popup;

    /**
     * On SCROLL_STATE_TOUCH_SCROLL (1), the posted runnable runs at once instead of waiting.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        ListPopupWindow listPopup = this.popup;
        Runnable resizeRunnable = listPopup.q;
        PopupWindow popupWindow = listPopup.y;
        if (scrollState == 1) {
            // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED. The runnable is skipped in that mode and
            // when there is no content view.
            if (popupWindow.getInputMethodMode() != 2) {
                View contentView = popupWindow.getContentView();
                if (contentView != null) {
                    // The pending post is removed first so the runnable does not run a second time
                    // later.
                    listPopup.u.removeCallbacks(resizeRunnable);
                    resizeRunnable.run();
                    return;
                }
            }
        }

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public ListPopupScrollListener(ListPopupWindow popupWindow) {
        popup = popupWindow;
    }
}
