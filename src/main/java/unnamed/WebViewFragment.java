/*
 * Shows a URL from the fragment arguments in a WebView, inside a layout with an optional back
 * button. onCreateView reads the arguments, picks the layout, wires the page clients and
 * listeners, and starts loading. The lifecycle methods pause, resume and destroy the WebView,
 * which stays null after onDestroyView, so the null checks guard later calls. isTitleBarVisible
 * doubles as back navigation inside the page.
 */
package unnamed;

import com.pelmebex.core.util.SysInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.ProgressBar;

import com.pelmebex.core.R;
import com.pelmebex.core.view.webview.WebviewCustom;

public class WebViewFragment extends SpecFragment {

    public WebviewCustom webView;
    public ProgressBar progressBar;

    public String url = "";

    public WebViewFragment() {
        Math.abs(hashCode());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null here; a fragment created without arguments fails with a
        // NullPointerException.
        Bundle args = getArguments();
        // The back button is shown unless the argument says false, and downloads stay off unless
        // the argument says true.
        boolean showBackBtnOnPageHeader = args.getBoolean("khwhb_c0033_", true);
        boolean needDownload = args.getBoolean("khds_c0033_");

        View pageView;

        int layoutResId=R.layout.fragment_webview;
        if(AppConfig.useDefaultHeader) layoutResId=R.layout.fragment_webview_default_header;

        // The default-header layout is used only when that header is enabled and the back button
        // is hidden; every other case inflates fragment_webview.
        if (showBackBtnOnPageHeader || !AppConfig.useDefaultHeader) {
            pageView = inflater.inflate(R.layout.fragment_webview, container, false);
        } else {
            pageView = inflater.inflate(layoutResId, container, false);
        }

        webView = pageView.findViewById(R.id.webview);
        webView.setWebChromeClient(new WebViewChromeClient(this, (byte) 3));
        webView.setWebViewClient(new PayWebViewClient(this, (byte) 2));
        progressBar = pageView.findViewById(R.id.progress_bar);

        View backBtn = pageView.findViewById(R.id.back_btn);

        // Layouts without a back_btn view skip this step; otherwise the button is either wired or
        // hidden.
        if (backBtn != null) {
            if (showBackBtnOnPageHeader) {
                backBtn.setOnClickListener(new BackClickListener(this));
            } else {
                backBtn.setVisibility(View.GONE);
            }
        }
        // The WebView gets a download listener only when the argument requests it.
        if(needDownload){
            webView.setDownloadListener(new DownloadStartListener(this, (byte) 1));
        }
        String appname = SysInfo.appName;

        appname = (TextUtils.isEmpty(appname)) ? SysInfo.packageName : appname;
        appname = (TextUtils.isEmpty(appname)) ? "" : appname;

        // If the argument is missing, url becomes null and replaces the empty default.
        url = args.getString("url");

        // Only the app's own pages get the bridge objects; a banner's or a post's outside page does not.
        if (JsBridgeDispatcher.isOwnHost(getActivity(), url)) {
            JsBridge jsBridge = new JsBridge(getActivity(), this.webView);
            webView.addJavascriptInterface(jsBridge, "WangcaiJsBridgeV1");

            WebPermissionHolder holder = new WebPermissionHolder(getActivity(), webView);
            webView.addJavascriptInterface(holder, "aibianxian");
        }

        webView.loadUrl(url);
        AppLog.log("ApiManager", "Webview going to load url " + url);

        OkResultListener listener = new OkResultListener(this);
        AppUtils.setClickListeners(pageView, listener, R.id.back_btn);
        AppUtils.setClickListeners(pageView, listener, R.id.page_header_back_btn);

        return pageView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // WebView.pauseTimers acts across the whole process, pausing timers for every WebView,
            // and onResume undoes it.
            webView.pauseTimers();
        }
        // Cookies are flushed on every pause, even when the view is already gone.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is destroyed before super runs, and the field is cleared so that onPause
            // and onResume skip it afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    // Goes back in the page history when possible and reports whether it did.
    @Override
    public final boolean isTitleBarVisible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
