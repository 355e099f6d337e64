package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.common.fragment.LotteryDetailQueryFragment;
import com.pelmebex.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The draw query by issue against the server: it opens on the newest draw the draws tab loaded; a too short
 * issue is refused; a stored issue shows its draw and prize table; an issue without a draw shows the
 * no-detail state.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueQueryTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void showsTheNewestDrawAndAnswersQueriedIssues() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the draws tab loads the newest draws, which the query page opens on
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("shuangseqiu"), 5000));
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);

        LotteryDetailQueryFragment query = (LotteryDetailQueryFragment) AccountTestSupport.host(LotteryDetailQueryFragment.class, "lottery_key", "shuangseqiu");
        View page = query.getView();
        TextView issue = page.findViewById(R.id.issue);
        assertEquals(newest.get("issue").getAsString() + "期开奖结果", issue.getText().toString());

        // the user taps into the issue field
        shadowOf(query.getActivity()).setCurrentFocus(query.issueEditText);
        query.issueEditText.setText("145");
        query.submitButton.performClick();
        assertEquals("请输入正确的期号", AccountTestSupport.lastToast());

        JsonObject asked = DrawsTestSupport.draw(store, "shuangseqiu", 5);
        query.issueEditText.setText(asked.get("issue").getAsString());
        query.submitButton.performClick();
        assertTrue(TestServer.await(() -> issue.getText().toString().equals(asked.get("issue").getAsString() + "期开奖结果"), 5000));
        LinearLayout table = page.findViewById(R.id.winner_detail);
        // header, the prize levels, sales, pool
        assertEquals(asked.getAsJsonArray("detail").size() + 3, table.getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.no_detail_layout).getVisibility());

        query.issueEditText.setText("2026001");
        query.submitButton.performClick();
        assertTrue(TestServer.await(() -> page.findViewById(R.id.no_detail_layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals("2026001期开奖结果", issue.getText().toString());
        assertEquals(View.GONE, table.getVisibility());
    }

    /** A 3D draw without test numbers hides them; the next queried draw that has them shows them again. */
    @Test
    public void showsTheTestNumbersOfA3dDrawAfterOneWithout() throws Exception {
        DrawsTestSupport.awaitConfigs();
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("fucai3d"), 5000));
        JsonObject without = DrawsTestSupport.draw(store, "fucai3d", 3);
        without.addProperty("extra", "");
        JsonObject with = DrawsTestSupport.draw(store, "fucai3d", 5);

        LotteryDetailQueryFragment query = (LotteryDetailQueryFragment) AccountTestSupport.host(LotteryDetailQueryFragment.class, "lottery_key", "fucai3d");
        View page = query.getView();
        TextView issue = page.findViewById(R.id.issue);
        shadowOf(query.getActivity()).setCurrentFocus(query.issueEditText);
        query.issueEditText.setText(without.get("issue").getAsString());
        query.submitButton.performClick();
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(without.get("issue").getAsString()), 5000));
        assertEquals(View.GONE, page.findViewById(R.id.shiji_container).getVisibility());

        query.issueEditText.setText(with.get("issue").getAsString());
        query.submitButton.performClick();
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(with.get("issue").getAsString()), 5000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.shiji_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.extra_lottery_view).getVisibility());
    }
}
