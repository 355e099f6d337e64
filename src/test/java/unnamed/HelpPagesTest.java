package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lottery school: each listed game opens its own rules page on the app's host. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {
    @Test
    public void aGameOpensItsRulesPage() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, HostActivity.createIntent(
                RuntimeEnvironment.getApplication(), new FragmentSpec(HelpListFragment.class.getName(), null))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HelpListFragment help = (HelpListFragment) host.currentFragment;
        assertEquals(LotteryWebUrls.LOTTERY_HTML_PAGES.length, help.listView.getAdapter().getCount());

        int kuaile8 = java.util.Arrays.asList(help.items).indexOf("快乐8玩法");
        help.listView.performItemClick(help.listView.getAdapter().getView(kuaile8, null, help.listView), kuaile8, kuaile8);
        Intent next = shadowOf(host).getNextStartedActivity();
        FragmentSpec page = (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(WebViewFragment2.class.getName(), page.className);
        assertEquals("快乐8玩法", page.title);
        String url = page.extras.getString("url");
        assertTrue(url, url.startsWith(Constants.instance.hostApi) && url.endsWith("/kl8.html"));
    }
}
