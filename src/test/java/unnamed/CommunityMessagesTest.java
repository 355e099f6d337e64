/*
 * Opens specialist 102's posts and rewards through the routes the app uses: the JS bridge's
 * dynamic_page action on the master web page, and the profile's reward row. Each route starts an
 * activity whose intent is hosted by hand, and the lists fill from the test server, so counts are
 * polled. The tests check newest-first order, a hidden withdrawn prediction, a praise tapped twice
 * counted once on screen and in the store, paging that does not repeat the first page, and a
 * screen that can be torn down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.core.R;

import mango.common.a.HostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** A user's posts (我的动态) and the rewards he was given (打赏), as the server stores them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessagesTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void theDynamicPageShowsTheServersPostsAndAPraiseCountsOnceThere() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("dynamic_page", "{\"id\":\"102\"}");
        LiveMessageListAdapter posts = ((SpecialistFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(page))).dynamicAdapter;

        // 红球猎手's posts newest first; the one whose prediction was withdrawn is not shown
        assertTrue(TestServer.await(() -> posts.getItemCount() == 2, 5000));
        View newest = DrawsTestSupport.row(posts, posts.recyclerView, 0);
        assertEquals("今晚双色球看好蓝球07", AccountTestSupport.text(newest, R.id.content));
        assertEquals("红球猎手", AccountTestSupport.text(newest, R.id.name));
        assertEquals("2026149期红球三胆08 21 29，仅供参考", AccountTestSupport.text(DrawsTestSupport.row(posts, posts.recyclerView, 1), R.id.content));

        // The second tap must not add another praise, so the count goes from 5 to 6 only once.
        assertEquals("5", AccountTestSupport.text(newest, R.id.btn_praise_text));
        newest.findViewById(R.id.btn_praise_layout).performClick();
        newest.findViewById(R.id.btn_praise_layout).performClick();
        assertEquals("6", AccountTestSupport.text(newest, R.id.btn_praise_text));
        JsonObject post = store.find("posts", "id", "303");
        // The praise reaches the server asynchronously, so stored post 303 is polled until it
        // reaches 6.
        assertTrue(TestServer.await(() -> post.get("thumb_up_count").getAsInt() == 6, 5000));

        // its report button asks whether 彩友老张 follows the author: he does
        newest.findViewById(R.id.btn_report).performClick();
        // The dialog appears only after a server reply, so both the dialog and its follow button
        // are awaited.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.attend_btn) != null, 5000));
        assertEquals("已关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.attend_btn)).getText().toString());
    }

    @Test
    public void theDynamicPageLoadsPastAWithdrawnPostThatEndsAPage() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        // 红球猎手's oldest post, the last of the first page, is a withdrawn prediction too
        JsonObject withdrawn = store.find("posts", "id", "302").deepCopy();
        withdrawn.addProperty("id", 300);
        store.array("posts").add(withdrawn);
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("dynamic_page", "{\"id\":\"102\"}");
        LiveMessageListAdapter posts = ((SpecialistFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(page))).dynamicAdapter;
        assertTrue(TestServer.await(() -> posts.getItemCount() == 2, 5000));

        // scrolling to the end asks for the posts after it: there are none, the first page is not repeated
        posts.recyclerView.loadingListener.onConfirm();
        assertTrue(TestServer.await(() -> posts.recyclerView.isNoMore || posts.getItemCount() > 2, 5000));
        assertEquals(2, posts.getItemCount());
    }

    @Test
    public void theDynamicPageCanBeLeft() throws Exception {
        AccountTestSupport.signedIn();
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("dynamic_page", "{\"id\":\"102\"}");
        // The started intent is built into a host activity directly so its lifecycle can be driven
        // step by step.
        ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class, AccountTestSupport.nextStarted(page)).setup();
        // the user leaves it (home, then back): the page stops and closes
        screen.pause().stop().destroy();
        assertTrue(screen.get().isDestroyed());
    }

    @Test
    public void theProfilesRewardRowCountsTheGiversAndOpensTheirRewards() throws Exception {
        AccountTestSupport.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        ExpertLauncher.startSpecialistByKey(app, "102", "红球猎手", "");
        SpecialistActivity profile = Robolectric.buildActivity(SpecialistActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The reward summary depends on a server reply, so it is polled until it names two givers.
        assertTrue(TestServer.await(() -> "共有2位用户给他打赏".equals(profile.binding.awardDes.getText().toString()), 5000));

        profile.binding.awardLayout.performClick();
        RewardAdapter rewards = ((SpecialistFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(profile))).rewardAdapter;
        // Three reward rows are expected, newest first.
        assertTrue(TestServer.await(() -> rewards.getItemCount() == 3, 5000));
        View newest = DrawsTestSupport.row(rewards, rewards.recyclerView, 0);
        assertEquals("彩友老张", AccountTestSupport.text(newest, R.id.username));
        assertEquals("打赏 1", AccountTestSupport.text(newest, R.id.result));
        assertEquals("红球王", AccountTestSupport.text(DrawsTestSupport.row(rewards, rewards.recyclerView, 1), R.id.username));
    }
}
