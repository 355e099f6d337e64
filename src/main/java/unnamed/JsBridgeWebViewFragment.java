/*
 * Shows a web page in a WebviewCustom inside a fragment configured through its arguments Bundle,
 * which the three static factories fill. onCreateView reads those arguments once to pick the
 * layout, set up the WebView and its clients, attach the bridge objects for the app's own hosts,
 * load the url and subscribe to JsCommand events. The lifecycle methods and isTitleBarVisible then
 * use the fields it set to pause, resume, step back and tear down.
 */
package unnamed;

import com.pelmebex.core.util.SysInfo;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.ProgressBar;

import com.pelmebex.advertisement.self.AdItem;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.webview.WebviewCustom;

import io.reactivex.internal.disposables.DisposableHelper;

import mango.common.a.FragmentSpec;

public class JsBridgeWebViewFragment extends SpecFragment {

    public WebviewCustom webView;
    public View backButton;
    public View rootView;

    public CallbackObserver pageSubscription;
    public boolean canGoBackInWebView = true;
    public String url = "";

    public ProgressBar progressBar;
    public boolean showBackButton;
    public String number;
    public String jsInsert;
    public boolean invoiceEnabled = false;
    public boolean zoomEnabled = true;
    public String contentType;

    /**
     * Spec for a page opened from an ad: key_from_ad is true and the back-button and download
     * flags are false. onCreateView still shows the back button for ad pages, and the type string
     * ends up in contentType.
     */
    public static FragmentSpec createTypedSpec(String url, String title,String type)
    {
        FragmentSpec ss = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        ss.title = title;
        ss.showBackButton = true;
        ss.showHeader = true;
        ss.putString("url", url);
        ss.putBoolean("khwhb_c0033_", false);
        ss.putBoolean("khds_c0033_", false);
        ss.putBoolean("key_from_ad",true);

        ss.putString("type",type);
        return ss;
    }

    /**
     * The spec's own showBackButton is always true. The showBackButton parameter only goes into
     * the argument that onCreateView reads into the field of the same name.
     */
    public static FragmentSpec createSpec(String url, String title, boolean showBackButton, boolean showDownloading)
    {
        FragmentSpec ss = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        ss.title = title;
        ss.showBackButton = true;
        ss.showHeader = true;
        ss.putString("url", url);
        ss.putBoolean("khwhb_c0033_", showBackButton);
        ss.putBoolean("khds_c0033_", showDownloading);
        return ss;
    }

