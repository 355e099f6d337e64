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


import main.com.advertisement.UniAdSplashActivity;
import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pelmebex.core.util.SysInfo;

import server.Server;
import unnamed.AppPrefs;
import unnamed.OnlineSettings;
import unnamed.TestServer;

import unnamed.SpecFragment;

/**
 * The app starts against the server: the splash hands on to MainActivity through the com.main.entry
 * action, the device is activated, the server's settings give the red tips and its draws fill the draws
 * tab; a page opened through a FragmentSpec shows in HostActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AppStartTest {
    static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    /** Every text the screen shows. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void startActivatesTheDeviceAndShowsTheServersTipsAndLatestDraws() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DoubleBallApplication);
        // a fresh process: no server device id, the settings not yet asked
        SysInfo.serverGeneratedDeviceId = "";
        OnlineSettings.instance.lastUpdateTime = 0;
        unnamed.JobManager.instance.pending = false;
        unnamed.DeviceIdFetcher.ready = true;
        // the server's settings: a red tip on the third tab until an hour from now, one on the first already past
        JsonArray tips = new JsonArray();
        tips.add(System.currentTimeMillis() - 1000);
        tips.add(0);
        tips.add(System.currentTimeMillis() + 3600_000L);
        store.obj("online_conf").add("redTips", tips);

        UniAdSplashActivity splash = Robolectric.buildActivity(UniAdSplashActivity.class).setup().get();
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.main.entry", next.getAction());
        assertTrue(splash.isFinishing());
        ResolveInfo target = splash.getPackageManager().resolveActivity(next, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity, the first page of the app's own, asks for the settings and activates the device
        assertTrue(TestServer.await(() -> !SysInfo.serverGeneratedDeviceId.isEmpty()
                && OnlineSettings.instance.redTips.length() == 3, 8000));
        JsonArray devices = store.array("devices");
        assertEquals(devices.get(devices.size() - 1).getAsJsonObject().get("id").getAsString(), SysInfo.serverGeneratedDeviceId);

        assertEquals(3, main.tabLayout.getChildCount());
        assertTrue(main.tabLayout.getChildAt(0).isSelected());

        // the national page lists each national lottery with its latest stored draw
        String latest = "";
        for (com.google.gson.JsonElement draw : store.obj("draws").getAsJsonArray("shuangseqiu")) {
            String issue = draw.getAsJsonObject().get("issue").getAsString();
            latest = issue.compareTo(latest) > 0 ? issue : latest;
        }
        String issue = latest;
        assertTrue(TestServer.await(() -> texts(main.getWindow().getDecorView()).contains(issue), 8000));
        assertTrue(texts(main.getWindow().getDecorView()).contains("双色球"));
        TestServer.await(() -> AppPrefs.instance.preferences.getString("social_tags", null) != null, 3000);
        assertEquals("最新," + String.join(",", new Gson().fromJson(store.array("social_tags"), String[].class)),
                AppPrefs.instance.preferences.getString("social_tags", null));

        // the main page, opened again, shows the red tips the server's settings gave
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.GONE, again.tabLayout.getChildAt(0).findViewById(R.id.news_tip).getVisibility());
        assertEquals(View.VISIBLE, again.tabLayout.getChildAt(2).findViewById(R.id.news_tip).getVisibility());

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

    @Test
    public void aSplashRecreatedWithinItsDelayOpensTheMainPageOnce() {
        Robolectric.buildActivity(UniAdSplashActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        int entries = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            entries += "com.main.entry".equals(next.getAction()) ? 1 : 0;
        }
        assertEquals(1, entries);
    }

    /** A page with the shared header, as the app's pages have. */
    public static class Page extends SpecFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return inflater.inflate(R.layout.header_4, container, false);
        }
    }
}
