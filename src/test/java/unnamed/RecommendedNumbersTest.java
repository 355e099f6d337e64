/*
 * Checks 号码推荐, whose recommended lines are derived by the server from the stored draws. Before the
 * page loads, the test appends six extra 双色球 draws to the live store. The page should then show
 * four lines for the issue after the newest draw, and the prize pool from that draw's balance.
 * Saving through the dialog should write all four lines to my numbers under that next issue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** 号码推荐: the lines the server derives from the stored draws for the next issue are shown, and saved to my numbers. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedNumbersTest {
    @Test
    public void recommendedLinesComeFromTheStoredDrawsAndAreSavedToMyNumbers() throws Exception {
        // The returned store is the server's live data, so changes made to it before the page asks
        // are seen in the replies.
        Server.Store store = TestServer.start();
        // six more draws of 01-06 + 16: the hottest numbers
        JsonArray draws = store.obj("draws").getAsJsonArray("shuangseqiu");
        for (int i = 0; i < 6; i++) {
            // Each copy starts from the current last draw, so issues and times keep climbing: from
            // issue N the loop adds N+1 to N+6.
            JsonObject draw = draws.get(draws.size() - 1).getAsJsonObject().deepCopy();
            draw.addProperty("issue", String.valueOf(draw.get("issue").getAsLong() + 1));
            // 86400 seconds puts each copy one day after the draw before it.
            draw.addProperty("open_time", draw.get("open_time").getAsLong() + 86400);
            draw.addProperty("result", "01,02,03,04,05,06,16");
            // The pool shown is this balance in units of 万: 120000000 / 10000 = 12000, shown as
            // "12000万元".
            draw.addProperty("balance", "120000000");
            draws.add(draw);
        }
        // With the last issue now N+6, the page is expected to recommend for N+7.
        String next = String.valueOf(draws.get(draws.size() - 1).getAsJsonObject().get("issue").getAsLong() + 1);

        RecommendFragment page = (RecommendFragment) AccountTestSupport.host(RecommendFragment.class, "lotterykey", "shuangseqiu");
        assertTrue(TestServer.await(() -> page.recommendLayout.getChildCount() > 0, 5000));
        assertEquals(4, page.recommendLayout.getChildCount());
        assertEquals("12000万元", page.totalPrizeText.getText().toString());
        assertTrue(page.issueText.getText().toString().contains("第" + next + "期"));

        page.getView().findViewById(R.id.btn_tuijian_save).performClick();
        // The save button only opens this dialog; the dialog's own button does the saving.
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<String> saved = new ArrayList<>();
        for (TicketRecord record : new MyNumsDbManager(app).queryRecords("shuangseqiu")) {
            saved.add(record.numbers);
            assertEquals(next, record.issue);
        }
        assertEquals(4, saved.size());
        // Saved lines separate the blue ball with "+", unlike the all-comma result strings of the
        // draws.
        assertTrue(saved.toString(), saved.contains("01,02,03,04,05,06+16"));
    }
}
