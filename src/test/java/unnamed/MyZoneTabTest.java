package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.LoginActivity;

import java.time.Duration;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The third main tab, my zone: signed out it offers the login; signed in, the balances and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyZoneTabTest {
    @Test
    public void signedOutMyZoneOpensLogin() {
        AccountTestSupport.signOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        MyZoneFragment zone = (MyZoneFragment) main.fragments.get(2);
        assertNotNull(zone);
        assertEquals(View.VISIBLE, zone.contentView.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, zone.contentView.findViewById(R.id.userzone).getVisibility());

        shadowOf(main).clearNextStartedActivities();
        zone.contentView.findViewById(R.id.touch_area).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static MyZoneFragment signedInZone() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(main).clearNextStartedActivities();
        return (MyZoneFragment) main.fragments.get(2);
    }

    @Test
    public void signedInMyZoneShowsTheBalancesAndHandsTheCoinsOn() throws Exception {
        MyZoneFragment zone = signedInZone();
        assertEquals(View.VISIBLE, zone.contentView.findViewById(R.id.userzone).getVisibility());

        zone.onSuccess(1002, new JSONObject("{\"data\":{\"rmb\":\"3.5\",\"caibi\":\"12\",\"jifen\":\"300\"}}"), null);
        assertEquals("3.5", ((TextView) zone.contentView.findViewById(R.id.text_rmb)).getText().toString());
        assertEquals("300", ((TextView) zone.contentView.findViewById(R.id.text_jifen)).getText().toString());

        zone.contentView.findViewById(R.id.item_caibi).performClick();
        Intent next = shadowOf(zone.getActivity()).getNextStartedActivity();
        FragmentSpec coins = (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(AccountCaibiFragment.class.getName(), coins.className);
        assertEquals("12", coins.extras.getString("caibi_amount"));
    }

    @Test
    public void dailySignInShowsTheRewardAndWaitsForTomorrow() throws Exception {
        MyZoneFragment zone = signedInZone();
        String status = "{\"data\":{\"amount\":5,\"state\":%d,\"days\":%d,\"amount_weekly\":[5,5,10,5,5,10,20]}}";
        zone.onSuccess(1003, LotteryJsonParser2.parseAmountStats(new JSONObject(String.format(status, 1, 2))), null);
        assertEquals("签到+5", zone.attendText.getText().toString());

        zone.attendButton.performClick();
        // the server has signed the user in: third day
        zone.onSuccess(1006, LotteryJsonParser2.parseAmountStats(new JSONObject(String.format(status, 2, 3))), null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("+5", ((TextView) reward.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("明日签到+5", zone.attendText.getText().toString());
        assertFalse(zone.attendButton.isEnabled());
    }
}

