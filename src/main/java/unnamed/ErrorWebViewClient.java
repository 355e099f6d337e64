/*
 * Swaps failed page loads in a WebView for bundled asset pages. A general load error loads a local
 * not-found page. An SSL error whose URL contains the fixed host string loads a warning page
 * first. Both SSL branches cancel the handler, so loading never continues past a certificate
 * error.
 */
package unnamed;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ErrorWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.loadUrl("file:///android_asset/web404.html");
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The warning page is loaded only when the error has a non-empty URL containing the host
        // string. Any other SSL error is cancelled with no replacement page loaded.
        if (error != null && !TextUtils.isEmpty(error.getUrl()) && error.getUrl().contains("app-host.example")) {
            if (view != null) {
                view.loadUrl("file:///android_asset/web_warning.html");
            }
            handler.cancel();
        } else {
            handler.cancel();
        }
    }
}
