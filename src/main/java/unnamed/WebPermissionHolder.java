package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * JavaScript interface "aibianxian": a page asks whether a runtime permission is granted and gets
 * the answer through its permissionState(1 or 0), called on the UI thread.
 */
public final class WebPermissionHolder {
    public final Context context;
    public final WebView webView;

    public WebPermissionHolder(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void checkPermission(String permission) {
        webView.post(new TaggedRunnable(permission, this, (byte) 4));
    }
}
