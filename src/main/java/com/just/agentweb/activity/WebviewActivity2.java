/*
 * Hosts a web page inside the agent-web base screen and loads the address taken from the launching
 * intent's data URI. The overridden getters give the base class its container view, a red 3-unit
 * progress indicator and that URL. onCreate must set the layout and look up the title view before
 * any setTitle call, because setTitle writes straight into that view. The chrome client's
 * page-title callback also goes through setTitle. Key presses go to the agent-web instance first,
 * which may consume them.
 */
package com.just.agentweb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

public class WebviewActivity2 extends BaseAgentWebActivity {

    private TextView mTitleTextView;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The intent must carry a data URI: getData() returning null would throw here, before the
        // layout is set.
        mUrl = intent.getData().toString();
        Log.d("WebviewActivity", "Webview going to load url:" + mUrl);
        setContentView(R$layout.agentweb_activity_web);

        // 状态栏占位视图与软键盘模式设置
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        View statusBarView = findViewById(R$id.view_status_bar);
        if (statusBarView != null) {
            statusBarHelper.statusBarView(statusBarView);
        }
        statusBarHelper.keyboardEnable(true, 16);
        statusBarHelper.init();

        mTitleTextView = (TextView) findViewById(R$id.tv_activity_title);
        findViewById(R$id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the "title" extra is missing, a placeholder is shown until the page reports its own
        // title through onReceivedTitle.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "...";
        }
        setTitle(null, title);
    }

    @Override
    public ViewGroup getAgentWebParent() {
        return (ViewGroup) this.findViewById(R$id.fm_content);
    }

    @Override
    public int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Override
    public int getIndicatorHeight() {
        return 3;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setTitle(WebView view, String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public com.just.agentweb.WebChromeClient getWebChromeClient() {
        return new com.just.agentweb.WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebviewActivity2.this.setTitle(null, title);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When mAgentWeb is null, or it does not handle the key, the default activity handling
        // runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
