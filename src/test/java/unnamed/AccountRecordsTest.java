/*
 * Signs a user in against a fresh server and walks the account screens through AccountTestSupport.
 * These are purchase records, a fan's page with its follow button, and the cash screen with its
 * withdrawals and their detail. Results arrive asynchronously, so each check first waits with
 * TestServer.await before reading the laid-out rows. The screens AccountTestSupport opens are
 * destroyed and the user signed out after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonElement;
import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

import mango.common.a.FragmentSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/** The user's lists against the server: purchase records, fans and follows, cash figures and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {
    @After
    public void closeScreens() {
        // The screens' listeners and the signed-in user are static state, so without this an
        // earlier test's screens would still react in the next one.
        AccountTestSupport.closeScreens();
    }

    /** The laid-out rows of a list that hold the view with the given id, top first. */
    private static List<View> rows(View screen, ViewGroup list, int id) {
        // Rows exist only once the list is measured and laid out (480 by 1600), so a list taller
        // than that area yields only the rows that fit.
        AccountTestSupport.layOut(screen);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById also matches the row itself, and rows lacking the id, such as other
            // item types, are skipped.
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void purchasesShowTheirDrawStateNewestFirstAndOpenThePrediction() throws Exception {
        AccountTestSupport.signedIn();
        BuyRecordFragment records = (BuyRecordFragment) AccountTestSupport.host(BuyRecordFragment.class);

        // Polled for up to 5 s, laying the list out again on each poll, since the rows appear only
        // after the server's reply is bound.
        assertTrue(TestServer.await(() -> rows(records.getView(), records.recyclerView, R.id.tv_name).size() == 2, 5000));
        List<View> rows = rows(records.getView(), records.recyclerView, R.id.tv_name);
        assertEquals("红球猎手", AccountTestSupport.text(rows.get(0), R.id.tv_name));
        assertEquals("双色球 2026151期", AccountTestSupport.text(rows.get(0), R.id.sub_text));
        // Issue 2026151 sits above 2026148, the newest record first.
        assertEquals("待开奖", AccountTestSupport.text(rows.get(0), R.id.tv_status));
        // 2026148 is drawn, and the prediction bought for it hit
        assertEquals("双色球 2026148期", AccountTestSupport.text(rows.get(1), R.id.sub_text));
        assertEquals("已开奖", AccountTestSupport.text(rows.get(1), R.id.tv_status));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.unwin).getVisibility());
        // the next page starts after the last record held
        assertEquals(401, BuyRecordFragment.maxId);

        // The tapped row's lottery key, master id and issue travel to the prediction screen as
        // string extras of its spec.
        rows.get(0).performClick();
        FragmentSpec next = DrawsTestSupport.nextSpec(records.getActivity());
        assertEquals(PredictionInformationFragment.class.getName(), next.className);
        assertEquals("shuangseqiu", next.extras.getString("lottery_key"));
        assertEquals("102", next.extras.getString("master_id"));
        assertEquals("2026151", next.extras.getString("issue"));
    }

    @Test
    public void aFanOpensHisPageWhereTheUserStopsFollowingHim() throws Exception {
        // The store is kept to check the server's follows after the unfollow.
        Server.Store store = AccountTestSupport.signedIn();
        UserInfoFragment info = (UserInfoFragment) AccountTestSupport.fromMyZone(R.id.touch_area);
        // The fans list opens for user 101, the same id the follow check at the end looks for as
        // user_id.
        info.rootView.findViewById(R.id.zone4).performClick();
        MasterFansFragment fans = (MasterFansFragment) AccountTestSupport.host(
                shadowOf(info.getActivity()).getNextStartedActivity());
        assertEquals("101", fans.getArguments().getString("ik_userid"));

        assertTrue(TestServer.await(() -> rows(fans.getView(), fans.recyclerView, R.id.name).size() == 1, 5000));
        View row = rows(fans.getView(), fans.recyclerView, R.id.name).get(0);
        assertEquals("红球猎手", AccountTestSupport.text(row, R.id.group_name));
        assertEquals("只看红球", AccountTestSupport.text(row, R.id.group_desc));

        row.performClick();
        // The fan's page gets his id, 102, inside the config bundle, not as a top-level extra.
        Intent pageIntent = shadowOf(fans.getActivity()).getNextStartedActivity();
        assertEquals(SpecialistActivity.class.getName(), pageIntent.getComponent().getClassName());
        Bundle config = pageIntent.getBundleExtra("config");
        assertEquals("102", config.getString("ik_userid"));
        SpecialistActivity page = Robolectric.buildActivity(SpecialistActivity.class, pageIntent).setup().get();
        // The page learns from the server that the user follows this fan before the button is
        // used.
        assertTrue(TestServer.await(() -> page.following, 5000));

        page.findViewById(R.id.page_header_praise).performClick();
        assertTrue(TestServer.await(() -> !page.following, 5000));
        // Every follow is checked, so none by user 101 may remain on the server.
        for (JsonElement follow : store.array("follows")) {
            assertFalse(follow.getAsJsonObject().get("user_id").getAsString().equals("101"));
        }
    }

    /** His page, back in front after the user stopped following him elsewhere, offers to follow again. */
    @Test
    public void hisPageShowsAFollowEndedElsewhereWhenItComesBack() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        Bundle config = new Bundle();
        config.putString("ik_userid", "102");
        ActivityController<SpecialistActivity> screen = Robolectric.buildActivity(SpecialistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecialistActivity.class).putExtra("config", config)).setup();
        SpecialistActivity page = screen.get();
        assertTrue(TestServer.await(() -> page.following, 5000));

        // Removed straight from the server's store, so the page can only learn of it by asking
        // again.
        store.array("follows").remove(store.find("follows", "user_id", "101"));
        // The pause and resume are what make the page ask the server again.
        screen.pause().resume();
        assertTrue(TestServer.await(() -> !page.following, 5000));
        assertEquals(" + 关注 ", page.praiseButton.getText().toString());
        // Built here rather than through AccountTestSupport, so closeScreens would not close it.
        screen.pause().stop().destroy();
    }

    @Test
    public void cashShowsItsFiguresAndAFailedWithdrawalWhy() throws Exception {
        AccountTestSupport.signedIn();
        WithdrawDepositFragment cash = (WithdrawDepositFragment) AccountTestSupport.fromMyZone(R.id.item_rmb);

        // Only the first figure is awaited; the others are read at once, as the same reply fills
        // them.
        assertTrue(TestServer.await(() -> "28.50".equals(cash.commissionText.getText().toString()), 5000));
        assertEquals("18.50", cash.availableCashText.getText().toString());
        assertEquals("0", cash.cashIngText.getText().toString());
        assertEquals("10.00", cash.cumulativeCashText.getText().toString());
        XTabLayout tabs = cash.getView().findViewById(R.id.tabs);
        assertEquals("提现明细", tabs.getTabAt(1).getText().toString());

        // Without smooth scrolling the page switches at once, so fragment 1 is the withdrawals
        // list.
        cash.viewPager.setCurrentItem(1, false);
        WithdrawFragment withdrawals = (WithdrawFragment) cash.pagerAdapter.fragments.get(1);
        assertTrue(TestServer.await(() -> rows(withdrawals.getView(), withdrawals.recyclerView, R.id.state_withdraw_child).size() == 2, 5000));
        List<View> rows = rows(withdrawals.getView(), withdrawals.recyclerView, R.id.state_withdraw_child);
        assertEquals("提现失败", AccountTestSupport.text(rows.get(0), R.id.state_withdraw_child));
        assertEquals("提现成功", AccountTestSupport.text(rows.get(1), R.id.state_withdraw_child));

        // The failed withdrawal, top row, opens a detail screen whose reason field shows why it
        // failed.
        rows.get(0).performClick();
        WithdrawDetailFragment detail = (WithdrawDetailFragment) AccountTestSupport.host(shadowOf(cash.getActivity()).getNextStartedActivity());
        View page = detail.getView();
        assertTrue(TestServer.await(() -> "W20261210002".equals(AccountTestSupport.text(page, R.id.indent_number)), 5000));
        assertEquals("5.00元", AccountTestSupport.text(page, R.id.indent_account));
        assertEquals("失败原因", AccountTestSupport.text(page, R.id.indent_title));
        assertEquals("提现失败", AccountTestSupport.text(page, R.id.indent_state));
        assertEquals("收款账户有误", AccountTestSupport.text(page, R.id.indent_desc));

        // The description link on the cash screen opens a web page whose loaded URL ends with the
        // cash-out description path.
        cash.getView().findViewById(R.id.desc_withdraw_detail).performClick();
        JsBridgeWebViewFragment description = (JsBridgeWebViewFragment) AccountTestSupport.host(
                shadowOf(cash.getActivity()).getNextStartedActivity());
        assertTrue(shadowOf(description.webView).getLastLoadedUrl().endsWith("/v7/cashout/description"));
    }
}
