/*
 * A WebView that configures itself when built. Both constructors call initWebSettings, which
 * builds one shared user-agent string on first use, then turns on JavaScript, zoom, DOM storage
 * and mixed-content compatibility, and takes focus.
 */
package com.pelmebex.core.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelmebex.core.util.SysInfo;

import unnamed.Constants;
import unnamed.StringHelper;

public class WebviewCustom extends WebView {
    /**
     * Built by the first instance and then reused by every later one; it stays null until a
     * WebviewCustom is constructed.
     */
    public static String userAgent = null;

    public WebviewCustom(Context context) {
        super(context);
        initWebSettings();
    }

    public WebviewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public final void initWebSettings() {
        // Appends "; ", the app agent token, the version name and the version code in parentheses
        // to this view's default agent. Later instances skip this and reuse the stored string as
        // it is.
        if (userAgent == null) {
            userAgent = StringHelper.appendIntThenString(new StringBuilder().append(getSettings().getUserAgentString()).append("; ").append(Constants.instance.userAgent)
                    .append(" ").append(SysInfo.clientVersionName).append(" ("), SysInfo.clientVersionCode, ")");
        }
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(userAgent);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
    }
}
