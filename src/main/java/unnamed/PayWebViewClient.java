/*
 * WebViewClient whose behaviour is chosen by a mode byte fixed at construction, with the host cast
 * to a different screen type per mode: WebViewForPayActivity for mode 0, WebViewJsBridgeActivity
 * for mode 1, and WebViewFragment for any other mode. SSL errors are cancelled in modes 0 and 2,
 * and every other mode uses the superclass handling. URL routing keeps http(s) pages in the
 * WebView and sends tel: links to the dialer. Depending on mode, it also closes the payment screen
 * on a feedback URL, starts a download for .apk links, or opens payment app schemes externally.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.activity.WebViewJsBridgeActivity;

import mango.common.a.campaign.DownloadTaskWithModalDialog;

public final class PayWebViewClient extends WebViewClient {
    public final byte mode;
    public final Object host;

    public PayWebViewClient(Object obj, byte b) {
        mode = b;
        host = obj;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 0:
                // For a URL on the app's own host, a bundled warning page is loaded before
                // cancelling. Any other SSL error is cancelled without a page, so the load never
                // proceeds.
                if ((error != null) && (!TextUtils.isEmpty(error.getUrl())) && (error.getUrl().contains("app-host.example"))) {
                    if (webView != null) {
                        webView.loadUrl("file:///android_asset/web_warning.html");
                    }
                    handler.cancel();
                } else {
                    handler.cancel();
                }
                break;
            case 2:
                if ((error != null) && (!TextUtils.isEmpty(error.getUrl())) && (error.getUrl().contains("app-host.example"))) {
                    if (webView != null) {
                        webView.loadUrl("file:///android_asset/web_warning.html");
                    }
                    handler.cancel();
                } else {
                    handler.cancel();
                }
                break;
            default:
                super.onReceivedSslError(webView, handler, error);
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean accept = false;
        Intent intent;
        switch (mode) {
            case 1:
                // WeChat pay and Alipay scheme URLs are sent to whichever app handles them.
                // Returning true even when no app is found stops the WebView from trying to load
                // the scheme itself.
                if ((url.startsWith("weixin://wap/pay?")) || (url.startsWith("alipays:"))) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    try {
                        ((WebViewJsBridgeActivity) host).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    accept = true;
                } else {
                    accept = super.shouldOverrideUrlLoading(webView, url);
                }
                return accept;
            case 0:
                WebViewForPayActivity host = (WebViewForPayActivity) this.host;

                try {
                    if ((url.startsWith("http://")) || (url.startsWith("https://"))) {
                        // A URL containing yeepayfeedback ends the payment: the activity gets
                        // result -1 (RESULT_OK) and finishes instead of loading the page.
                        if (url.indexOf("yeepayfeedback") != -1) {
                            host.setResult(-1);
                            host.finish();
                        } else {
                            webView.loadUrl(url);
                        }
                    } else if (url.startsWith("tel:")) {
                        intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                        host.startActivity(intent);
                    } else {
                        // Other schemes return false so the WebView handles them itself.
                        return accept;
                    }
                    accept = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return accept;
            default:
                WebViewFragment host1 = (WebViewFragment) this.host;
                boolean bool = false;
                if ((url.startsWith("http://")) || (url.startsWith("https://"))) {
                    // Unlike mode 0, the page is always loaded first. A feedback URL then also
                    // closes the activity, and an .apk URL also starts the download dialog.
                    webView.loadUrl(url);
                    if (url.indexOf("yeepayfeedback") != -1) {
                        host1.getActivity().setResult(-1);
                        host1.getActivity().finish();
                    } else if (url.indexOf(".apk") != -1) {
                        new DownloadTaskWithModalDialog(host1.getActivity()).startDownload(url);
                    }
                    bool = true;
                } else if (url.startsWith("tel:")) {
                    intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    host1.getActivity().startActivity(intent);
                    bool = true;
                }
                return bool;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (mode) {
            case 0:
                super.onReceivedError(webView, i, str, str2);
                // In mode 0, a load error replaces the page with the bundled 404 page.
                webView.loadUrl("file:///android_asset/web404.html");
                break;
            default:
                super.onReceivedError(webView, i, str, str2);
                break;
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        switch (mode) {
            case 0:
                super.doUpdateVisitedHistory(webView, url, isReload);
                WebViewForPayActivity host = (WebViewForPayActivity) this.host;
                // While paying is set, the next history update wipes the back stack so back
                // navigation cannot return to the payment pages. Resetting the flag limits this to
                // one clear each time the flag is set.
                if (host.paying) {
                    host.paying = false;
                    webView.clearHistory();
                }
                break;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                break;
        }
    }
}
