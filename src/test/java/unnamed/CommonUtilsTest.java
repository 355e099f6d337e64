/*
 * Two unit checks on shared helpers. The first parses a co-purchase shop row from server JSON into
 * its fields, including the ticket list. The second routes a failed observable through the shared
 * error consumer, which must log the error under the DeviceBindCallback tag and leave the observer
 * disposed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /** A co-purchase shop row as the detail page and the purchase list read it. */
    @Test
    public void shopInfoReadsTheServerFields() throws Exception {
        BuyItemInfo info = CommonUtils.parseShopInfo(new JSONObject(
                "{\"id\":7,\"order_id\":31,\"shop_name\":\"Lucky\",\"unit_price\":2.5,\"remain_count\":4,"
                        + "\"buy_count\":3,\"state\":1,\"order_state\":2,\"shop_weixin\":\"wx1\","
                        + "\"lottery_ticket\":[\"01 02 03\",\"04 05 06\"]}"));
        // id is compared as a Long and orderId as an Integer, so the expected values are boxed to
        // match; a boxed int 7 would not equal a Long 7.
        assertEquals(Long.valueOf(7), info.id);
        assertEquals(Integer.valueOf(31), info.orderId);
        assertEquals("Lucky", info.shopName);
        assertEquals(2.5, info.unitPrice, 0.0);
        assertEquals(4, info.remainCount);
        assertEquals(3, info.buyCount);
        assertEquals(Integer.valueOf(2), info.orderState);
        assertEquals("wx1", info.shopWeixin);
        assertEquals(Arrays.asList("01 02 03", "04 05 06"), info.lotteryTickets);

        // A row without lottery_ticket leaves the list null, not empty.
        BuyItemInfo empty = CommonUtils.parseShopInfo(new JSONObject("{\"shop_name\":\"x\"}"));
        assertNull(empty.lotteryTickets);
    }

    /** Screens subscribe with FACTORY as the error consumer: a failed load is logged there, not thrown on. */
    @Test
    public void failedLoadGoesToTheScreensErrorConsumer() {
        // The log is cleared first so only entries from this test are searched.
        ShadowLog.clear();
        CallbackObserver observer = new CallbackObserver(shown -> { }, CommonUtils.FACTORY);
        Observable.error(new IOException("offline")).subscribe(observer);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DeviceBindCallback")) {
            // Every entry under the tag is scanned, because others may be logged there too. One
            // with the IOException carrying "offline" is enough.
            logged |= item.throwable instanceof IOException && "offline".equals(item.throwable.getMessage());
        }
        assertTrue(logged);
        // An error ends the subscription, so the observer reports itself disposed.
        assertTrue(observer.isDisposed());
    }
}
