package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coins (with recharge) and points exchange. */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndCashTest {
    @Test
    public void coinsShowTheBalanceAndOpenRecharge() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        FragmentSpec spec = new FragmentSpec(AccountCaibiFragment.class.getName(), null);
        spec.putString("caibi_amount", "120");
        AccountCaibiFragment coins = (AccountCaibiFragment) AccountTestSupport.host(spec);

        assertEquals("120", ((TextView) coins.rootView.findViewById(R.id.opt_text)).getText().toString());
        coins.rootView.findViewById(R.id.opt_btn).performClick();
        Intent next = shadowOf(coins.getActivity()).getNextStartedActivity();
        HostActivitySpec host = next.getParcelableExtra("khaf13x");
        assertEquals(CoinRechargeFragment.class.getName(), ((FragmentSpec) host.fragmentSpecs.get(0)).className);
    }

    @Test
    public void anEmptyCoinHistorySaysSo() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        AccountCaibiFragment coins = (AccountCaibiFragment) AccountTestSupport.host(
                new FragmentSpec(AccountCaibiFragment.class.getName(), null));

        coins.adapter.onSuccess(0, new ArrayList(), null);
        assertEquals(View.GONE, coins.listView.getVisibility());
        assertEquals(View.VISIBLE, coins.emptyView.getVisibility());
        assertEquals("暂无旺彩币明细", ((TextView) coins.emptyView).getText().toString());
    }

    @Test
    public void pointsExchangeStopsAtWhatThePointsBuy() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        FragmentSpec spec = new FragmentSpec(PointsExchangeFragment.class.getName(), null);
        spec.putString("jifen_amount", "250");
        PointsExchangeFragment points = (PointsExchangeFragment) AccountTestSupport.host(spec);

        points.getView().findViewById(R.id.exchange_btn).performClick();
        assertTrue(points.exchangeDialog.isShowing());
        points.addButton.performClick();
        points.addButton.performClick();
        assertEquals("2", points.amountEdit.getText().toString());
        points.addButton.performClick();
        assertEquals("2", points.amountEdit.getText().toString());
        assertEquals("积分不足", AccountTestSupport.lastToast());
    }
}
