package com.just.agentweb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The generic web page screen: opens the url it is given in a web view under its title bar. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivity2Test {
    @Test
    public void opensTheGivenUrlUnderItsTitle() {
        Intent intent = new Intent().setData(Uri.parse("http://127.0.0.1:8080/help.html")).putExtra("title", "帮助");
        ActivityController<WebviewActivity2> controller = Robolectric.buildActivity(WebviewActivity2.class, intent);
        controller.get().setTheme(R$style.ApplicationTheme);
        WebviewActivity2 activity = controller.setup().get();

        assertEquals("帮助", ((TextView) activity.findViewById(R$id.tv_activity_title)).getText().toString());
        WebView webView = activity.mAgentWeb.getWebView();
        assertEquals("http://127.0.0.1:8080/help.html", shadowOf(webView).getLastLoadedUrl());

        // back with no page history leaves it to the activity
        assertTrue(!activity.mAgentWeb.handleKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
