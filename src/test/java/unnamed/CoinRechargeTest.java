/*
 * Exercises the coin recharge screen against the test server: the product rows it lists, the check
 * on a typed amount, and the hand-off to the pay page. Paying through the alipay-tagged channel
 * ends with the 支付失败 toast, so the stored order keeps status 0 and the balance is unchanged. A
 * second test lists the products under a German default locale, where decimals print with a comma,
 * and restores the locale afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** 我的 -> 旺彩币 -> 充值 against the server: its products, and a typed amount paid by Alipay, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CoinRechargeTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void aRechargeEndsUnpaidWithAnOrderThatStaysUnpaid() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        AccountCaibiFragment coins = (AccountCaibiFragment) AccountTestSupport.fromMyZone(R.id.item_caibi);
        coins.rootView.findViewById(R.id.opt_btn).performClick();
        CoinRechargeFragment recharge = (CoinRechargeFragment) AccountTestSupport.host(
                shadowOf(coins.getActivity()).getNextStartedActivity());

        // Products arrive from the server after the screen opens. Three rows are expected, and the
        // second is the 100-coin product at 95 yuan, shown as a 9.5 discount.
        assertTrue(TestServer.await(() -> recharge.rechargeLayout.getChildCount() == 3, 5000));
        View product = recharge.rechargeLayout.getChildAt(1);
        assertEquals("100旺彩币", AccountTestSupport.text(product, R.id.coins));
        assertEquals("9.5折", AccountTestSupport.text(product, R.id.privilege));
        assertEquals("￥95", AccountTestSupport.text(product, R.id.rmb));

        // Zero is refused with a toast and no page opens; 30 then passes and opens the pay page.
        recharge.inputView.setText("0");
        recharge.optButton.performClick();
        assertEquals("至少购买1个旺彩币", AccountTestSupport.lastToast());
        recharge.inputView.setText("30");
        recharge.optButton.performClick();
        PreSingleBuyFragment buy = (PreSingleBuyFragment) AccountTestSupport.host(shadowOf(recharge.getActivity()).getNextStartedActivity());
        View root = buy.getView();
        assertTrue(TestServer.await(() -> ((ViewGroup) root.findViewById(R.id.payalbe_list)).getChildCount() > 0, 5000));
        // The order name and price fill in only after the pay page loads, so they are awaited. At
        // one yuan per coin, 30 coins cost 30.0 yuan.
        assertTrue(TestServer.await(() -> "30旺彩币".equals(AccountTestSupport.text(root, R.id.order_name)), 5000));
        assertEquals("￥30.0元", AccountTestSupport.text(root, R.id.order_price));
        ViewGroup channels = root.findViewById(R.id.payalbe_list);
        View alipay = channels.findViewWithTag("alipay");
        assertEquals("支付宝", AccountTestSupport.text(alipay, R.id.name));

        alipay.performClick();
        assertTrue(TestServer.await(() -> "支付失败".equals(AccountTestSupport.lastToast()), 5000));
        // The server store is read directly. The first order is the 30-coin one with status 0, and
        // user 101 keeps the 120 coins the signed-in fixture starts with.
        JsonObject order = store.array("orders").get(0).getAsJsonObject();
        assertEquals("30旺彩币", order.get("subject").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(120, store.find("users", "id", "101").get("caibi").getAsInt());
    }

    @Test
    public void aDeviceWithACommaDecimalLocaleListsTheProducts() throws Exception {
        // The default locale is process-wide, so it is saved and put back in finally; otherwise
        // later tests would format numbers with a comma too.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AccountTestSupport.signedIn();
            AccountCaibiFragment coins = (AccountCaibiFragment) AccountTestSupport.fromMyZone(R.id.item_caibi);
            coins.rootView.findViewById(R.id.opt_btn).performClick();
            CoinRechargeFragment recharge = (CoinRechargeFragment) AccountTestSupport.host(
                    shadowOf(coins.getActivity()).getNextStartedActivity());
            assertTrue(TestServer.await(() -> recharge.rechargeLayout.getChildCount() == 3, 5000));
            // The discount must still read 9.5 and not 9,5 under the comma locale.
            assertEquals("9.5折", AccountTestSupport.text(recharge.rechargeLayout.getChildAt(1), R.id.privilege));
        } finally {
            Locale.setDefault(before);
        }
    }
}
