/*
 * Hosts an XRecyclerView under a tip TextView inflated from a layout, and shows short tips about
 * the result of a load. showTip sets the tip text, taken from the caller or from a fixed text per
 * LoadState, and then posts a TipsAnimationTask 500 ms later. createTipAnimation builds a
 * slide-and-fade set tied, through an AnimationVisibilityListener, to this view and the show flag.
 * hideLoading cancels any running tip animation and hides the tip at once.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.common.DoubleBallApplication;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import unnamed.AnimationVisibilityListener;
import unnamed.LoadState;
import unnamed.TipsAnimationTask;

public class XRecyclerViewWithTips extends FrameLayout {
    public final static int DEFAULT_TIP_STATE = 0;
    public final XRecyclerView recyclerView;
    public final TextView tipView;

    public XRecyclerViewWithTips(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerViewWithTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerViewWithTips(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with the application-wide context, not the passed one, and attaches to this
        // frame so that the ids below resolve.
        LayoutInflater.from(DoubleBallApplication.instance).inflate(R.layout.tip_recycler_view_layout, this, true);
        tipView = findViewById(R.id.tip_recycler_view_layout_txt);
        recyclerView = findViewById(R.id.tip_recycler_view_layout_list);
    }

    /**
     * Calling equals on the constants means a null status does not throw. Every status other than
     * SERVER_ERROR and WIFI_ERROR, including NONE and null, gets the last text.
     */
    private void setTipTextByStatus(LoadState status) {
        if (LoadState.SERVER_ERROR.equals(status)) {
            tipView.setText("加载失败，请重新下拉刷新");
        } else if (LoadState.WIFI_ERROR.equals(status)) {
            tipView.setText("无网络，请检查网络");
        } else {
            tipView.setText("已更新");
        }
    }

    /**
     * Non-empty caller text wins; null or empty text falls back to the state's text, so
     * showTip(NONE, "") sets the last fixed text. new Handler() binds to the calling thread's
     * looper, so on a thread without one it throws. The inner catch then leaves the text set but
     * posts no task.
     */
    public final void showTip(LoadState status, String tipTxt) {
        if (tipView != null) {
            try {
                if (!TextUtils.isEmpty(tipTxt)) {
                    tipView.setText(tipTxt);
                } else {
                    setTipTextByStatus(status);
                }
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TipsAnimationTask(this, (byte) 0), 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When showing, the tip slides in Y from -18 to 0 px while alpha goes from 0 to 0.9; when
     * hiding, both run in reverse. Each part lasts 300 ms. AnimationSet(true) makes both children
     * share the set's interpolator.
     */
    public final AnimationSet createTipAnimation(boolean isShow) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                isShow ? -18 : 0,
                isShow ? 0 : -18);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(isShow ? 0 : 0.9f,
                isShow ? 0.9f : 0);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new AnimationVisibilityListener(this, isShow));
        return animationSet;
    }

    /** Takes the tip of the last load off at once, before a new load starts. */
    public final void hideLoading() {
        // Clearing first stops any running tip animation before the view is set to GONE.
        if (tipView != null) {
            tipView.clearAnimation();
            tipView.setVisibility(GONE);
        }
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Adds rather than replaces, so each call stacks one more listener on the inner list.
     */
    public void setScrollListener(OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public TextView getTipView() {
        return tipView;
    }
}
