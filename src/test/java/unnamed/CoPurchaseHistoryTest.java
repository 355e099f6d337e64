package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * A co-purchase's QR page: saving the code joins the user to it (one share fewer left), and the
 * toolbox's co-purchase history (我参与的合买) then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoPurchaseHistoryTest {
    @Test
    public void savingTheCodeJoinsAndTheHistoryListsIt() throws Exception {
        Server.Store store = TestServer.start();
        ExpertTestSupport.signIn(store, 0);
        FragmentSpec codeSpec = new FragmentSpec(LotteryCodeFragment.class.getName(), null);
        codeSpec.putString("id", "1");
        codeSpec.putString("title", "双色球合买");
        LotteryCodeFragment code = (LotteryCodeFragment) AccountTestSupport.host(codeSpec);
        assertTrue(TestServer.await(() -> code.uuid != null && !code.uuid.isEmpty(), 5000));
        ((View) code.binding.tertiary).performClick();
        JsonObject coPurchase = store.find("co_purchases", "id", "1");
        assertTrue(TestServer.await(() -> coPurchase.get("remain_count").getAsInt() == 11, 5000));
        assertEquals(code.uuid, store.array("co_purchase_orders").get(0).getAsJsonObject().get("uuid").getAsString());

        FragmentSpec spec = new FragmentSpec(LotteryHistoryFragment.class.getName(), null);
        spec.putString("id", "1");
        LotteryHistoryFragment page = (LotteryHistoryFragment) AccountTestSupport.host(spec);
        View screen = page.getActivity().getWindow().getDecorView();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(page.getView());
            return ExpertTestSupport.withText(screen, "福运彩票站") != null;
        }, 5000));
        assertTrue(ExpertTestSupport.texts(screen).contains("还剩11股"));
    }
}
