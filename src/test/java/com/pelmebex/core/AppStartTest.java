package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.doubleball.MainActivity;

import java.time.Duration;

import main.com.advertisement.UniAdSplashActivity;
import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpecFragment;

/**
 * The app starts: the splash hands on to MainActivity through the com.main.entry action and its
 * three tabs show their pages; a page opened through a FragmentSpec shows in HostActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensMainActivityWithItsThreeTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DoubleBallApplication);
        UniAdSplashActivity splash = Robolectric.buildActivity(UniAdSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.main.entry", next.getAction());
        assertTrue(splash.isFinishing());
        ResolveInfo target = splash.getPackageManager().resolveActivity(next, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.tabLayout.getChildCount());
        assertTrue(main.tabLayout.getChildAt(0).isSelected());

        // Each tab shows its own page when its tab is tapped.
        for (int tab = 1; tab < 3; tab++) {
            main.tabLayout.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.tabLayout.getChildAt(tab).isSelected());
            assertFalse(main.tabLayout.getChildAt(0).isSelected());
            assertNotNull(((SpecFragment) main.fragments.get(tab)).getView());
        }
    }

    @Test
    public void hostActivityShowsTheFragmentOfItsSpec() {
        FragmentSpec spec = new FragmentSpec(Page.class.getName(), null);
        spec.title = "开奖详情";
        spec.putString("lottery_key", "ssq");
        Intent intent = HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.currentFragment instanceof Page);
        assertEquals("ssq", host.currentFragment.getArguments().getString("lottery_key"));
        TextView title = host.currentFragment.getView().findViewById(R.id.page_header_title);
        assertEquals("开奖详情", title.getText().toString());
    }

    /** A page with the shared header, as the app's pages have. */
    public static class Page extends SpecFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return inflater.inflate(R.layout.header_4, container, false);
        }
    }
}
