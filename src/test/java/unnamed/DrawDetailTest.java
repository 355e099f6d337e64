package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * A draw's detail page against the server: the issue's numbers, sales, pool, prize table and the table of the
 * draws before it; the neighbour buttons step to the issues the server names; a draw with first-prize details
 * opens them; a draw without a video says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawDetailTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void issueFillsThePageAndStepsToItsNeighbours() throws Exception {
        DrawsTestSupport.awaitConfigs();
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        LotteryResultDetailFragment detail = (LotteryResultDetailFragment) AccountTestSupport.host(LotteryResultDetailFragment.class, "klk11c", "shuangseqiu", "kli11d", newest.get("issue").getAsString());
        View page = detail.getView();
        TextView issue = page.findViewById(R.id.issue);
        assertTrue(TestServer.await(() -> detail.sellMoneyText.getText().length() > 0, 5000));
        assertTrue(issue.getText().toString().startsWith(newest.get("issue").getAsString() + "期"));
        assertEquals(newest.get("sales").getAsString(), detail.sellMoneyText.getText().toString());
        assertEquals(newest.get("balance").getAsString(), detail.openPoolText.getText().toString());
        // a header row and one row per prize
        assertEquals(newest.getAsJsonArray("detail").size() + 1, ((LinearLayout) page.findViewById(R.id.winner_detail)).getChildCount());
        // the draws before it: a line, the column names and five draws, the first being the one before
        assertTrue(TestServer.await(() -> detail.dataContainer.getChildCount() == 7, 3000));
        LinearLayout before = (LinearLayout) detail.dataContainer.getChildAt(2);
        assertEquals(DrawsTestSupport.draw(store, "shuangseqiu", 1).get("issue").getAsString(), ((TextView) before.getChildAt(0)).getText().toString());
        // the newest draw: no next issue yet, a previous one
        assertFalse(detail.nextButton.isEnabled());
        assertTrue(detail.preButton.isEnabled());

        detail.preButton.performClick();
        String previous = DrawsTestSupport.draw(store, "shuangseqiu", 1).get("issue").getAsString();
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(previous), 5000));
        assertTrue(detail.nextButton.isEnabled());
        // that draw has first-prize details instead of win places
        TextView places = page.findViewById(R.id.win_where_lly);
        assertTrue(TestServer.await(() -> "头奖明细".equals(places.getText().toString()), 3000));
        places.performClick();
        FirstPrizeFragment prizes = (FirstPrizeFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(detail.getActivity()));
        assertEquals(DrawsTestSupport.draw(store, "shuangseqiu", 1).getAsJsonArray("first_prizes").size(), prizes.results.size());

        // no video is stored for it
        page.findViewById(R.id.tv_look_video).performClick();
        assertTrue(TestServer.await(() -> "暂无开奖视频".equals(AccountTestSupport.lastToast()), 3000));
    }
}
