package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coins (with recharge), points exchange and my cash. */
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

    @Test
    public void cashShowsIncomeAndWithdrawalTabs() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        WithdrawDepositFragment cash = (WithdrawDepositFragment) AccountTestSupport.host(
                new FragmentSpec(WithdrawDepositFragment.class.getName(), null));

        XTabLayout tabs = cash.getView().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("收入明细", tabs.getTabAt(0).getText().toString());
        assertEquals("提现明细", tabs.getTabAt(1).getText().toString());
        assertEquals(101, ((WithdrawFragment) cash.pagerAdapter.fragments.get(0)).getArguments().getInt("type_key"));
    }
}
