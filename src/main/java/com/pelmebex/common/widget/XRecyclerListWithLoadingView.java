/*
 * Wraps a tipped recycler list, a status layout and a scroll view in one frame inflated from a
 * layout, and switches between them after each load. updateState shows the list when items exist
 * and the scroll view when there are none. With no items it fills the status layout with a message
 * or an error view; otherwise it asks the list to show a tip chosen from network availability and
 * success. showRecyclerList forces the list back into view.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pelmebex.core.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.LoadState;
import unnamed.OnLoadMoreListener;

public class XRecyclerListWithLoadingView extends FrameLayout {
    public final XRecyclerViewWithTips recyclerViewWithTips;
    public final CommonViewStatusLayout statusLayout;
    public final NestedScrollView scrollView;

    public XRecyclerListWithLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerListWithLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerListWithLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.loading_status_view, this);
        recyclerViewWithTips = findViewById(R.id.loading_status_view_xlist);
        statusLayout = findViewById(R.id.loading_status_view_common_layout);
        scrollView = findViewById(R.id.scroll_view);
    }

    /**
     * The list must not be null, since its size is read. For example, an empty list with isSuccess
     * true hides the list, shows the scroll view, and passes the message to showErrorText, or ""
     * when the message is null or empty.
     */
    public final void updateState(ArrayList list, boolean isSuccess, String message,
                                  Object permissionCheckObj, OnLoadMoreListener listener) {
        if (this.recyclerViewWithTips == null || this.statusLayout == null) {
            return;
        }
        this.recyclerViewWithTips.setVisibility((list.size() > 0) ? View.VISIBLE : View.GONE);
        this.scrollView.setVisibility((list.size() > 0) ? View.GONE : View.VISIBLE);
        // The empty case returns early, so no tip is shown. On failure, permissionCheckObj and the
        // listener go to the status manager unchanged.
        if (list.size() <= 0) {
            if (isSuccess) {
                this.statusLayout.showErrorText(TextUtils.isEmpty(message) ? "" : message);
            } else {
                this.statusLayout.getViewStatusManager().showError(permissionCheckObj, listener);
            }
            return;
        }
        // Going offline outranks isSuccess: a successful load while offline still shows WIFI_ERROR
        // with the caller's message. Online, the empty text makes showTip pick its default text
        // for the state.
        if (!AppUtils.isNetworkAvailable()) {
            String error = TextUtils.isEmpty(message) ? "" : message;
            this.recyclerViewWithTips.showTip(LoadState.WIFI_ERROR, error);
        } else {
            this.recyclerViewWithTips.showTip(isSuccess ? LoadState.NONE : LoadState.SERVER_ERROR, "");
        }
    }

    /**
     * Shows the list without touching the status layout or the tip.
     */
    public final void showRecyclerList() {
        this.recyclerViewWithTips.setVisibility(View.VISIBLE);
        this.scrollView.setVisibility(View.GONE);
    }

    public XRecyclerViewWithTips getRecyclerViewWithTips() {
        return recyclerViewWithTips;
    }

    public CommonViewStatusLayout getStatusLayout() {
        return statusLayout;
    }
}
