/*
 * Loads the "url" extra into a WebView with JavaScript, DOM storage, a database, geolocation and a
 * bridge object attached. Depending on boolean extras, it first appends the logged-in user's
 * session id and the app flag as query parameters. onResume reloads the page on every resume,
 * including the first one right after onCreate has called loadUrl.
 */
package com.pelmebex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;

import unnamed.ErrorWebViewClient;
import unnamed.JsBridge;
import unnamed.WebViewChromeClient;

public class WebViewActivity extends ActivityBase {

  public WebView webView;
  public ProgressBar progressBar;
  public String url;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R$layout.activity_webview);
    showTitleBar();
    divider.setVisibility(View.GONE);

    boolean needSessionId = getIntent().getBooleanExtra("NEED_SSID", false);
    boolean needAppFlag = getIntent().getBooleanExtra("NEED_APPFLAG", false);
    String url = getIntent().getStringExtra("url");
    // The separator is picked once. For "page?a=1" with both flags set, the result is
    // "page?a=1&sid=S&app_flag=F"; for "page", it is "page?sid=S&app_flag=F". The second parameter
    // always uses "&".
    String sep = url != null && url.contains("?") ? "&" : "?";
    if (needSessionId) {
      // sid is added only when a user with a non-null sessionId exists. Otherwise only the app
      // flag may be added, using the same separator.
      if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().sessionId != null) {
        url += sep + "sid=" + UserManager.getInstance().getUser().sessionId;
        if (needAppFlag) {
          url += "&app_flag=" + SysInfo.getAppFlag();
        }
      } else if (needAppFlag) {
        url += sep + "app_flag=" + SysInfo.getAppFlag();
      }
    } else if (needAppFlag) {
      url += sep + "app_flag=" + SysInfo.getAppFlag();
    }
    this.url = url;


    webView = (WebView) findViewById(R$id.webview);
    progressBar = (ProgressBar) findViewById(R$id.progress_bar);
    WebSettings webSettings = webView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setDatabaseEnabled(true);
    // getDir creates the app-private "database" directory if needed. Its path becomes the
    // geolocation database location.
    final String cacheDirPath = this.getDir("database", Context.MODE_PRIVATE).getPath();
    //启用地理定位
    webView.getSettings().setGeolocationEnabled(true);
    //设置定位的数据库路径
    webView.getSettings().setGeolocationDatabasePath(cacheDirPath);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDisplayZoomControls(false);
    //设置自适应屏幕，两者合用
    webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
    webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    webView.setWebViewClient(new ErrorWebViewClient());
    JsBridge mJsBridge = new JsBridge(this, webView);
    webView.addJavascriptInterface(mJsBridge, "WangcaiJsBridgeV1");
    webView.loadUrl(url);

    webView.setWebChromeClient(new WebViewChromeClient(this, (byte) 1));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Reloading here refreshes the page each time the user returns to this screen.
    webView.reload();
  }
}
