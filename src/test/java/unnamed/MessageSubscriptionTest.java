package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push subscriptions: a switch shows the saved choice and a tap saves the other one. */
@RunWith(RobolectricTestRunner.class)
public class MessageSubscriptionTest {
    @Test
    public void aSwitchShowsTheSavedChoiceAndATapSavesTheOther() {
        MessageSubscriptionFragment subscriptions = (MessageSubscriptionFragment) AccountTestSupport.host(MessageSubscriptionFragment.class);
        LinearLayout rows = subscriptions.getView().findViewById(R.id.wrapper);
        assertEquals(6, rows.getChildCount());

        // a first install subscribes to the double-ball draws (SysInfo), so start from what is saved
        boolean saved = AppPrefs.instance.isSubscribed("shuangseqiu");
        View ssq = rows.getChildAt(0).findViewById(R.id.toggle);
        assertEquals("双色球开奖", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(saved, ssq.isSelected());
        ssq.performClick();
        assertEquals(!saved, ssq.isSelected());
        assertEquals(!saved, AppPrefs.instance.isSubscribed("shuangseqiu"));

        View community = rows.getChildAt(4).findViewById(R.id.toggle);
        assertTrue(community.isSelected());
        community.performClick();
        assertFalse(AppPrefs.instance.preferences.getBoolean("push_live_msg", true));
    }

    @Test
    public void anUpgradeFromTheOldSwitchesKeepsTheirSubscriptions() {
        // an install from before 20151023 kept one switch per lottery; the upgrade folds them into the list
        AppPrefs.instance.preferences.edit().putInt("__version_code_x3312x__", 20151001)
                .remove("key_lottery_subscription").putBoolean("key_sub_prefix_daletou", true).commit();
        SysInfo.init(RuntimeEnvironment.getApplication(), false);
        assertTrue(AppPrefs.instance.isSubscribed("daletou"));
        assertFalse(AppPrefs.instance.preferences.contains("key_sub_prefix_daletou"));
    }
}
