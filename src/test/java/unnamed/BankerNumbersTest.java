/*
 * Drives banker picking end to end. The number-pick page starts the ball selector for a result
 * with request code 100. Two red balls are tapped and submitted, and the result is handed back to
 * the page by hand. The page must then show the chosen numbers, and every random line it builds
 * must contain both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.view.NumsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** 胆码选择 (on the 机选 page): the chosen bankers come back to the page and stand in every lucky line. */
@RunWith(RobolectricTestRunner.class)
public class BankerNumbersTest {
    @Test
    public void chosenBankersStandInEveryLuckyLine() throws Exception {
        NumberPickFragment page = (NumberPickFragment) PickerTestSupport.page("shuangseqiu", 0);

        page.getView().findViewById(R.id.ll_number_selection).performClick();
        ShadowActivity.IntentForResult request = shadowOf(page.getActivity()).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        BallSelectFragment bankers = (BallSelectFragment) AccountTestSupport.host(request.intent);
        NumsView red = (NumsView) bankers.numsViews.get(0);
        // Sub-items count from zero, so indexes 2 and 10 are the balls the page later shows as 03
        // and 11.
        red.getSubItem(2).performClick();
        red.getSubItem(10).performClick();
        bankers.submitCheckBtn.performClick();
        ShadowActivity done = shadowOf(bankers.getActivity());
        assertEquals(Activity.RESULT_OK, done.getResultCode());

        // Robolectric does not carry a finished activity's result back on its own, so the
        // selector's result is delivered to the page's activity with the original request intent.
        shadowOf(page.getActivity()).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        assertEquals("03 11", ((TextView) page.getView().findViewById(R.id.tv_select_number)).getText().toString().trim());
        int lines = page.selectionPopup.amount;
        // The lucky lines are filled in later, so the test polls until the layout holds as many
        // rows as the popup's amount.
        assertTrue(TestServer.await(() -> page.randNumsLayout.getChildCount() == lines, 5000));
        for (int i = 0; i < lines; i++) {
            NumsView line = (NumsView) ((ViewGroup) page.randNumsLayout.getChildAt(i)).getChildAt(0);
            String text = "";
            for (int b = 0; b < line.getSubItems().size(); b++) {
                // Each ball is prefixed by a space, so a match on " 03 " cannot start inside the
                // digits of another ball such as 13.
                text += " " + line.getSubItem(b).getText();
            }
            assertTrue(text, text.contains(" 03 ") && text.contains(" 11 "));
        }
    }
}
