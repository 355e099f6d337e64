package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.Map;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coin recharge: the server's products with their discount; a product goes to the purchase page. */
@RunWith(RobolectricTestRunner.class)
public class CoinRechargeTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aProductShowsItsDiscountAndGoesToThePurchasePage() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        CoinRechargeFragment recharge = (CoinRechargeFragment) AccountTestSupport.host(
                new FragmentSpec(CoinRechargeFragment.class.getName(), null));

        // a product of no coins is not offered
        recharge.onSuccess(0, new JSONObject("{\"items\":[{\"id\":3,\"amount\":50,\"price\":50,\"sale\":43},"
                + "{\"id\":4,\"amount\":0,\"price\":1,\"sale\":1}]}"), null);
        assertEquals(1, recharge.rechargeLayout.getChildCount());
        View product = recharge.rechargeLayout.getChildAt(0);
        assertEquals("50旺彩币", text(product, R.id.coins));
        assertEquals("8.6折", text(product, R.id.privilege));
        assertEquals("￥43", text(product, R.id.rmb));

        product.findViewById(R.id.opt_btn).performClick();
        Intent next = shadowOf(recharge.getActivity()).getNextStartedActivity();
        FragmentSpec buy = (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(PreSingleBuyFragment.class.getName(), buy.className);
        Map order = (Map) buy.extras.getSerializable("data");
        assertEquals("3", order.get("product_id"));
        assertEquals("caibi", order.get("business"));
    }
}
