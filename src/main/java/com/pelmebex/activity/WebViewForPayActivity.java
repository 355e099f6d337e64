/*
 * Payment page: loads the "url" extra in a WebView with a bridge object, download listener,
 * payment client and chrome client, and shows the "title" extra. A non-empty lottery_key adds a
 * right-hand text button and sets the inherited resultHandler, while the inherited state field is
 * always set. An observer subscribed to the TypedDelegate stream reacts to events while the screen
 * is open. onDestroy disposes that observer.
 */
package com.pelmebex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.base.ActivityBase;

import unnamed.CallbackObserver;
import unnamed.DownloadStartListener;
import unnamed.SubscribeTask;
import unnamed.JsBridge;
import unnamed.PayActivityCallback;
import unnamed.PayWebViewClient;
import unnamed.TypedDelegate;
import unnamed.WebViewChromeClient;

/**
 * jsbridge webView
 */
public class WebViewForPayActivity extends ActivityBase {

  public WebView webView;
  public ProgressBar progressBar;
  public boolean paying;
  public String lotteryKey;
  public CallbackObserver subscription;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R$layout.activity_webview);
    Intent intent = this.getIntent();
    // With no intent, the layout is shown but nothing else is configured. subscription stays null,
    // which onDestroy checks.
    if (intent == null) {
      return;
    }
    String url = intent.getStringExtra("url");
    String title = getIntent().getStringExtra("title");
    lotteryKey = getIntent().getStringExtra("lottery_key");
    showTitleBar();
    setTitleText(title);
    if (!TextUtils.isEmpty(lotteryKey)) {
      showRightText("说明");
      resultHandler = new PayActivityCallback(this, (byte) 0);
    }
    state = new PayActivityCallback(this, (byte) 1);
    webView = (WebView) findViewById(R$id.webview);
    progressBar = (ProgressBar) findViewById(R$id.progress_bar);
    WebSettings webSettings = webView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setDatabaseEnabled(true);
    final String cacheDirPath = this.getDir("database", Context.MODE_PRIVATE).getPath();
    //启用地理定位
    webView.getSettings().setGeolocationEnabled(true);
    //设置定位的数据库路径
    webView.getSettings().setGeolocationDatabasePath(cacheDirPath);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.setDownloadListener(new DownloadStartListener(this, (byte) 0));
    //设置自适应屏幕，两者合用
    webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
    webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    webView.setWebViewClient(new PayWebViewClient(this, (byte) 0));
    JsBridge mJsBridge = new JsBridge(this, webView);
    webView.addJavascriptInterface(mJsBridge, "WangcaiJsBridgeV1");
    webView.setWebChromeClient(new WebViewChromeClient(this, (byte) 2));
    webView.loadUrl(url);

    // 监听支付结果
    SubscribeTask stream = TypedDelegate.getInstance().buildDeserializer(Object.class);
    CallbackObserver observer = new CallbackObserver(
      new PayActivityCallback(this, (byte) 2),
      new PayActivityCallback(this, (byte) 3)
    );
    stream.subscribe(observer);
    // Keeping the observer lets onDestroy dispose it, so the stream stops calling into a finished
    // activity.
    subscription = observer;
  }
  @Override
  public final void onBackPressed() {
    if(webView != null && webView.canGoBack()) {
      // Back walks web history with no check for an error page, unlike the feedback screen.
      webView.goBack();
    } else {
      finish();
    }
  }

  @Override
  public final void onDestroy() {
    // super.onDestroy runs before disposal. The WebView itself is not stopped or destroyed here.
    super.onDestroy();
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }
}
