/*
 * WebView client that cancels every SSL error, so no page with a certificate problem goes on
 * loading. When the failing URL contains one particular host, a bundled warning page is loaded
 * into the view first.
 */
package unnamed;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

/**
 * @description WebView https error clients.
 */

public final class SslWarningWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (error != null && !TextUtils.isEmpty(error.getUrl())) {
            /**
             * 若是错误，则终止执行加载,ssl 默认不信任
             */
            if (error.getUrl().contains("lottery-host.example")) {
                // The warning page is loaded before the handler is cancelled. A null view skips
                // only the page, not the cancel.
                if (view != null) {
                    view.loadUrl("file:///android_asset/web_warning.html");
                }
                handler.cancel();
                return;
            }
        }
        handler.cancel();
    }
}
