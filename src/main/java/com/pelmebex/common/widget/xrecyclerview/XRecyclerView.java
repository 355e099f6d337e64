/*
 * RecyclerView that wraps the caller's adapter in a HeaderFooterAdapter over headerViews and
 * footerViews, with the refresh header first. onTouchEvent tracks the finger's raw Y. While the
 * list is at its top, it passes a third of each drag to the header, and on release it calls
 * onCancel if the header starts a refresh. When scrolling stops at the last item,
 * onScrollStateChanged shows the footer and calls onConfirm. isLoadingData then blocks further
 * loads until loadMoreComplete, setNoMore or refreshComplete.
 */
package com.pelmebex.common.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import unnamed.LoadingListener;
import unnamed.FooterRetryListener;
import unnamed.HeaderFooterAdapter;

/**
 * A RecyclerView with a pull-to-refresh header, added header views and a load-more footer. Its
 * loading listener's onCancel refreshes (pull down), onConfirm loads the next page (scrolled to the
 * end). Callers end a load with refreshComplete()/loadMoreComplete(), and mark the end of the data
 * with setNoMore(true); reset() returns the list to its first state.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * A 90 px finger move grows the header by 30 px.
     */
    private static final float DRAG_RATE = 3;
    /** View types of the added headers: headerViews.get(i) has headerTypes.get(i - 1). */
    public static final ArrayList<Integer> headerTypes = new ArrayList<>();

    /** headerViews.get(0) is always the refresh header. */
    public final ArrayList<View> headerViews = new ArrayList<>();
    /** footerViews.get(0) is the load-more footer while loading more is enabled. */
    public final ArrayList<View> footerViews = new ArrayList<>();
    public final ArrowRefreshHeader refreshHeader;
    public final LoadingMoreFooter loadingFooter;
    /**
     * Null until setAdapter is called.
     */
    public HeaderFooterAdapter wrappedAdapter;
    /** Shown in place of the list while the adapter has no items. */
    public View emptyView;
    /** Pull to refresh is enabled. */
    public boolean hasHeader = true;
    /** Loading more is enabled. */
    public boolean hasFooter = true;
    public LoadingListener loadingListener;
    /**
     * True from onConfirm until loadMoreComplete or setNoMore; while true, reaching the end starts
     * no new load.
     */
    public boolean isLoadingData;
    public boolean isNoMore;
    /**
     * -1 means no tracked position; it is reset on finger up, cancel and any other action not
     * handled separately.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        // Added first, so the refresh header stays at index 0, as the field's comment requires.
        headerViews.add(refreshHeader);
        loadingFooter = new LoadingMoreFooter(context);
        loadingFooter.setOnClickListener(new FooterRetryListener(this, loadingFooter));
        footerViews.add(loadingFooter);
    }

    public ArrayList<View> getmHeaderViews() {
        return headerViews;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // headerTypes is static and shared by every XRecyclerView, and it only grows: the first
        // added header (index 1) gets 10002, the next 10003, and later instances reuse the types
        // already there.
        while (headerTypes.size() < headerViews.size() - 1) {
            headerTypes.add(10002 + headerTypes.size());
        }
        if (wrappedAdapter != null) {
            wrappedAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        hasHeader = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        hasFooter = enabled;
        if (!enabled) {
            // Removing the footer and setting COMPLETE hides it; enabling it again puts it back at
            // index 0.
            footerViews.remove(loadingFooter);
            loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        } else if (!footerViews.contains(loadingFooter)) {
            footerViews.add(0, loadingFooter);
        }
    }

    public void setRefreshProgressStyle(int style) {
        refreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingFooter.setProgressStyle(style);
    }

    public void setHomeStyle(boolean homeStyle) {
        refreshHeader.setHomeStyle(homeStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Shows the refresh header pulled down to percent of its full height (0 hides it). */
    public void setLoadingProgress(int percent) {
        // Multiplies before dividing: measuredHeight 60 at 50 percent gives 30 px.
        refreshHeader.setVisibleHeight(refreshHeader.measuredHeight * percent / 100);
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        // A new refresh clears the no-more mark, so loading more can start again.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // Keeps the no-more text on show if setNoMore(true) was called during the load.
        loadingFooter.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        loadingFooter.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every call wraps the new adapter, so getAdapter returns the wrapper, not the caller's
        // adapter.
        wrappedAdapter = new HeaderFooterAdapter(this, adapter);
        super.setAdapter(wrappedAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The end check runs only when scrolling stops, loading more is enabled, a listener is set
        // and no load is running.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !hasFooter) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // With several spans, the highest of their last visible positions counts.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = last[0];
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // Other layout managers never trigger loading more.
            return;
        }
        // Positions count the headers and the footer. The list must be longer than the rows on
        // screen, so a list that fits on one screen never loads more. For example, 20 items with 8
        // attached and the last visible at 19 starts a load.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount() && !isNoMore
                && refreshHeader.state < ArrowRefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            loadingFooter.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onConfirm();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Seeds lastY so that a move arriving with no tracked position gives a delta of 0.
        if (lastY == -1) {
            lastY = event.getRawY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                if (hasHeader && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.state < ArrowRefreshHeader.STATE_REFRESHING) {
                        // Skipping super keeps the list from scrolling while the header is being
                        // pulled and no refresh is running.
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                // releaseAction runs before the listener check, so the header snaps back even with
                // no listener; onCancel runs only when a new refresh starts.
                if (hasHeader && isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onCancel();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnTop() {
        // Treats the list as at its top while the refresh header has a parent, that is, while its
        // row is attached.
        return refreshHeader.getParent() != null;
    }
}
