package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.doubleball.MainActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import unnamed.TestServer;
import unnamed.UrlBuilder;
import unnamed.JsBridgeWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A wangcai:// link into the app (from its web pages) reaches MainActivity, which switches its tab or opens its page in HostActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void linksOpenTheirTabOrPage() throws Exception {
        TestServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String app = "wangcai://" + main.getPackageName() + "/";

        // a web page's link into the app: the page starts it, and the manifest finds MainActivity for it
        FragmentSpec help = JsBridgeWebViewFragment.createFullSpec(UrlBuilder.build("static/help.html"), "帮助");
        HostActivity web = Robolectric.buildActivity(HostActivity.class, HostActivity.createIntent(main, help)).setup().get();
        WebView webView = ((JsBridgeWebViewFragment) web.currentFragment).webView;
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, app + "main_page?tab=4");
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        controller.newIntent(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tabLayout.getChildAt(2).isSelected());

        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(app + "lottery_issue_detail?lotteryKey=shuangseqiu&lotteryIssue=2024001&title=双色球")));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), page.getComponent().getClassName());
        HostActivitySpec host = page.getParcelableExtra("khaf13x");
        FragmentSpec spec = (FragmentSpec) host.fragmentSpecs.get(0);
        assertEquals(LotteryResultDetailFragment.class.getName(), spec.className);
        assertEquals("shuangseqiu", spec.extras.getString("klk11c"));
        assertEquals("2024001", spec.extras.getString("kli11d"));
    }

    /** A main-page link without a tab (no "tab" parameter) leaves the tab that is shown. */
    @Test
    public void aMainPageLinkWithoutATabKeepsTheTabShown() throws Exception {
        MainActivity main = linkIntoTheShownMainPage("/main_page");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tabLayout.getChildAt(0).isSelected());
    }

    /** A profile link without a tab, signed out: the login it offers goes on to that user's page, on its first tab. */
    @Test
    public void aProfileLinkWithoutATabOffersLoginForThatProfile() throws Exception {
        MainActivity main = linkIntoTheShownMainPage("/my_profile?id=101");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity().getParcelableExtra("need_start_intent");
        assertEquals(SpecialistActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("101", profile.getBundleExtra("config").getString("ik_userid"));
        assertEquals(0, profile.getBundleExtra("config").getInt("ik_tab_index"));
    }

    /** The main page, shown against the server, handed a link to this path of the app. */
    private static MainActivity linkIntoTheShownMainPage(String path) throws Exception {
        TestServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("wangcai://" + controller.get().getPackageName() + path)));
        return controller.get();
    }
}
