/*
 * Covers the coin and points screens reached from the user's zone, both backed by the test
 * server's store. The coin page shows the balance and a newest-first history. The points page
 * prices coins at 100 points each and refuses any amount the balance cannot cover. The last test
 * adds a missed purchase to the store before signing in, then checks that opening the coin page
 * refunds it and lists the refund on top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** 我的 -> 旺彩币 and 金币 against the server: the coin history (with a missed buy's refund), and points exchanged for coins. */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndCashTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    /** The list's rows laid out, newest first. */
    private static View row(ListView list, int index) {
        // Rows exist only after a layout pass, so the whole window is laid out before the child is
        // taken; index 0 is the top row.
        AccountTestSupport.layOut(list.getRootView());
        return list.getChildAt(index);
    }

    @Test
    public void coinsShowTheBalanceAndTheHistoryNewestFirst() throws Exception {
        AccountTestSupport.signedIn();
        AccountCaibiFragment coins = (AccountCaibiFragment) AccountTestSupport.fromMyZone(R.id.item_caibi);

        // 120 is the fixture balance. The two history rows are a 30-coin prediction buy and a
        // 100-coin recharge.
        assertEquals("120", AccountTestSupport.text(coins.rootView, R.id.opt_text));
        assertTrue(TestServer.await(() -> coins.adapter.getCount() == 2, 5000));
        View newest = row(coins.listView, 0);
        assertEquals("购买预测:红球猎手 双色球2026151期", AccountTestSupport.text(newest, R.id.content));
        assertEquals("-30", AccountTestSupport.text(newest, R.id.amount));
        assertEquals("充值:支付宝充值100旺彩币", AccountTestSupport.text(row(coins.listView, 1), R.id.content));
        assertEquals("+100", AccountTestSupport.text(row(coins.listView, 1), R.id.amount));
    }

    @Test
    public void pointsBuyCoinsUpToWhatTheyCover() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        PointsExchangeFragment points = (PointsExchangeFragment) AccountTestSupport.fromMyZone(R.id.item_jifen);
        assertEquals("350", points.pointsText.getText().toString());

        points.getView().findViewById(R.id.exchange_btn).performClick();
        assertTrue(points.exchangeDialog.isShowing());
        // Four taps on plus would ask for 4 coins, which cost 400 points. The field stops at 3 and
        // a shortage toast appears.
        for (int i = 0; i < 4; i++) {
            points.addButton.performClick();
        }
        // 350 points buy 3 coins, not 4
        assertEquals("3", points.amountEdit.getText().toString());
        assertEquals("积分不足", AccountTestSupport.lastToast());

        points.exchangeDialog.findViewById(R.id.exchange).performClick();
        // The exchange is answered asynchronously. Points drop from 350 to 50 (350 - 3 × 100), and
        // the stored coins rise from 120 to 123.
        assertTrue(TestServer.await(() -> "50".equals(points.pointsText.getText().toString()), 5000));
        assertEquals("您已成功兑换3旺彩币!", AccountTestSupport.lastToast());
        JsonObject user = store.find("users", "id", "101");
        assertEquals(123, user.get("caibi").getAsInt());
        assertEquals(50, user.get("jifen").getAsInt());
        // The new exchange row sits on top of one earlier row.
        assertTrue(TestServer.await(() -> points.historyAdapter.getCount() == 2, 5000));
        assertEquals("兑换旺彩币:兑换3旺彩币", AccountTestSupport.text(row(points.listView, 0), R.id.content));
        assertEquals("-300", AccountTestSupport.text(row(points.listView, 0), R.id.amount));
    }

    @Test
    public void pointsOpenedWithoutAnAmountDoNotCoverAnExchange() throws Exception {
        // a 金币 link without its jifen hands the page an empty amount
        PointsExchangeFragment points = (PointsExchangeFragment) AccountTestSupport.host(PointsExchangeFragment.class, "jifen_amount", "");
        points.getView().findViewById(R.id.exchange_btn).performClick();
        points.amountEdit.setText("1");
        points.exchangeDialog.findViewById(R.id.exchange).performClick();
        assertEquals("积分不足", AccountTestSupport.lastToast());
    }

    @Test
    public void aTypedAmountShowsItsPriceInPointsAndMoreThanTheyCoverIsRefused() throws Exception {
        AccountTestSupport.signedIn();
        PointsExchangeFragment points = (PointsExchangeFragment) AccountTestSupport.fromMyZone(R.id.item_jifen);
        points.getView().findViewById(R.id.exchange_btn).performClick();
        points.amountEdit.setText("99999999");
        // The price is the amount times 100: 99999999 × 100 = 9999999900. That is past the int
        // range, and the text must still show the full product.
        assertEquals("9999999900", points.descText.getText().toString());
        points.exchangeDialog.findViewById(R.id.exchange).performClick();
        assertEquals("积分不足", AccountTestSupport.lastToast());
    }

    @Test
    public void aBoughtIssueThatMissedComesBackWithItsRow() throws Exception {
        // The server is started without a sign-in, so the purchase is in the store before the user
        // logs in with the fixture credentials.
        Server.Store store = TestServer.start();
        // 彩友老张 bought 红球猎手's 双色球 2026149 for 30 coins; none of his numbers came true in that draw
        JsonObject buy = new JsonObject();
        buy.addProperty("id", 499);
        buy.addProperty("user_id", 101);
        buy.addProperty("master_id", 102);
        buy.addProperty("lottery_key", "shuangseqiu");
        buy.addProperty("issue", "2026149");
        buy.addProperty("price", 30);
        store.array("purchases").add(buy);
        AccountTestSupport.signInAt("13800138000", "abc123");

        // where the coins are read the drawn buys are settled: 我的 -> 旺彩币 shows the 30 coins back, on top of the history
        AccountCaibiFragment history = (AccountCaibiFragment) AccountTestSupport.fromMyZone(R.id.item_caibi);
        // Three rows means the refund plus the two earlier ones; the balance becomes 120 + 30 =
        // 150.
        assertTrue(TestServer.await(() -> history.adapter.getCount() == 3, 5000));
        assertEquals("150", AccountTestSupport.text(history.rootView, R.id.opt_text));
        assertEquals("不中退款:双色球2026149期", AccountTestSupport.text(row(history.listView, 0), R.id.content));
        assertEquals("+30", AccountTestSupport.text(row(history.listView, 0), R.id.amount));
    }
}
