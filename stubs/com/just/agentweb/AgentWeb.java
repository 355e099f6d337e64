/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a real WebView placed in
 * its parent under a thin progress indicator, with the given clients, loading the given url.
 */
package com.just.agentweb;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    public final WebView webView;
    public final View indicator;

    public AgentWeb(ViewGroup parent, WebView webView, int indicatorColor, int indicatorHeightDp,
                    android.webkit.WebViewClient webViewClient, final android.webkit.WebChromeClient chromeClient) {
        Context context = parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        this.webView = webView != null ? webView : new WebView(context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        frame.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new View(context);
        indicator.setBackgroundColor(indicatorColor);
        int height = (int) (indicatorHeightDp * context.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(0, Math.max(height, 1)));
        parent.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (webViewClient != null) {
            this.webView.setWebViewClient(webViewClient);
        }
        // Only progress and title reach the given chrome client. Its other callbacks, such as
        // JavaScript dialogs or file choosing, are never called here, whereas AgentWeb passes its
        // client's callbacks on.
        this.webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = view.getWidth() * newProgress / 100;
                indicator.setLayoutParams(params);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Back goes one page back in the web history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        webView.stopLoading();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
