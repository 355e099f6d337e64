/*
 * Stand-in for AgentWeb's BaseAgentWebActivity (com.just.agentweb.activity), which no registry
 * serves: once the content view is set, it opens getUrl() in an AgentWeb inside
 * getAgentWebParent(), with the subclass's web view, clients and indicator.
 */
package com.just.agentweb.activity;

import android.webkit.WebView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public abstract class BaseAgentWebActivity extends AppCompatActivity {
    public AgentWeb mAgentWeb;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mAgentWeb = new AgentWeb(getAgentWebParent(), getWebView(), getIndicatorColor(), getIndicatorHeight(),
                getWebViewClient(), getWebChromeClient());
        String url = getUrl();
        if (url != null) {
            mAgentWeb.loadUrl(url);
        }
    }

    public abstract ViewGroup getAgentWebParent();

    public abstract String getUrl();

    public int getIndicatorColor() {
        return 0xff1e88e5;
    }

    public int getIndicatorHeight() {
        return 2;
    }

    /** The web view to show; none makes AgentWeb create one. */
    public WebView getWebView() {
        return null;
    }

    public WebViewClient getWebViewClient() {
        return null;
    }

    public WebChromeClient getWebChromeClient() {
        return null;
    }

    public abstract void setTitle(WebView view, String title);

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }
}
