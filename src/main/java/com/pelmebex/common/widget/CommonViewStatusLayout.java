/*
 * A frame layout that inflates common_view_status_layout into itself and builds a StatusViewHolder
 * from its child views. Each public status method forwards to a holder method. The retry listener
 * is stored on the holder, which is the same object the action view's ClickDelegate was given.
 * While needIntercept is set, the layout consumes every touch that reaches it.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.ClickDelegate;
import unnamed.OnLoadMoreListener;
import unnamed.StatusViewHolder;

public class CommonViewStatusLayout extends FrameLayout {
    public final StatusViewHolder viewStatusManager;
    public boolean needIntercept = true;

    public CommonViewStatusLayout(Context context) {
        this(context, null);
    }

    public CommonViewStatusLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    public CommonViewStatusLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing this as the root attaches the children, so the findViewById calls below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.common_view_status_layout, this);
        StatusViewHolder holder = new StatusViewHolder();
        holder.statusLayout = this;
        holder.imageView = (ImageView) findViewById(R.id.iv_failed);
        holder.titleView = (TextView) findViewById(R.id.loading_txt);
        holder.container = (LinearLayout) findViewById(R.id.loading_dialog_container);
        holder.messageView = (TextView) findViewById(R.id.tv_failed_first_text);
        holder.detailView = (TextView) findViewById(R.id.tv_failed_second_text);
        holder.actionView = (TextView) findViewById(R.id.click_hint);
        TextView textView = holder.actionView;
        // The click hookup is skipped if the layout has no click_hint view.
        if (textView != null) {
            textView.setOnClickListener(new ClickDelegate(holder));
        }
        this.viewStatusManager = holder;
    }

    public final void showLoading() {
        this.viewStatusManager.showLoading();
    }

    public final void showErrorText(String text) {
        this.viewStatusManager.showNoData(text);
    }

    public final void showContent() {
        // This goes to the holder's showNoNetwork, not to a content-specific call.
        this.viewStatusManager.showNoNetwork();
    }

    public final void setLoadingVisible(boolean visible) {
        // The flag is passed to the holder's showServerError.
        this.viewStatusManager.showServerError(visible);
    }

    public StatusViewHolder getViewStatusManager() {
        return this.viewStatusManager;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // With needIntercept true (the default), every touch here is reported as handled, so it
        // does not reach views behind this layout. With false, FrameLayout's normal handling
        // applies.
        return this.needIntercept || super.onTouchEvent(motionEvent);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    public void setOnClickToRetry(OnLoadMoreListener listener) {
        this.viewStatusManager.listener = listener;
    }
}
