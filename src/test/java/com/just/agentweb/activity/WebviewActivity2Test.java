package com.just.agentweb.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.UrlBuilder;

import static org.robolectric.Shadows.shadowOf;

/** The generic web page screen: opens the url it is given under the title it is given, then the page's own title. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivity2Test {
    @Test
    public void opensTheGivenUrlUnderItsTitle() {
        String url = UrlBuilder.build("html/help");
        Intent intent = new Intent().setData(Uri.parse(url)).putExtra("title", "帮助");
        ActivityController<WebviewActivity2> controller = Robolectric.buildActivity(WebviewActivity2.class, intent);
        controller.get().setTheme(R$style.ApplicationTheme);
        WebviewActivity2 activity = controller.setup().get();

        TextView title = activity.findViewById(R$id.tv_activity_title);
        assertEquals("帮助", title.getText().toString());
        WebView webView = activity.mAgentWeb.getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // the page's title, once the page has one, replaces the given one
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "使用帮助");
        assertEquals("使用帮助", title.getText().toString());
    }
}
