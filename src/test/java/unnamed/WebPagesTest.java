/*
 * Opens the app's web pages in Robolectric hosts and drives them through their WangcaiJsBridgeV1
 * bridge object, their WebViewClient or their menus. It then checks the url loaded and the screen
 * or intent started next, along with dialogs, toasts and emitted events. Screens started along the
 * way are hosted from the recorded intent through AccountTestSupport.host, so each step works on
 * the activity the previous one launched. Two tests start TestServer for served data; the others
 * only compare urls built by UrlBuilder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.activity.WebViewActivity;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.LoginActivity;
import com.common.AndroidUtil;

import mango.common.a.FragmentSpec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's web pages load their url and hand the page's bridge commands on to the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Test
    public void packagePageOpensOnTheAppHost() throws Exception {
        // The main activity is the context that openTaocanWebView starts the page from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUtils.openTaocanWebView(main);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // Only the url's ends are fixed: the package page path followed by a query string, ending
        // in the app flag. Parameters in between are not checked.
        assertTrue(loaded, loaded.startsWith(UrlBuilder.build("html/mytaocan") + "?")
                && loaded.endsWith("app_flag=" + SysInfo.getAppFlag()));
    }

    @Test
    public void bridgePageOpensTheMasterSubmitPage() throws Exception {
        String url = UrlBuilder.build("html/master");
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(url))).setup().get();
        // The bridge activity loads exactly the url from its intent data.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        // The page name carries the lottery key as a suffix: master-submit-prediction followed by
        // pailie3 should open the number-selection screen for that lottery.
        bridge.invoke("open-page-v1", "master-submit-predictionpailie3");
        FragmentSpec select = DrawsTestSupport.nextSpec(page);
        assertEquals(Lottery3dSelectFragment.class.getName(), select.className);
        // The extra is compared with the code TrendUtil gives PAILIE3, not with a literal.
        assertEquals(TrendUtil.createGame(LotteryType.PAILIE3).code, select.extras.getString("lotterykey"));
    }

    @Test
    public void bridgePageOpensALotterysMasterPredictionHistory() throws Exception {
        TestServer.start();
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        bridge.invoke("open-page-v1", "master-prediction-historyshuangseqiu");
        AiCaiHistoryFragment history = (AiCaiHistoryFragment) AccountTestSupport.host(shadowOf(page).getNextStartedActivity());
        assertEquals("shuangseqiu", history.lotteryKey);
        // Rows arrive from the server asynchronously, so the test waits up to 5 seconds for the
        // first.
        assertTrue(TestServer.await(() -> !history.rows.isEmpty(), 5000));

        // one row per master and category, as the server ranks them from the stored draws
        JSONArray landing = new JSONObject(AppUtils.readUrlToString(
                UrlBuilder.build("v2/rank/landing?lottery_key=shuangseqiu"))).getJSONArray("data");
        // Each shown row is rebuilt as master name, category and content joined by spaces, in
        // adapter order.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < history.adapter.getCount(); i++) {
            View row = history.adapter.getView(i, null, history.listView);
            shown.add(((TextView) row.findViewById(R.id.username)).getText() + " "
                    + ((TextView) row.findViewById(R.id.cate)).getText() + " "
                    + ((TextView) row.findViewById(R.id.content)).getText());
        }
        // The expected list flattens the landing reply the same way. Each category's display name
        // is looked up by its key in the cached category map, then one entry is added per master
        // in reply order, so both order and text must match.
        List<String> served = new ArrayList<>();
        for (int i = 0; i < landing.length(); i++) {
            String category = ((NamedSortableItem) ((LotteryCategoryUtil) LotteryCache.categoryMap.get("shuangseqiu"))
                    .itemsByKey.get(landing.getJSONObject(i).getString("category"))).displayName;
            JSONArray masters = landing.getJSONObject(i).getJSONArray("data");
            for (int j = 0; j < masters.length(); j++) {
                served.add(masters.getJSONObject(j).getString("master_name") + " " + category + " "
                        + masters.getJSONObject(j).getString("recent_result"));
            }
        }
        assertEquals(served, shown);
    }

    @Test
    public void embeddedPageAsksForLoginThroughItsDialog() throws Exception {
        DoubleBallApplication app = (DoubleBallApplication) RuntimeEnvironment.getApplication();
        String url = UrlBuilder.build("html/notice");
        AndroidUtil.openUrlWithEmbedBrowser(url, app);
        // The embedded browser is reached by hosting the activity it started.
        WebViewFragment web = (WebViewFragment) AccountTestSupport.host(shadowOf(app).getNextStartedActivity());
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

        ((JsBridge) shadowOf(web.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("show_login", "");
        // show_login opens a confirm dialog; its OK button must close the dialog and start the
        // login activity from the page's host.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_ok).performClick();
        assertEquals(false, ask.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(web.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void embeddedPageDialsAPhoneLink() throws Exception {
        DoubleBallApplication app = (DoubleBallApplication) RuntimeEnvironment.getApplication();
        AndroidUtil.openUrlWithEmbedBrowser(UrlBuilder.build("html/notice"), app);
        WebViewFragment web = (WebViewFragment) AccountTestSupport.host(shadowOf(app).getNextStartedActivity());
        // The client returns true for tel: links: it handles them itself by starting a dial intent
        // instead of loading them.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "tel:4006188555"));
        Intent dial = shadowOf(web.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006188555", dial.getDataString());
    }

    @Test
    public void rankingMoreMenuOpensTheMasterHomePage() throws Exception {
        // The ranking page's more menu is used while signed in; the sign-out at the end resets the
        // account state.
        AccountTestSupport.signedIn();
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        landing.getView().findViewById(R.id.more).performClick();
        assertTrue(landing.moreMenu.isShowing());
        // The menu item is looked up in the popup's content, since it is not part of the
        // fragment's view.
        landing.moreMenu.findContentViewById(R.id.goto_predict).performClick();
        assertEquals(false, landing.moreMenu.isShowing());

        ReloadingWebViewFragment home = (ReloadingWebViewFragment) AccountTestSupport.host(
                shadowOf(landing.getActivity()).getNextStartedActivity());
        String loaded = shadowOf(home.webView).getLastLoadedUrl();
        // The master home page must load the masterlogin path under the h5 domain from online
        // settings.
        assertTrue(loaded, loaded.startsWith(OnlineSettings.instance.h5Domain + "/api/v4/user/masterlogin"));
        AccountTestSupport.signOut();
    }

    @Test
    public void bridgePageHoldsItsBackKeyWhileThePageAsks() throws Exception {
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/form")))).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // Interception takes effect on the main looper, so it is idled before the checks. While it
        // holds, the back button is hidden, the back key is consumed and a button click leaves the
        // activity open.
        bridge.invoke("intercept_webview_back", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.backButton.getVisibility());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        page.backButton.performClick();
        assertEquals(false, page.isFinishing());

        // Releasing the interception shows the button again, and its click then finishes the
        // activity.
        bridge.invoke("unintercept_webview_back", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.backButton.getVisibility());
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    /** An ad's outside page opens without the app's bridge objects; the app's own pages keep them. */
    @Test
    public void anAdsOutsidePageGetsNoBridge() throws Exception {
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1"))
                .invoke("web_ad", "{\"type\":\"url\",\"title\":\"活动\",\"target\":\"https://ads.example/offer.html\"}");
        // web_ad with type url opens its target in a bridge fragment that registers neither of the
        // app's two bridge objects.
        JsBridgeWebViewFragment ad = (JsBridgeWebViewFragment) AccountTestSupport.host(shadowOf(page).getNextStartedActivity());
        assertEquals("https://ads.example/offer.html", shadowOf(ad.webView).getLastLoadedUrl());
        assertNull(shadowOf(ad.webView).getJavascriptInterface("WangcaiJsBridgeV1"));
        assertNull(shadowOf(ad.webView).getJavascriptInterface("aibianxian"));

        DoubleBallApplication app = (DoubleBallApplication) RuntimeEnvironment.getApplication();
        // The embedded browser opening the same outside url also gets no WangcaiJsBridgeV1.
        AndroidUtil.openUrlWithEmbedBrowser("https://ads.example/offer.html", app);
        WebViewFragment embedded = (WebViewFragment) AccountTestSupport.host(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(embedded.webView).getJavascriptInterface("WangcaiJsBridgeV1"));

        // The app's own help page, built with createSpec, keeps both objects, so the difference
        // comes from whose page is loaded and not from the fragment type.
        JsBridgeWebViewFragment help = (JsBridgeWebViewFragment) AccountTestSupport.host(
                JsBridgeWebViewFragment.createSpec(UrlBuilder.build("static/help.html"), "帮助", true, false));
        assertNotNull(shadowOf(help.webView).getJavascriptInterface("WangcaiJsBridgeV1"));
        assertNotNull(shadowOf(help.webView).getJavascriptInterface("aibianxian"));
    }

    /** The page's favor call tells the app whether the item is favoured: "true" already, "false" not. */
    @Test
    public void favorCallTellsWhetherTheItemIsFavoured() throws Exception {
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        List<Object> events = new ArrayList<>();
        // Subscribes to the String stream before the calls so both events are caught, and disposes
        // afterwards so later events are not collected.
        io.reactivex.disposables.Disposable heard = TypedDelegate.getInstance().buildDeserializer(String.class).subscribe(events::add);
        // The second argument picks the event: "true" emits IS_ALREADY_FAVOR and "false" emits
        // IS_NOT_FAVOR, in call order.
        bridge.favor("favor", "true");
        bridge.favor("favor", "false");
        heard.dispose();
        assertEquals(java.util.Arrays.asList(JsBridge.IS_ALREADY_FAVOR, JsBridge.IS_NOT_FAVOR), events);
    }
}
