package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * A co-purchase's QR page: saving the code joins the user to it (one share fewer left), and the
 * toolbox's co-purchase history (我参与的合买) then lists it; its row opens it with the user's share and its buyers.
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
        // the server lowers the shares, then writes the order
        assertTrue(TestServer.await(() -> coPurchase.get("remain_count").getAsInt() == 11
                && store.array("co_purchase_orders").size() == 1, 5000));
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


        // its row opens the co-purchase with the user's share, and the buyers (the user's own row on top)
        ExpertTestSupport.tappable(screen, "福运彩票站").performClick();
        LotteryDetailFragment detail = (LotteryDetailFragment) AccountTestSupport.host(shadowOf(page.getActivity()).getNextStartedActivity());
        View detailScreen = detail.getActivity().getWindow().getDecorView();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(detail.getView());
            return ExpertTestSupport.texts(detailScreen).contains("已购1股") && ExpertTestSupport.texts(detailScreen).contains("老张");
        }, 5000));
        List<String> shown = ExpertTestSupport.texts(detailScreen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("双色球2026151期 复式10+2 合买", "10.0元/股", "还剩11股")));
        assertEquals("1股", shown.get(shown.indexOf("老张") + 1));
    }
}
