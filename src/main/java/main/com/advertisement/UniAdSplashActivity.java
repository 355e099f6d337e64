/*
 * Shows a splash screen for 800 ms, then hands off to the app's main screen. onCreate lays out the
 * screen, makes the status bar transparent and posts a delayed message to a Handler whose callback
 * is this activity. handleMessage then starts the activity answering the "com.main.entry" action
 * in this package and finishes the splash. onDestroy drops any queued message, so the hand-off
 * cannot run after the activity is gone.
 */
package main.com.advertisement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppUtils;
import com.pelmebex.core.R;

import com.gyf.immersionbar.ImmersionBar;

public class UniAdSplashActivity extends AppCompatActivity implements Handler.Callback {
    private static final long SPLASH_DISPLAY_TIME = 800; // ms
    private static final int MESSAGE_LAUNCH_NEXT_ACTIVITY = 1;
    protected Handler mHandler;

    /**
     * 处理从闪屏切换到普通Activity的过程
     */
    private void finishAndLaunchRealActivityIfNecessary() {
        // Only a task root launches the main screen. If the splash was opened on top of other
        // activities in its task, it just finishes and those activities stay.
        boolean isRootTask = isTaskRoot();

        if (isRootTask) {
            // launch activity
            Intent intent = new Intent();
            // setPackage limits this implicit intent to this app. If nothing answers it,
            // startActivity throws, the catch shows a toast, and the splash still finishes.
            intent.setAction("com.main.entry");
            intent.setPackage(getPackageName());

            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToastSafe("No main activity to launch after splash", this);
            }
        }

        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MESSAGE_LAUNCH_NEXT_ACTIVITY) {
            mHandler.removeCallbacksAndMessages(null);

            // to real activity
            finishAndLaunchRealActivityIfNecessary();

            return true;
        }

        return false;
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        mHandler = new Handler(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_splash);

        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        // 请在布局文件中添加一个View作为statusBar的占位控件
        View statusBarView = findViewById(R.id.view_status_bar);
        if (statusBarView != null) {
            statusBarHelper.statusBarView(statusBarView);
        }
        statusBarHelper.statusBarColorInt(Color.parseColor("#00000000"));
        statusBarHelper.init();
        TextView tvAppName = ((TextView) findViewById(R.id.app_name));
        tvAppName.setText(getString(getApplicationInfo().labelRes));


        // sendMessage
        mHandler.sendEmptyMessageDelayed(MESSAGE_LAUNCH_NEXT_ACTIVITY, SPLASH_DISPLAY_TIME);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, so these keys cannot dismiss the splash before
        // the delay ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
