package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmebex.activity.CommonFeedBackWebViewActivity;

/**
 * Web client of the feedback page: web links load in the page, other links (tel:, app schemes) go
 * to the system, and a page that fails to load shows the bundled error page.
 */
public final class FeedBackWebViewClient extends WebViewClient {
    public final CommonFeedBackWebViewActivity activity;

    public FeedBackWebViewClient(CommonFeedBackWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToastSafe("无法打开链接", activity);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        webView.loadUrl("file:///android_asset/web404.html");
    }
}
