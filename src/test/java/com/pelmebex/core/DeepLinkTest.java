package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.doubleball.MainActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A link into the app switches the main page's tab, or opens its page in HostActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void linksOpenTheirTabOrPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String app = "wc://" + main.getPackageName() + "/";

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app + "main_page?tab=4")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tabLayout.getChildAt(2).isSelected());

        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(app + "lottery_issue_detail?lotteryKey=shuangseqiu&lotteryIssue=2024001&title=双色球")));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), page.getComponent().getClassName());
        HostActivitySpec host = page.getParcelableExtra("khaf13x");
        FragmentSpec spec = (FragmentSpec) host.fragmentSpecs.get(0);
        assertEquals(LotteryResultDetailFragment.class.getName(), spec.className);
        assertEquals("shuangseqiu", spec.extras.getString("klk11c"));
        assertEquals("2024001", spec.extras.getString("kli11d"));
    }
}
