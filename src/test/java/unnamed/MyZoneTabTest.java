/*
 * Checks the my zone tab of MainActivity in both account states. Signed out, the login area shows
 * and tapping it starts LoginActivity. Signed in, the balances come from the test server's store
 * for user 101. The daily sign-in is then checked three ways: the reward dialog, the updated
 * points and status, and the store itself. A second tap on the same day changes nothing.
 */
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

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.LoginActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** The third main tab, my zone: signed out it offers the login; signed in, the balances and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyZoneTabTest {
    /**
     * Screens opened by one test are closed after it, so the next test starts without them.
     */
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void signedOutMyZoneOpensLogin() {
        AccountTestSupport.signOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getChildAt(2).performClick();
        // Lets the tab switch run on the main looper so the zone fragment exists and has laid out
        // its login views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        MyZoneFragment zone = (MyZoneFragment) main.fragments.get(2);
        assertNotNull(zone);
        assertEquals(View.VISIBLE, zone.contentView.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, zone.contentView.findViewById(R.id.userzone).getVisibility());

        shadowOf(main).clearNextStartedActivities();
        // The whole touch area is the login entry while signed out.
        zone.contentView.findViewById(R.id.touch_area).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInMyZoneShowsTheBalancesAndSignsInOnceADay() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        MyZoneFragment zone = AccountTestSupport.myZone();
        assertEquals(View.VISIBLE, zone.contentView.findViewById(R.id.userzone).getVisibility());
        // Coins (120) and points (350) are the values the signed-in fixture stores for the user.
        assertEquals("120", text(zone, R.id.text_caibi));
        assertEquals("350", text(zone, R.id.text_jifen));
        // income 20.00 + 8.50, less 10.00 paid out (the failed withdrawal gave its 5.00 back)
        assertEquals("18.50", text(zone, R.id.text_rmb));
        // Before signing in, the text offers the five-point reward for today.
        assertTrue(TestServer.await(() -> "签到+5".equals(zone.attendText.getText().toString()), 5000));

        zone.attendButton.performClick();
        // The reward dialog appears only after the server replies, so the test waits for it to be
        // showing.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) reward.findViewById(R.id.tv_amount)).getText().toString());
        // the points and the sign-in status come back in two replies
        assertTrue(TestServer.await(() -> "355".equals(text(zone, R.id.text_jifen))
                && "明日签到+5".equals(zone.attendText.getText().toString()), 5000));
        // The button is disabled once today's sign-in succeeds.
        assertFalse(zone.attendButton.isEnabled());
        JsonObject user = store.find("users", "id", "101");
        // The store counts the sign-in on the server side, not only on screen.
        assertEquals(1, user.get("attend_days").getAsInt());

        // a second tap the same day signs nothing more
        zone.attendButton.performClick();
        // Gives a request from the second tap 500 ms to reach the server. The points stay at 355,
        // which is 350 + 5 from the single sign-in.
        TestServer.idle(500);
        assertEquals(355, user.get("jifen").getAsInt());
        assertEquals("明日签到+5", zone.attendText.getText().toString());
    }

    /**
     * Reads a TextView of the zone's content view as a plain string.
     */
    private static String text(MyZoneFragment zone, int id) {
        return ((TextView) zone.contentView.findViewById(id)).getText().toString();
    }
}
