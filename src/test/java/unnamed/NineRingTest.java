/*
 * Checks the nine-ring chart screen against a test server that is started once for the whole
 * class. Each test hosts the screen, waits until its content layout holds a title and a block for
 * each recent draw, and then checks the titles, the highlighted red balls or the drawing mode. The
 * tests cover three moments: a mode button click, a reload of the draws, and a new draw added to
 * the server. The third test adds a draw to the server's stored list and removes it again in a
 * finally block, so the other tests still see the original draws.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NineRingBlock;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The nine-ring chart against the server: one titled block per recent 双色球 draw (newest first) with its red
 * balls marked; a mode button redraws every block.
 */
@RunWith(RobolectricTestRunner.class)
public class NineRingTest {
    /**
     * Store of the test server, shared by all three tests; they read draws from it, and one test
     * adds a draw to it for a while.
     */
    private static Server.Store store;

    /**
     * BeforeClass runs once, so every test in this class talks to the same server and the same
     * stored draws.
     */
    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void recentDrawsGetABlockEachAndAModeButtonRedrawsThem() throws Exception {
        DrawsTestSupport.awaitConfigs();
        NineRingFragment page = (NineRingFragment) AccountTestSupport.host(NineRingFragment.class);
        // a title and a block for each of the ten recent draws
        assertTrue(TestServer.await(() -> page.contentLayout.getChildCount() == 20, 5000));
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        // Draw index 0 is the newest, and the newest comes first, so the first child, a title,
        // must name its issue.
        assertEquals(" 双色球第" + newest.get("issue").getAsString() + "期", ((TextView) page.contentLayout.getChildAt(0)).getText().toString());
        // Children alternate title and block, so the block for the newest draw sits at index 1.
        NineRingBlock block = (NineRingBlock) page.contentLayout.getChildAt(1);
        // The result holds the red balls first; copyOf keeps the first six pieces, so a
        // seven-number result loses its last (blue) number.
        String[] red = Arrays.copyOf(newest.get("result").getAsString().split(","), 6);
        assertArrayEquals(red, block.highlighted.toArray());
        // 33 is the mode a block has before any mode button is pressed.
        assertEquals(33, block.mode);

        page.getView().findViewById(R.id.btn_9).performClick();
        // Index 19 is the tenth and last block, so this proves the click redrew every block, not
        // just the first.
        assertEquals(9, ((NineRingBlock) page.contentLayout.getChildAt(19)).mode);
    }

    @Test
    public void drawsThatComeAgainAreDrawnInTheChosenMode() throws Exception {
        DrawsTestSupport.awaitConfigs();
        NineRingFragment page = (NineRingFragment) AccountTestSupport.host(NineRingFragment.class);
        assertTrue(TestServer.await(() -> page.contentLayout.getChildCount() == 20, 5000));
        page.getView().findViewById(R.id.btn_9).performClick();
        // the recent draws come again (another screen loads them): the blocks stay in mode 9
        Object before = page.dataManager.results;
        page.dataManager.load(page.trendInfo.code);
        assertTrue(TestServer.await(() -> page.dataManager.results != before, 5000));
        assertEquals(9, ((NineRingBlock) page.contentLayout.getChildAt(1)).mode);
    }

    @Test
    public void aChartOpenedAgainAfterANewDrawShowsThatDraw() throws Exception {
        DrawsTestSupport.awaitConfigs();
        NineRingFragment left = (NineRingFragment) AccountTestSupport.host(NineRingFragment.class);
        assertTrue(TestServer.await(() -> left.contentLayout.getChildCount() == 20, 5000));
        // the user leaves the chart; a new draw comes; the chart opened again shows it first
        AccountTestSupport.closeScreens();
        JsonArray draws = DrawsTestSupport.draws(store, "shuangseqiu");
        // deepCopy keeps the edits below from changing the stored newest draw; the copy gets the
        // next issue number and an open_time 86400 later.
        JsonObject draw = DrawsTestSupport.draw(store, "shuangseqiu", 0).deepCopy();
        draw.addProperty("issue", String.valueOf(draw.get("issue").getAsLong() + 1));
        draw.addProperty("open_time", draw.get("open_time").getAsLong() + 86400);
        draws.add(draw);
        try {
            NineRingFragment page = (NineRingFragment) AccountTestSupport.host(NineRingFragment.class);
            String title = " 双色球第" + draw.get("issue").getAsString() + "期";
            assertTrue(TestServer.await(() -> title.equals(((TextView) page.contentLayout.getChildAt(0)).getText().toString()), 5000));
        } finally {
            // The added draw is removed even if the assertion fails, so the later tests see the
            // original draws.
            draws.remove(draw);
        }
    }
}
