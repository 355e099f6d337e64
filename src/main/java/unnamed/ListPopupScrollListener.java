package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popup;

    /**
     * On SCROLL_STATE_TOUCH_SCROLL, the posted runnable runs at once instead of waiting.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        ListPopupWindow listPopup = this.popup;
        Runnable resizeRunnable = listPopup.q;
        PopupWindow popupWindow = listPopup.y;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // The runnable is skipped when no input method is needed and
            // when there is no content view.
            if (popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED) {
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
