package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The number query (job 8) against the server: a lottery page's 号码查询 and the page command open_lottery_query_group
 * open the 查询分类 page; a kind opens its statistics, a tab per ball group, filled from the stored draws;
 * open_lottery_same_detail_query opens the draws of the newest issue's number.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberQueryTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    private static LotteryQueryFragment kind(SpecFragment kinds, String title) throws Exception {
        ListView list = kinds.getView().findViewById(R.id.listview);
        View item = ExpertTestSupport.withText(list, title);
        list.performItemClick(item, list.getPositionForView(item), 0);
        return (LotteryQueryFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(kinds.getActivity()));
    }

    private static int sum(HistoryFilterFragment page) {
        int sum = 0;
        for (Object item : page.dataList) {
            sum += ((LotteryCountInfo.LotteryCountItem) item).data;
        }
        return sum;
    }

    @Test
    public void toolOpensTheKindsAndAKindCountsTheStoredDraws() throws Exception {
        DrawsTestSupport.awaitConfigs();
        SpecFragment page = AccountTestSupport.host(LotteryResultFragment.class, "lottery_key", "shuangseqiu", "lottery_name", "双色球");
        ExpertTestSupport.tappable(page.getView(), "号码查询").performClick();
        SpecFragment kinds = AccountTestSupport.host(AccountTestSupport.nextStarted(page.getActivity()));
        assertTrue(kinds instanceof ItemClickHandler);

        LotteryQueryFragment query = kind(kinds, "出球总次数");
        TextView title = query.getView().findViewById(R.id.page_header_title);
        assertEquals("双色球近30期出球总次数", title.getText().toString());
        assertEquals("红球", query.pagerAdapter.getPageTitle(0));
        assertEquals("蓝球", query.pagerAdapter.getPageTitle(1));
        // each stored draw (fewer than 30) gives six red balls and one blue
        int draws = DrawsTestSupport.draws(store, "shuangseqiu").size();
        assertTrue(TestServer.await(() -> sum(query.pages.get(0)) == 6 * draws, 5000));
        assertEquals(33, query.pages.get(0).dataList.size());
        assertEquals(draws, sum(query.pages.get(1)));

        query.filterMenu.getContentView().findViewById(R.id.lottery_five_hundred).performClick();
        assertEquals("双色球近500期出球总次数", title.getText().toString());
        assertTrue(TestServer.await(() -> "data_500".equals(query.dataRange) && sum(query.pages.get(1)) == draws, 5000));
    }

    /** A web page (its bridge) on which the page command with the lottery key is given. */
    private static WebViewJsBridgeActivity command(String command) throws Exception {
        WebViewJsBridgeActivity web = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(web.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke(command, "{\"lottery_key\":\"fucai3d\"}");
        return web;
    }

    @Test
    public void queryGroupCommandOpensTheKinds() throws Exception {
        DrawsTestSupport.awaitConfigs();
        WebViewJsBridgeActivity web = command("open_lottery_query_group");
        LotteryQueryFragment query = kind(AccountTestSupport.host(AccountTestSupport.nextStarted(web)), "最大遗漏");
        assertEquals(3, query.pagerAdapter.getCount());
        assertEquals("十位", query.pagerAdapter.getPageTitle(1));
        assertTrue(TestServer.await(() -> query.pages.get(2).dataList.size() == 10, 5000));
    }

    @Test
    public void sameIssueCommandOpensTheNewestIssuesDraws() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the draws tab loads the newest draws (the same-issue page starts from them)
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("fucai3d"), 5000));
        WebViewJsBridgeActivity web = command("open_lottery_same_detail_query");
        SameIssueQueryFragment same = (SameIssueQueryFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(web));
        String newest = DrawsTestSupport.draw(store, "fucai3d", 0).get("issue").getAsString();
        // the next issue's number has no stored draw yet, so the page steps back to the newest one's
        assertTrue(TestServer.await(() -> !same.items.isEmpty(), 5000));
        assertEquals(newest.substring(newest.length() - 3) + "期", ((TextView) same.binding.issueView).getText().toString());
    }

    /** The same-issue page's span takes a drawn 0 as the lowest digit. */
    @Test
    public void sameIssueSpanCountsADrawnZero() throws Exception {
        fucai3dDrawsFromTheDrawsTab();
        assertEquals("0,4,9", DrawsTestSupport.draw(store, "fucai3d", 0).get("result").getAsString());
        SameIssueQueryFragment same = (SameIssueQueryFragment) AccountTestSupport.host(SameIssueQueryFragment.class, "lottery_key", "fucai3d");
        assertTrue(TestServer.await(() -> !same.items.isEmpty(), 5000));
        assertEquals("9", ((StatViews) same.binding.statViews).maxKuaDu.getText().toString());
    }

    /** When no stored draw has the issue's number or any before it, the same-issue page steps back to 000 and stops asking. */
    @Test
    public void sameIssuePageStopsAfterTheFirstIssueNumber() throws Exception {
        fucai3dDrawsFromTheDrawsTab();
        LotteryResult newest = ((LotteryItem) LotteryCache.entries.get("fucai3d")).firstResult;
        String issue = newest.issue;
        // the stored draws are numbered 3xx: none has 003 or a lower number
        newest.issue = "2026002";
        try {
            SameIssueQueryFragment same = (SameIssueQueryFragment) AccountTestSupport.host(SameIssueQueryFragment.class, "lottery_key", "fucai3d");
            assertTrue(TestServer.await(() -> same.currentIndex == -1, 5000));
            TestServer.idle(1000);
            assertEquals(-1, same.currentIndex);
            assertTrue(same.items.isEmpty());
        } finally {
            newest.issue = issue;
        }
    }

    /** 福彩3D's draws as the draws tab's reply stores them (an earlier test's draws would stand until it replaces them). */
    private static void fucai3dDrawsFromTheDrawsTab() throws Exception {
        DrawsTestSupport.awaitConfigs();
        LotteryCache.entries.remove("fucai3d");
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("fucai3d"), 5000));
    }
}
