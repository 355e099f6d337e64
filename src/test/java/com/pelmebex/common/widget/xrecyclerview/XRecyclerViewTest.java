/*
 * Drives an XRecyclerView in Robolectric by calling its scroll-state and touch handlers directly,
 * after an exact 480 by 800 layout. A counting LoadingListener records each callback the list
 * makes. Each test then checks the adapter positions, the footer's visibility and the refresh
 * header's state. The tests must lay the list out before scrolling or touching it, and must call
 * the completion methods before a later request can happen.
 */
package com.pelmebex.common.widget.xrecyclerview;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R$style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoadingListener;

/** A paged list: scrolled to its end it asks for the next page, and shows "no more" once told. */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoMore() {
        int[] loads = new int[2];
        XRecyclerView list = list(30, loads);
        assertEquals(32, list.getAdapter().getItemCount()); // refresh header + 30 rows + footer

        // Adapter position 31 is the footer. With 32 positions of 100 px each in an 800 px view,
        // it shows only after scrolling, so the idle state that follows reaches the end of the
        // list.
        list.scrollToPosition(31);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads[1]);
        assertEquals(0, loads[0]);
        // The footer stays visible from the load-more request until loadMoreComplete hides it.
        assertEquals(View.VISIBLE, list.loadingFooter.getVisibility());

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // still loading: no second request
        assertEquals(1, loads[1]);
        list.loadMoreComplete();
        assertEquals(View.GONE, list.loadingFooter.getVisibility());

        // After setNoMore, the idle event makes no request, so loads[1] stays at 1, yet the footer
        // becomes visible again.
        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads[1]);
        assertEquals(View.VISIBLE, list.loadingFooter.getVisibility());
    }

    @Test
    public void pullingTheListDownPastTheHeaderRefreshesIt() {
        int[] loads = new int[2];
        XRecyclerView list = list(3, loads);

        // From y=100 the drag is only 30 px, which the next assertion shows is too short to
        // refresh.
        touch(list, MotionEvent.ACTION_DOWN, 100);
        touch(list, MotionEvent.ACTION_MOVE, 130); // a short pull springs back
        touch(list, MotionEvent.ACTION_UP, 130);
        assertEquals(0, loads[0]);

        // Twelve moves, from 150 to 700 in 50 px steps, drag the list 600 px in all before it is
        // released.
        touch(list, MotionEvent.ACTION_DOWN, 100);
        for (int y = 150; y <= 700; y += 50) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 700);
        assertEquals(1, loads[0]);
        assertEquals(0, loads[1]);
        // The header holds STATE_REFRESHING until refreshComplete moves it to STATE_DONE.
        assertEquals(ArrowRefreshHeader.STATE_REFRESHING, list.refreshHeader.state);

        list.refreshComplete();
        assertEquals(ArrowRefreshHeader.STATE_DONE, list.refreshHeader.state);
    }

    @Test
    public void inAGridTheHeadersAndFooterTakeWholeRows() {
        XRecyclerView list = new XRecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R$style.ApplicationTheme));
        GridLayoutManager grid = new GridLayoutManager(list.getContext(), 3);
        list.setLayoutManager(grid);
        TextView header = new TextView(list.getContext());
        list.addHeaderView(header);
        list.setAdapter(rows(5));
        layout(list);

        // refresh header, added header, 5 items, load-more footer
        assertEquals(8, list.getAdapter().getItemCount());
        // In a grid of 3 spans, position 0 (refresh header), position 1 (added header) and
        // position 7 (footer) fill whole rows, while items at positions 2 to 6 take one span each.
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(3, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        assertEquals(1, spans.getSpanSize(6));
        assertEquals(3, spans.getSpanSize(7));
        // The added header's own view is the item view at position 1, just after the refresh
        // header.
        assertEquals(header, list.findViewHolderForAdapterPosition(1).itemView);
    }

    /** A list of the given rows, its pull-down refreshes and load-mores counted in loads. */
    private static XRecyclerView list(int rows, int[] loads) {
        XRecyclerView list = new XRecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R$style.ApplicationTheme));
        // onCancel increments loads[0], which the tests read as the refresh count, and onConfirm
        // increments loads[1], the load-more count.
        list.setLoadingListener(new LoadingListener() {
            @Override public void onCancel() { loads[0]++; }
            @Override public void onConfirm() { loads[1]++; }
        });
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(rows(rows));
        // Laying out before returning means the adapter's first rows are already bound when a test
        // begins.
        layout(list);
        return list;
    }

    /** Rows 100 high, each with its number. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // At 100 px a row, the 800 px viewport fits 8 rows, so 30 rows need scrolling and
                // 3 rows do not.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }
            @Override public int getItemCount() { return count; }
        };
    }

    private static void touch(View view, int action, float y) {
        // The event is sent straight to onTouchEvent, skipping intercept and dispatch, then
        // recycled because it came from obtain.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 100, y, 0);
        event.setLocation(100, y);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
