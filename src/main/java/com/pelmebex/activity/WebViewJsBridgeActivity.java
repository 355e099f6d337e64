/*
 * Extends the agent-web screen with its own WebView, which has JavaScript enabled, bridge objects
 * under two names and a payment client. getWebView returns that view, and getWebViewClient
 * supplies a separate SSL-warning client to the base. The WebView is built before super.onCreate
 * so getWebView returns it rather than null from the moment the base setup runs. The back button
 * and key presses share the backEnabled flag. An observer receives JsCommand events on the
 * SchedulerHolder scheduler until onDestroy disposes it.
 */
package com.pelmebex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.just.agentweb.WebViewClient;
import com.just.agentweb.activity.WebviewActivity2;
import com.pelmebex.core.R$id;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

import unnamed.CallbackObserver;
import unnamed.CommonUtils;
import unnamed.JsBridge;
import unnamed.ResultLoadingListener;
import unnamed.PayWebViewClient;
import unnamed.SchedulerHolder;
import unnamed.SslWarningWebViewClient;
import unnamed.TypedDelegate;
import unnamed.JsCommand;
import unnamed.WebPermissionHolder;

/**
 * jsbridge webView
 */
public class WebViewJsBridgeActivity extends WebviewActivity2 implements View.OnClickListener {

  public WebView webView;
  public ImageView backButton;
  public CallbackObserver subscription;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    webView = new WebView(this);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webView.getSettings().setBlockNetworkImage(false);
    webView.setWebViewClient(new PayWebViewClient(this, (byte) 1));
    JsBridge mJsBridge = new JsBridge(this, webView);
    webView.addJavascriptInterface(mJsBridge, "WangcaiJsBridgeV1");

    WebPermissionHolder webPermissionHolder = new WebPermissionHolder(this, webView);
    // A second interface under another fixed name, so pages can see both objects.
    webView.addJavascriptInterface(webPermissionHolder, "aibianxian");

    super.onCreate(savedInstanceState);
    backButton = (ImageView) findViewById(R$id.iv_back);
    // The parent onCreate already put a finish listener on iv_back; this replaces it with the
    // history-aware handler below.
    backButton.setOnClickListener(this);
    Observable stream = TypedDelegate.getInstance().buildDeserializer(JsCommand.class)
      .observeOn(SchedulerHolder.getScheduler());
    CallbackObserver observer = new CallbackObserver(
      new ResultLoadingListener(this, (byte) 19),
      CommonUtils.FACTORY
    );
    stream.subscribe(observer);
    subscription = observer;

  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R$id.iv_back) {
      // While backEnabled is false, taps on the back button are ignored.
      if (!backEnabled) {
        return;
      }
      if (webView != null && webView.canGoBack()) {
        // On a URL containing web404.html the tap closes the screen, whereas the back key in that
        // case defers to the parent handler.
        if (!webView.getUrl().contains("web404.html")) {
          webView.goBack();
        } else {
          finish();
        }
      } else {
        finish();
      }
    }
  }

  @Override
  public final WebView getWebView() {
    return webView;
  }

  /**
   * Public flag, true by default. When false, the back button is ignored and onKeyDown swallows
   * every key, not only back.
   */
  public boolean backEnabled = true;

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (!backEnabled) {
      return true;
    }
    if (webView != null && webView.canGoBack()) {
      if (!webView.getUrl().contains("web404.html")) {
        webView.goBack();
        return true;
      } else {
        return super.onKeyDown(keyCode, event);
      }
    } else {
      // Falls through to WebviewActivity2.onKeyDown, which lets the agent-web instance try the key
      // before default handling.
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public final WebViewClient getWebViewClient() {
    // A new client instance is created on each call.
    return new SslWarningWebViewClient();
  }

  @Override
  public final void onDestroy() {
    // The parent is torn down first, then the JsCommand observer is disposed if it is still
    // active.
    super.onDestroy();
    if (subscription != null && !subscription.isDisposed()) {
      DisposableHelper.dispose(subscription);
    }
  }

}