    /**
     * Same as createSpec with both flags true, plus the flag that onCreateView reads into
     * invoiceEnabled.
     */
    public static FragmentSpec createFullSpec(String url, String title)
    {
        FragmentSpec fragmentSpec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        fragmentSpec.title = title;
        fragmentSpec.showBackButton = true;
        fragmentSpec.showHeader = true;
        fragmentSpec.putString("url", url);
        fragmentSpec.putBoolean("khwhb_c0033_", true);
        fragmentSpec.putBoolean("khds_c0033_", true);
        fragmentSpec.putBoolean("ksenfp_c0032_", true);
        return fragmentSpec;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView;
        boolean haveFooter = false;
        Bundle arguments = getArguments();
        // When absent, the back-button flag counts as true, while the other flags read here count
        // as false.
        showBackButton = arguments.getBoolean("khwhb_c0033_", true);
        boolean showDownloading = arguments.getBoolean("khds_c0033_");
        boolean fromAd = arguments.getBoolean("key_from_ad", false);
        contentType = arguments.getString("type");
        haveFooter = AppConfig.useDefaultHeader;
        number = arguments.getString("number");
        AdItem adItem = arguments.getParcelable("web_key_aditem");
        jsInsert = arguments.getString("key_js_insert");
        // getBoolean defaults to false, so this overwrites the field's initial true: zoom is off
        // unless the argument is set.
        zoomEnabled = arguments.getBoolean("KSZ_c0032_");

        // An ad page always uses fragment_webview. Otherwise the default-header layout is used
        // only when the back button is hidden and AppConfig.useDefaultHeader is on.
        int navResId = R.layout.fragment_webview;
        if (!showBackButton && haveFooter) {
            navResId = R.layout.fragment_webview_default_header;
        }
        this.rootView = rootView = inflater.inflate(fromAd ? R.layout.fragment_webview : navResId, container, false);
        WebviewCustom webView = this.webView = (WebviewCustom) rootView.findViewById(R.id.webview);
        webView.setWebChromeClient(new WebViewChromeClient(this, (byte) 4));

        CustomWebViewClient webViewClient = new CustomWebViewClient(this);
        webViewClient.customScript = this.jsInsert;
        webView.setWebViewClient(webViewClient);

        webView.getSettings().setDatabaseEnabled(true);
        // getDir creates this app-private directory if it does not exist yet; its path is where
        // the WebView keeps geolocation data.
        String dir = this.getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(zoomEnabled);

        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        if (showDownloading) {
            webView.setDownloadListener(new EmptyDownloadListener());
        }

        {
            TextUtils.isEmpty(TextUtils.isEmpty(SysInfo.channel) ? SysInfo.installChannel : SysInfo.channel);
            // 宿主必须是 ActivityBase
            ((ActivityBase) getActivity()).getClass();
            this.url = arguments.getString("url");
            // Only the app's own pages get the bridge objects; an ad's or other outside page does not.
            if (JsBridgeDispatcher.isOwnHost(getActivity(), this.url)) {
                webView.addJavascriptInterface(new JsBridge(getActivity(), this.webView), "WangcaiJsBridgeV1");
                webView.addJavascriptInterface(new WebPermissionHolder(getActivity(), this.webView), "aibianxian");
            }

            this.invoiceEnabled = arguments.getBoolean("ksenfp_c0032_", false);
            webView.loadUrl(this.url);
        }

        View shareBtn = rootView.findViewById(R.id.share_btn);
        if (shareBtn != null)
        {
            // Shown only on ad pages; the listener is attached in both cases and gets the same
            // fromAd flag.
            shareBtn.setVisibility(fromAd ? View.VISIBLE : View.GONE);
            shareBtn.setOnClickListener(new ShareParams(this, fromAd));
        }

        {
            boolean shouldClose = arguments.getBoolean("key_close", false);
            backButton = rootView.findViewById(R.id.back_btn);
            if (backButton != null)
            {
                // An ad page always gets a working back button, even when showBackButton is false.
                // Otherwise a false flag hides the button.
                if (showBackButton || fromAd)
                    backButton.setOnClickListener(new BackOrFinishClickListener(this, fromAd, shouldClose));
                else
                    backButton.setVisibility(View.GONE);
            }
        }

        AppLog.log("ApiManager", "Webview going to load url " + (url));
        {
            // 订阅 JsCommand 事件
            if (this.pageSubscription != null && !this.pageSubscription.isDisposed()) {
                DisposableHelper.dispose(this.pageSubscription);
            }
            // JsCommand events from TypedDelegate are delivered on SchedulerHolder's scheduler to
            // a ResultLoadingListener bound to this fragment; onDestroy disposes this
            // subscription.
            CallbackObserver subscription = new CallbackObserver(new ResultLoadingListener(this, (byte) 20),
                    CommonUtils.FACTORY);
            TypedDelegate.getInstance().buildDeserializer(
                    JsCommand.class
            ).observeOn(SchedulerHolder.getScheduler())
                    .subscribe(subscription);
            this.pageSubscription = subscription;
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.pageSubscription != null && !this.pageSubscription.isDisposed()) {
            DisposableHelper.dispose(this.pageSubscription);
        }
        if (this.webView != null) {
            // pauseTimers acts on every WebView in the process, so timers are resumed before
            // destroy; a fragment destroyed while paused would otherwise leave other WebViews'
            // timers stopped.
            this.webView.resumeTimers();
            this.webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.pauseTimers();
            this.webView.onPause();
        }
        // CookieSyncManager.sync writes the in-memory cookies to storage, so they are kept if the
        // process ends while the fragment is paused.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.resumeTimers();
            this.webView.onResume();
        }
    }

    @Override
    public final boolean isTitleBarVisible() {
        // Returning true means the step back was consumed. When canGoBackInWebView is false
        // nothing else happens; otherwise the WebView goes back one page if it has history and its
        // url does not contain web404.html. Returning false leaves the step to the caller.
        if (!this.canGoBackInWebView) {
            return true;
        } else if (this.webView != null && this.webView.canGoBack()
                && !this.webView.getUrl().contains("web404.html")) {
            this.webView.goBack();
            return true;
        }
        return false;
    }
}
