package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The third main tab, my zone: signed out it offers the login, and its head area opens LoginActivity. */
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
}
