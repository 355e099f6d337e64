/*
 * Tests the lottery school list, the puzzle list and the toolbox. All are hosted through the
 * shared helpers against one test server started for the class. The puzzle test rebuilds its
 * expected titles from the server's store and compares them in order. The toolbox test hosts the
 * same fragment with and without a left-out tool. The last test takes the puzzle viewer's activity
 * through pause and resume, then asks for another page through the event dispatcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/**
 * The lottery school: each listed game opens its own rules page on the app's host; the 双色球 row's puzzle
 * button opens the row's picture puzzles, listed from the server newest first under the lottery's newest draw.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {
    /**
     * Kept from the class start so a test can read the server's seeded data.
     */
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void aGameOpensItsRulesPage() {
        HelpListFragment help = (HelpListFragment) AccountTestSupport.host(HelpListFragment.class);
        // One row for each rules page the app knows.
        assertEquals(LotteryWebUrls.LOTTERY_HTML_PAGES.length, help.listView.getAdapter().getCount());

        // Looked up by label, so the test doesn't depend on row order.
        int kuaile8 = Arrays.asList(help.items).indexOf("快乐8玩法");
        help.listView.performItemClick(help.listView.getAdapter().getView(kuaile8, null, help.listView), kuaile8, kuaile8);
        // The tap starts a hosted page; nextSpec reads its FragmentSpec from the started intent.
        FragmentSpec page = DrawsTestSupport.nextSpec(help.getActivity());
        assertEquals(JsBridgeWebViewFragment.class.getName(), page.className);
        assertEquals("快乐8玩法", page.title);
        String url = page.extras.getString("url");
        // The rules page is a web page on the app's host API, kl8.html for this game.
        assertTrue(url, url.startsWith(Constants.instance.hostApi) && url.endsWith("/kl8.html"));
    }

    @Test
    public void theRowsPuzzleButtonListsItsLotterysPuzzles() throws Exception {
        // The home rows need the lottery configs, so the test waits for them first.
        DrawsTestSupport.awaitConfigs();
        LotteryHomeTabFragment home = (LotteryHomeTabFragment) AccountTestSupport.host(LotteryHomeTabFragment.class);
        LotteryHomeFragment national = (LotteryHomeFragment) home.fragments.get(1);
        assertTrue(TestServer.await(() -> national.adapter.items.size() > 0, 5000));
        // Row 0's 九转连环图 button is tapped, and the list it opens must be for shuangseqiu.
        ExpertTestSupport.withText(DrawsTestSupport.row(national.adapter, national.recyclerView, 0), "九转连环图").performClick();
        TuzimiListFragment puzzles = (TuzimiListFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(home.getActivity()));
        assertEquals("shuangseqiu", puzzles.lotteryKey);

        List<String> stored = new ArrayList<>();
        for (JsonElement e : store.array("tuzimi")) {
            JsonObject item = e.getAsJsonObject();
            // Only the store's shuangseqiu entries of category tuku belong in the list.
            if (item.get("caizhong").getAsString().equals("shuangseqiu") && item.get("category").getAsString().equals("tuku")) {
                // Inserting each title at index 0 reverses the store's order, and the list must
                // show that order.
                stored.add(0, item.get("title").getAsString());
            }
        }
        // Waiting for the full count keeps the comparison from running on a partly loaded list.
        assertTrue(TestServer.await(() -> puzzles.items.size() == stored.size(), 5000));
        List<String> titles = new ArrayList<>();
        for (Object item : puzzles.items) {
            // Each list item's third field holds its title.
            titles.add(((StringBundle) item).third);
        }
        assertEquals(stored, titles);
    }

    /** 双色球's 工具箱 leaves out the 九转连环图 its result page already shows; the toolbox opened after that still lists it. */
    @Test
    public void theToolboxListsEveryToolAgainAfterAPageLeftOneOut() {
        Bundle args = new Bundle();
        // The "data" array names the tools to leave out, as the result page passes it.
        args.putStringArray("data", new String[]{"九转连环图"});
        LotteryRulesFragment fromResult = (LotteryRulesFragment) AccountTestSupport.host(new FragmentSpec(LotteryRulesFragment.class.getName(), args));
        View screen = fromResult.getActivity().getWindow().getDecorView();
        AccountTestSupport.layOut(screen);
        assertTrue(ExpertTestSupport.withText(screen, "彩票学堂") != null);
        assertTrue(ExpertTestSupport.withText(screen, "九转连环图") == null);

        // A toolbox hosted with no arguments must show every tool again.
        LotteryRulesFragment toolbox = (LotteryRulesFragment) AccountTestSupport.host(LotteryRulesFragment.class);
        View again = toolbox.getActivity().getWindow().getDecorView();
        AccountTestSupport.layOut(again);
        assertTrue(ExpertTestSupport.withText(again, "彩票学堂") != null);
        assertTrue(ExpertTestSupport.withText(again, "九转连环图") != null);
        AccountTestSupport.closeScreens();
    }

    /** After the app was in the background, the puzzle viewer's "load more" (its last picture reached) still asks for the next page. */
    @Test
    public void theViewerAsksForTheNextPageAfterTheAppComesBack() throws Exception {
        ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class, HostActivity.createIntent(
                RuntimeEnvironment.getApplication(), AccountTestSupport.spec(TuzimiListFragment.class, "lotteryKey", "shuangseqiu"))).setup();
        TuzimiListFragment puzzles = (TuzimiListFragment) screen.get().currentFragment;
        // The list's page counter reads 2 once the first load is done.
        assertTrue(TestServer.await(() -> puzzles.page == 2, 5000));
        // Pausing and resuming the activity acts out the app leaving the foreground and coming
        // back.
        screen.pause().resume();
        // The viewer's load-more goes out under this event name, used as spelled.
        TypedDelegate.getInstance().dispatch("pervious_load_data");
        // page reaches 3 only if the list still asks for the next page and gets it after resuming.
        assertTrue(TestServer.await(() -> puzzles.page == 3, 5000));
        screen.pause().stop().destroy();
    }
}
