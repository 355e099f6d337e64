/*
 * Base screen that wraps each subclass's content in a shared layout with a title bar, status bar
 * handling and the swipe-back support inherited from TranslucentActivity. onCreate inflates the
 * base layout through the parent's setContentView and binds the title-bar views into public
 * fields. The setContentView overrides then place subclass content inside contentFrame, so the
 * title-bar helpers only work after onCreate. Loading and error display go through one lazily
 * created RequestErrorHandler, and process-wide JobManager flags make start-up logging and the
 * update check run once per process.
 */
package com.pelmebex.core.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCloseTask;
import unnamed.AppUtils;
import unnamed.ImageWatcherHelper;
import unnamed.JobManager;
import unnamed.MultiTypeHandler2;
import unnamed.OnlineSettings;
import unnamed.PayActivityCallback;
import unnamed.Refreshable;
import unnamed.RequestErrorHandler;
import unnamed.ShareUtils;

/**
 * 带通用标题栏的Activity基类
 */
public class ActivityBase extends TranslucentActivity {
    /**
     * Title-bar views are looked up in onCreate and stay null before it, so the show and set
     * helpers below must not run earlier.
     */
    public RelativeLayout titleView;
    public TextView titleText;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public FrameLayout contentFrame;
    public TextView rightText;
    public ImageView divider;

    public PayActivityCallback state;
    public Refreshable resultHandler;
    /**
     * Starts true, so it reads true before the first onResume; onPause clears it and onResume sets
     * it again.
     */
    public boolean resumed = true;
    public RequestErrorHandler delegate;
    public CommonDialog dialog = null;

    @Override
    public final void finish() {
        // super.finish runs first, then the dialog is dismissed and the field cleared, so a second
        // finish call leaves it alone.
        super.finish();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final RequestErrorHandler getDelegate() {
        // Created on first use and kept, so showLoading, dismissLoading, onError and onDestroy all
        // talk to the same handler; onDestroy creates one if none existed.
        return delegate == null ? delegate = new RequestErrorHandler() : delegate;
    }

    public void dismissLoading() {
        getDelegate().dismissLoading();
    }

    public final void showRightText(String desc) {
        this.rightText.setVisibility(View.VISIBLE);
        this.rightText.setText(desc);
    }

    public final void showRightLayout() {
        this.rightLayout.setVisibility(View.VISIBLE);
    }

    public final void setTitleText(CharSequence title) {
        this.titleText.setText(title);
    }

    public final void showTitleBar() {
        titleView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    /** Shows the title bar with its back entry (wired in onCreate to close the page). */
    public final void setupTitleBar() {
        titleView.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        getDelegate().showLoading(this);
    }

    /**
     * 权限申请结果回调，按是否授予分组
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1 && grantResults.length > 0) {
            List<String> notGrantList = new ArrayList<>();
            List<String> grantList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED ) {
                    notGrantList.add(permissions[i]);
                } else {
                    grantList.add(permissions[i]);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only on API 26 with a translucent window, reflection sets the private
        // mActivityInfo.screenOrientation to -1 (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        // before super.onCreate, so creation sees no fixed orientation; a failed lookup is printed
        // and creation continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && AppUtils.isWindowTranslucent(this)) {
            try {
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo info = (ActivityInfo) field.get(this);
                info.screenOrientation = -1;
                field.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        // Calls the parent's version explicitly because this class's overrides add into
        // contentFrame, which is still null here; the parent call also attaches the swipe-back
        // layout once, around the base layout.
        super.setContentView(R.layout.activity_base);

        // Options are collected on the ImmersionBar builder and applied by init(), so each option
        // must be set before that call.
        ImmersionBar statusBar = ImmersionBar.with(this);
        View statusBarView = findViewById(R.id.view_status_bar);
        if (statusBarView != null) {
            // A fits type that was already set (non-zero) is kept; else it becomes FLAG_FITS_STATUS.
            statusBar.statusBarView(statusBarView);
        }
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens rather than pan.
        statusBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        statusBar.init();

        TextView leftText = (TextView) findViewById(R.id.tv_activity_left_text);
        titleView = (RelativeLayout) findViewById(R.id.title_view_id);
        leftLayout = (LinearLayout) findViewById(R.id.ll_activity_left);
        ViewGroup leftTextLayout = (ViewGroup) findViewById(R.id.ll_activity_left);
        ViewGroup titleTextLayout = (ViewGroup) findViewById(R.id.ll_title_container);
        rightLayout = (LinearLayout) findViewById(R.id.ll_activity_right);
        titleText = (TextView) findViewById(R.id.tv_activity_title);
        rightText = (TextView) findViewById(R.id.tv_activity_right_text);
        ImageView leftImage = (ImageView) findViewById(R.id.iv_activity_left);
        ImageView rightImage= (ImageView) findViewById(R.id.iv_activity_right);
        ImageView titleImage = (ImageView) findViewById(R.id.iv_title_icon);
        divider = (ImageView) findViewById(R.id.iv_divider);
        ViewGroup rightTextLayout = (ViewGroup) findViewById(R.id.ll_activity_right);
        contentFrame = (FrameLayout) findViewById(R.id.wrap_content);

        rightLayout.setOnClickListener(new ActivityCloseTask(this, (byte) 0));
        leftLayout.setOnClickListener(new ActivityCloseTask(this, (byte) 1));
        
        ImageWatcherHelper.show(this, new MultiTypeHandler2((byte) 3));

        // 进程与应用启动只记录一次
        JobManager jobManager = JobManager.instance;
        // JobManager is a process-wide singleton, so these flags persist across activities and the
        // update check with argument false runs for the first ActivityBase only, not per screen.
        if (!jobManager.initialized) {
            jobManager.initialized = true;
            try {
                Log.d("jobman", "App process start");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (!jobManager.pending) {
            jobManager.pending = true;
            // Each start-up step has its own try that catches Throwable, so a failure is printed
            // and never aborts activity creation.
            try {
                Log.d("jobman", "App start");
                OnlineSettings.instance.checkUpdate(false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            // Unlike the flagged steps above, the server time request runs on every ActivityBase
            // onCreate.
            JobManager.requestServerTime();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(View view) {
        // Content goes inside contentFrame below the title bar instead of replacing the window
        // content; super is not called, so no second swipe-back layout is attached.
        contentFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's XML layout params; addView then gives it
        // MATCH_PARENT in both directions.
        View view = getLayoutInflater().inflate(layoutResID, null);
        contentFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().dismissLoading();
        HashMap watchers = ImageWatcherHelper.watchers;
        // When the map exists, this activity's key is removed and current is cleared, even if it
        // pointed at another page.
        if (watchers != null) {
            watchers.remove(this);
            ImageWatcherHelper.current = null;
        }
    }

    public boolean onError(int id, Object obj, Object container) {
        return getDelegate().showError(this, obj);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // Requests are ignored on API 26 when the window is translucent, the same case in which
        // onCreate reset the orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && AppUtils.isWindowTranslucent(this)) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 10103 and 10104 are forwarded to the Tencent SDK with ShareUtils'
        // shared qqListener; any other result reaches only super.
        if ((requestCode == 10103) || (requestCode == 10104)) {
            Tencent.onActivityResultData(requestCode,resultCode,data,ShareUtils.INSTANCE.qqListener);
        }
    }
}
