package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase page of an order, opened from a coin product of the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class PredictionPurchaseTest {

    @Test
    public void theToggleShowsAndHidesThePriceDetail() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        CoinRechargeFragment recharge = (CoinRechargeFragment) AccountTestSupport.host(
                new FragmentSpec(CoinRechargeFragment.class.getName(), null));
        recharge.onSuccess(0, new JSONObject("{\"items\":[{\"id\":3,\"amount\":50,\"price\":50,\"sale\":43}]}"), null);
        recharge.rechargeLayout.getChildAt(0).findViewById(R.id.opt_btn).performClick();
        PreSingleBuyFragment buy = (PreSingleBuyFragment) AccountTestSupport.host(
                shadowOf(recharge.getActivity()).getNextStartedActivity());

        View toggle = buy.rootView.findViewById(R.id.ll_buy_presingle_switch);
        TextView label = buy.rootView.findViewById(R.id.tv_buy_presingle_switch);
        View detail = buy.rootView.findViewById(R.id.tv_buy_presingle_price_detail);
        toggle.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("收起价格明细", label.getText().toString());
        toggle.performClick();
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals("展开价格明细", label.getText().toString());
    }
}
