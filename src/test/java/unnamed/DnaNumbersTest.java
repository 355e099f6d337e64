/*
 * Hosts the DNA creation fragment under Robolectric and checks its two buttons. The first fills
 * each number row with a random pick. The second starts an activity whose fragment spec carries
 * the picked numbers and a URL built from them. A user is signed in first because the URL carries
 * the session id. A lottery with no rows makes both buttons do nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 号码DNA: a random pick fills each row with its count of balls, and the picked numbers open the DNA page the server makes. */
@RunWith(RobolectricTestRunner.class)
public class DnaNumbersTest {
    private static String picked(NumsView row) {
        StringBuilder text = new StringBuilder();
        for (NumberView ball : row.getSubItems()) {
            if (ball.isSelected()) {
                // A comma goes before every ball but the first, so the result is the selected
                // balls' texts in grid order, comma-joined.
                text.append(text.length() == 0 ? "" : ",").append(ball.getText());
            }
        }
        return text.toString();
    }

    @Test
    public void aRandomPickOpensTheDnaPageWithItsNumbers() throws Exception {
        AccountTestSupport.signedIn();
        DnaCreateFragment page = (DnaCreateFragment) AccountTestSupport.host(DnaCreateFragment.class, "lottery_key", "shuangseqiu");
        NumsView red = (NumsView) page.dataList.get(0);
        NumsView blue = (NumsView) page.dataList.get(1);

        page.firstView.performClick();
        // 选6个红球 and 选1个蓝球
        assertEquals(6, red.getSelectCount());
        assertEquals(1, blue.getSelectCount());

        page.secondView.performClick();
        FragmentSpec dna = DrawsTestSupport.nextSpec(page.getActivity());
        assertEquals(JsBridgeWebViewFragment.class.getName(), dna.className);
        // Reds come first, then blues, with one comma between the two groups, the same order the
        // URL's path segment uses.
        String numbers = picked(red) + "," + picked(blue);
        assertEquals(numbers, dna.extras.getString("number"));
        assertEquals(OnlineSettings.instance.h5Domain + "/api/v6/dna/lotterykind/shuangseqiu/" + numbers + "?sid=" + User.getCurrentUser().sessionId,
                dna.extras.getString("url"));
    }

    @Test
    public void aLotteryWithoutDnaRowsOpensAnEmptyPage() throws Exception {
        // 福彩3D has no entry in the game config
        DnaCreateFragment page = (DnaCreateFragment) AccountTestSupport.host(DnaCreateFragment.class, "lottery_key", "fucai3d");
        assertEquals(0, page.dataList.size());

        page.firstView.performClick();
        page.secondView.performClick();
        // No activity was started, so the second button opened nothing for an empty row list.
        assertEquals(null, shadowOf(page.getActivity()).getNextStartedActivity());
    }
}
