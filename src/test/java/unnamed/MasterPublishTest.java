/*
 * Drives a signed-in user through the 七乐彩 master pick page, opened through the JS bridge as a web
 * page would open it, then reads the test server's store to see what was published. User 101 is
 * first added to the masters array. The test picks 21 of the 22 dan numbers to see the page refuse
 * them, completes the set, saves, picks the six kill numbers, saves again and submits. The store's
 * predictions rows for master 101, lottery qilecai and issue 2026150 are then gathered by category
 * and checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * A master publishes his 七乐彩 picks from the page his home page opens (open-page-v1
 * master-submit-predictionqilecai): 22 dan numbers in order, then 6 kill numbers; the server keeps them
 * as his predictions of the next issue, one per category.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterPublishTest {
    /**
     * The order of these picks matters: the first one (07) and the first three (07,14,21) come
     * back as categories 45 and 47. Category 52 holds all 22 in ascending order. Number n is
     * clicked as grid item n - 1 because the items are zero-based.
     */
    private static final int[] DAN = {7, 14, 21, 3, 28, 1, 2, 4, 5, 6, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20};
    /**
     * None of these six numbers is among DAN. Category 49 expects them in ascending order:
     * 24,25,26,27,29,30.
     */
    private static final int[] KILL = {30, 29, 27, 26, 25, 24};

    @Test
    public void aMastersPicksBecomeHisPredictionsOfTheNextIssue() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        // the signed-in user is one of the masters
        store.array("masters").add(store.find("users", "id", "101"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridge starts the master pick page from home as the next activity, and host then
        // builds it so its views can be tapped.
        new JsBridge(home, new WebView(home)).invoke("open-page-v1", "master-submit-predictionqilecai");
        QilecaiMasterSelectionFragment page = (QilecaiMasterSelectionFragment) AccountTestSupport.host(shadowOf(home).getNextStartedActivity());

        // The loop stops one item early, so only 21 numbers are picked before the first save.
        for (int i = 0; i < DAN.length - 1; i++) {
            page.redNumsView.getSubItem(DAN[i] - 1).performClick();
        }
        // one short: the page asks for all 22
        page.rootView.findViewById(R.id.save_btn).performClick();
        assertEquals("必须选出22个号码", AccountTestSupport.lastToast());
        // With the 22nd number picked, the next save is accepted, and the same grid then takes the
        // kill numbers.
        page.redNumsView.getSubItem(DAN[DAN.length - 1] - 1).performClick();
        page.rootView.findViewById(R.id.save_btn).performClick();
        for (int n : KILL) {
            page.redNumsView.getSubItem(n - 1).performClick();
        }
        page.rootView.findViewById(R.id.save_btn).performClick();
        // setBtn submits both sets to the server. The await result is not checked here, so a
        // missing toast shows up as a failure of the assertion below.
        page.setBtn.performClick();
        TestServer.await(() -> "提交成功".equals(AccountTestSupport.lastToast()), 5000);
        assertEquals("提交成功", AccountTestSupport.lastToast());

        Map<String, String> published = new LinkedHashMap<>();
        for (JsonElement e : store.array("predictions")) {
            JsonObject p = e.getAsJsonObject();
            // A row is kept only if all three fields match, so predictions of other masters,
            // lotteries or issues in the store are ignored.
            if (p.get("master_id").getAsString().equals("101") && p.get("lottery_key").getAsString().equals("qilecai")
                    && p.get("issue").getAsString().equals("2026150")) {
                published.put(p.get("category").getAsString(), p.get("prediction").getAsString());
            }
        }
        // The map is keyed by category, so 8 means eight distinct categories. Only four of them
        // are checked by value.
        assertEquals(8, published.size());
        assertEquals("07", published.get("45"));
        assertEquals("07,14,21", published.get("47"));
        assertEquals("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,28", published.get("52"));
        assertEquals("24,25,26,27,29,30", published.get("49"));
    }
}
