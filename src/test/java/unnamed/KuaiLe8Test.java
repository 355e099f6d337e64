package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 快乐8: bankers chosen through 机选's 选号 stand in every random line; on 普通 a play chosen in the 选N popup rebuilds
 * the balls for it, and its picks are saved with the play as type.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaiLe8Test {
    @Test
    public void bankersStandInEveryRandomLine() throws Exception {
        TestServer.start();
        NumberPickFragment random = (NumberPickFragment) PickerTestSupport.page("jinuo", 0);
        assertTrue(TestServer.await(() -> !random.customIssue.isEmpty(), 5000));

        // 选号 opens the banker picker; 08 and 18 come back to the page, which draws its lines anew
        random.getView().findViewById(R.id.ll_number_selection).performClick();
        Intent picker = shadowOf(random.getActivity()).getNextStartedActivity();
        BallSelectFragment pick = (BallSelectFragment) AccountTestSupport.host(picker);
        NumsView balls = (NumsView) pick.numsViews.get(0);
        balls.getSubItem(7).performClick();
        balls.getSubItem(17).performClick();
        pick.getView().findViewById(R.id.create_submit_check_btn).performClick();
        shadowOf(random.getActivity()).receiveResult(picker, Activity.RESULT_OK, shadowOf(pick.getActivity()).getResultIntent());
        // the lines come one by one, 200 ms apart
        assertTrue(TestServer.await(() -> random.numsViews.size() == 5, 5000));
        TestServer.idle(500);
        assertEquals("机选5注", random.randNumView.getText().toString());
        assertEquals("共5注 合计¥10", random.hasSelectedView.getText().toString());
        for (NumsView line : random.numsViews) {
            ArrayList<String> numbers = new ArrayList<>();
            for (int i = 0; i < line.getSubItems().size(); i++) {
                numbers.add(line.getSubItem(i).getText().toString());
            }
            assertTrue(numbers.toString(), numbers.size() == 10 && numbers.contains("08") && numbers.contains("18"));
        }
    }

    @Test
    public void theChosenPlayIsPickedAndSaved() throws Exception {
        TestServer.start();
        SubmitPresenter page = (SubmitPresenter) PickerTestSupport.page("jinuo", 1);
        page.selectNumView.performClick();
        page.numberPopup.getContentView().findViewById(R.id.item_5).performClick();
        PickerTestSupport.idle();
        assertEquals(" 选五 ", page.selectNumView.getText().toString());
        assertEquals(1, page.numsViews.size());
        for (int i = 0; i < 5; i++) {
            page.numsViews.get(0).getSubItem(i * 7).performClick();
        }
        assertTrue(page.hasSelectedView.getText().toString().contains("红球 5个，共1注"));
        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("jinuo");
        assertEquals(1, saved.size());
        // 快乐8 keeps the play in the type: an exact pick of 选N is type N
        assertEquals(5, saved.get(0).playType);
        assertEquals("01,08,15,22,29", saved.get(0).numbers);
    }
}
