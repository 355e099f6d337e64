package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 机选 (the first page of 彩票选号): lucky lines are generated, and all of them are saved to my numbers. */
@RunWith(RobolectricTestRunner.class)
public class LuckyNumbersTest {
    @Test
    public void generatedLinesAreSavedToMyNumbers() throws Exception {
        TestServer.start();
        NumberPickFragment page = (NumberPickFragment) PickerTestSupport.page("shuangseqiu", 0);
        // the reply of the next-issue request: the one after the newest stored draw (2026150)
        assertTrue(TestServer.await(() -> "2026151".equals(page.customIssue), 5000));
        int lines = page.selectionPopup.amount;
        // each line is built on the IO pool (200 ms apiece) and shown on the main thread
        assertTrue(TestServer.await(() -> page.randNumsLayout.getChildCount() == lines, 5000));

        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(app).queryRecords("shuangseqiu");
        assertEquals(lines, saved.size());
        for (TicketRecord record : saved) {
            // 6 red and 1 blue
            assertTrue(record.numbers, record.numbers.matches("\\d{1,2}(,\\d{1,2}){5}\\+\\d{1,2}"));
            assertEquals("2026151", record.issue);
        }
    }
}
