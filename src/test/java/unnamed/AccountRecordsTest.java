package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's lists: purchase records, fans, cash withdrawals (each from a server page). */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static FragmentSpec specOf(Intent intent) {
        return (FragmentSpec) ((HostActivitySpec) intent.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
    }

    @Test
    public void aPurchaseShowsItsIssueAndStateAndOpensThatPrediction() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        BuyRecordFragment records = (BuyRecordFragment) AccountTestSupport.host(
                new FragmentSpec(BuyRecordFragment.class.getName(), null));

        records.onSuccess(1001, new JSONObject("{\"data\":[{\"id\":5,\"master_id\":\"7\",\"issue\":\"2026001\","
                + "\"key_name\":\"双色球\",\"lottery_key\":\"shuangseqiu\",\"is_unwin\":1,\"result\":\"-1\","
                + "\"master\":{\"id\":7,\"name\":\"大师\"}}]}"), null);
        AccountTestSupport.layOut(records.getView());

        View row = AccountTestSupport.rowWith(records.recyclerView, R.id.tv_name);
        assertEquals("大师", text(row, R.id.tv_name));
        assertEquals("双色球 2026001期", text(row, R.id.sub_text));
        assertEquals("待开奖", text(row, R.id.tv_status));
        // the next page starts after the last record held
        assertEquals(5, BuyRecordFragment.maxId);

        row.performClick();
        FragmentSpec next = specOf(shadowOf(records.getActivity()).getNextStartedActivity());
        assertEquals(PredictionInformationFragment.class.getName(), next.className);
        assertEquals("shuangseqiu", next.extras.getString("lottery_key"));
        assertEquals("7", next.extras.getString("master_id"));
        assertEquals("2026001", next.extras.getString("issue"));
    }

    @Test
    public void profileFansListOpensAFansPage() throws Exception {
        User user = AccountTestSupport.signIn("老张", "13800138000", true);
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        UserInfoFragment info = (UserInfoFragment) AccountTestSupport.host(
                new FragmentSpec(UserInfoFragment.class.getName(), args));
        info.rootView.findViewById(R.id.zone4).performClick();
        MasterFansFragment fans = (MasterFansFragment) AccountTestSupport.host(
                shadowOf(info.getActivity()).getNextStartedActivity());
        assertEquals("42", fans.getArguments().getString("ik_userid"));

        fans.listPresenter.onSuccess(0, new JSONObject("{\"data\":[{\"id\":\"11\","
                + "\"user\":{\"id\":7,\"name\":\"大师\",\"icon\":\"http://127.0.0.1/7.png\"},\"profile\":{}}]}"), null);
        AccountTestSupport.layOut(fans.getView());
        View row = AccountTestSupport.rowWith(fans.recyclerView, R.id.name);
        assertEquals("大师", text(row, R.id.name));

        row.performClick();
        Intent page = shadowOf(fans.getActivity()).getNextStartedActivity();
        assertEquals(SpecialistActivity.class.getName(), page.getComponent().getClassName());
        Bundle config = page.getBundleExtra("config");
        assertEquals("7", config.getString("ik_userid"));
        assertEquals("大师", config.getString("ik_user_name"));
        assertEquals("http://127.0.0.1/7.png", config.getString("ik_user_icon"));
    }

    @Test
    public void theCashDescriptionLinkOpensTheCommissionPage() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        WithdrawDepositFragment cash = (WithdrawDepositFragment) AccountTestSupport.host(
                new FragmentSpec(WithdrawDepositFragment.class.getName(), null));
        cash.getView().findViewById(R.id.desc_withdraw_detail).performClick();

        WebViewFragment2 page = (WebViewFragment2) AccountTestSupport.host(
                shadowOf(cash.getActivity()).getNextStartedActivity());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/v7/cashout/description"));
    }

    @Test
    public void aWithdrawalOpensItsDetailAndAFailedOneShowsWhy() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        FragmentSpec spec = new FragmentSpec(WithdrawDepositFragment.class.getName(), null);
        spec.putString("rmb_amount", "5");
        WithdrawDepositFragment cash = (WithdrawDepositFragment) AccountTestSupport.host(spec);
        XTabLayout tabs = cash.getView().findViewById(R.id.tabs);
        assertEquals("收入明细", tabs.getTabAt(0).getText().toString());
        assertEquals("提现明细", tabs.getTabAt(1).getText().toString());
        WithdrawFragment withdrawals = (WithdrawFragment) cash.pagerAdapter.fragments.get(1);
        cash.viewPager.setCurrentItem(1, false);

        withdrawals.adapter.onSuccess(0, new JSONObject("{\"data\":[{\"id\":9,\"state\":-1,\"name\":\"提现\","
                + "\"amount\":\"5.00\",\"create_time\":1700000000}]}"), null);
        AccountTestSupport.layOut(withdrawals.getView());
        View row = AccountTestSupport.rowWith(withdrawals.recyclerView, R.id.state_withdraw_child);
        assertEquals("提现失败", text(row, R.id.state_withdraw_child));

        row.performClick();
        Intent next = shadowOf(cash.getActivity()).getNextStartedActivity();
        assertEquals(WithdrawDetailFragment.class.getName(), specOf(next).className);
        WithdrawDetailFragment detail = (WithdrawDetailFragment) AccountTestSupport.host(next);
        assertEquals("9", detail.getArguments().getString("id"));

        detail.onSuccess(10001, new JSONObject("{\"data\":{\"amount\":\"5.00\",\"cash_state\":-1,\"msg\":\"账户有误\","
                + "\"order_number\":\"N1\",\"account_name\":\"张*\",\"fee\":\"0\",\"real_amount\":\"5.00\"}}"), null);
        View page = detail.getView();
        assertEquals("N1", text(page, R.id.indent_number));
        assertEquals("5.00元", text(page, R.id.indent_account));
        assertEquals("失败原因", text(page, R.id.indent_title));
        assertEquals("提现失败", text(page, R.id.indent_state));
        assertEquals("账户有误", text(page, R.id.indent_desc));
    }
}
