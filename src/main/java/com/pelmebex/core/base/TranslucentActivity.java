/*
 * Base FragmentActivity that gives the window a transparent background and wraps whatever content
 * is set in a swipe-back layout. Each setContentView call lets FragmentActivity install the
 * content, then inflates a fresh SwipeBackLayout, attaches it to this activity and replaces the
 * swipeLayout field. On resume, a decor-view child tagged "ATNightMode" is detached from the decor
 * view and from the swipe layout, and MultiTypeHandler2.instance is created if absent.
 */
package com.pelmebex.core.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.widget.SwipeBackLayout;
import com.pelmebex.core.R;

import unnamed.MultiTypeHandler2;

public class TranslucentActivity extends FragmentActivity {
    public SwipeBackLayout swipeLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The background is set before super.onCreate, so the window is transparent from creation.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        swipeLayout = (SwipeBackLayout)LayoutInflater.from(this).inflate(R.layout.swipeback_layout,null);
        swipeLayout.attachTo(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        swipeLayout = (SwipeBackLayout)LayoutInflater.from(this).inflate(R.layout.swipeback_layout,null);
        swipeLayout.attachTo(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // swipeLayout is null until setContentView has been called, so resuming without content
        // skips the swipe layout handling.
        SwipeBackLayout layout = this.swipeLayout;
        if (layout == null) {
            if(MultiTypeHandler2.instance == null) MultiTypeHandler2.instance = new MultiTypeHandler2((byte) 6);
            return;
        }
        // Recomputed on every resume: the loop marks it true when no tagged view exists or a child
        // matches it, while an empty layout leaves it false; with children [content, overlay] it
        // is set at index 1.
        layout.nightModeViewAttached = false;
        ViewGroup decorView = (ViewGroup) layout.activity.getWindow().getDecorView();
        layout.nightModeView = decorView.findViewWithTag("ATNightMode");
        // 检查夜间模式遮罩是否已加在滑动返回布局中
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.nightModeView == null || layout.getChildAt(i).equals(layout.nightModeView)) {
                layout.nightModeViewAttached = true;
                break;
            }
        }
        if(MultiTypeHandler2.instance == null) MultiTypeHandler2.instance = new MultiTypeHandler2((byte) 6);
        View nightModeView = layout.nightModeView;
        if (nightModeView != null) {
            decorView.removeView(nightModeView);
            if (layout.nightModeViewAttached) {
                layout.removeView(layout.nightModeView);
            }
            layout.invalidate();
        }
    }

    public final void disableGesture() {
        Log.d("TAG","================> thie enable gesture is ===false");
        // swipeLayout is only assigned by setContentView, so calling this earlier dereferences
        // null.
        swipeLayout.setEnableGesture(false);
    }
}
