/*
 * Drives the number filter page through hosted fragments and its choice dialog. The first test
 * passes a 9-number selection in a FragmentSpec and excludes one sum range. It lets the test
 * server filter, then checks that every saved ticket falls outside that range. The second, in
 * landscape, picks an option in each of two dialog groups that can't both be on screen, and checks
 * both land in selectedFilters. The server is started once for the class, and both tests share its
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Number filter (缩水过滤): conditions are chosen per filter type, the server filters, and the filtered numbers are saved. */
@RunWith(RobolectricTestRunner.class)
public class FilterNumbersTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theNumbersFilteredByTheServerAreSavedToMyNumbers() throws Exception {
        // the lottery configs (asked at the start) tell reds from blues of the results
        assertTrue(TestServer.await(() -> LotteryCache.configs.containsKey("shuangseqiu"), 5000));
        // what the 普通 page hands on: 8 reds and a blue, 28 tickets
        FragmentSpec spec = new FragmentSpec(LotteryFilterFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putInt(1, "nums_type");
        spec.putString("nums ", "01,05,10,15,20,25,30,33+09");
        spec.putString("issue", "2026151");
        LotteryFilterFragment filter = (LotteryFilterFragment) AccountTestSupport.host(spec);
        // no condition yet
        filter.getView().findViewById(R.id.btn_filter_filter).performClick();
        // Filtering with no condition chosen only shows a toast and opens nothing.
        assertEquals("请选择过滤条件", AccountTestSupport.lastToast());
        // 和值 90-109, excluded (排除, the dialog's first choice)
        filter.indicatorGrid.performItemClick(filter.indicatorGrid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lays out the dialog's group list so its rows and option grids exist as children.
        PickerTestSupport.idle();
        ListView groups = dialog.findViewById(R.id.listview);
        GridView options = groups.getChildAt(0).findViewById(R.id.gride_dialog_filter);
        // Option 2 of the first group's grid is the 90-109 range.
        assertEquals("90-109", ((TextView) options.getChildAt(2)).getText().toString());
        options.performItemClick(options.getChildAt(2), 2, 2);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Layout is run again so the chosen condition's label is among the shown texts.
        AccountTestSupport.layOut(filter.getView());
        assertTrue(ExpertTestSupport.texts(filter.getView()).contains("(排除)"));
        filter.getView().findViewById(R.id.btn_filter_filter).performClick();
        FilterResultFragment page = (FilterResultFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(filter.getActivity()));
        // Choosing 6 reds from 8 with the one blue gives C(8,6) = 28 tickets before filtering.
        assertEquals("28注", page.beforeText.getText().toString());
        // 14 of the 28 red sets sum to between 90 and 109 and are dropped.
        assertEquals("14注", page.afterText.getText().toString());
        page.saveButton.performClick();

        // Reads the saved tickets back from the app's database for this lottery.
        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("shuangseqiu");
        assertEquals(14, saved.size());
        for (TicketRecord record : saved) {
            assertEquals("2026151", record.issue);
            assertTrue(record.numbers, record.numbers.endsWith("+09"));
            int sum = 0;
            for (String red : record.numbers.split("\\+")[0].split(",")) {
                sum += Integer.parseInt(red);
            }
            // Summing the reds, the part before "+", confirms each kept ticket lies outside
            // 90-109, as the exclusion requires.
            assertTrue(record.numbers, sum < 90 || sum > 109);
        }
    }

    /** On a landscape phone with 说明 open, 蓝球's two groups don't fit the dialog: an option chosen in each, scrolling between, is kept. */
    @Test
    @Config(qualifiers = "land")
    public void optionsChosenInGroupsScrolledOutOfTheDialogAreKept() {
        FragmentSpec spec = new FragmentSpec(LotteryFilterFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        LotteryFilterFragment filter = (LotteryFilterFragment) AccountTestSupport.host(spec);
        // Grid item 4 opens the 蓝球 dialog with its two groups.
        filter.indicatorGrid.performItemClick(filter.indicatorGrid.getChildAt(4), 4, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerTestSupport.idle();
        // 说明 opened: the groups' list gets shorter than the second group
        dialog.findViewById(R.id.ll_filter_desc).performClick();
        PickerTestSupport.idle();
        ListView groups = dialog.findViewById(R.id.listview);
        for (int group = 0; group < 2; group++) {
            // setSelection scrolls the group to the top, so after idling child 0 is that group,
            // and option 1 is chosen in each.
            groups.setSelection(group);
            PickerTestSupport.idle();
            GridView options = groups.getChildAt(0).findViewById(R.id.gride_dialog_filter);
            options.performItemClick(options.getChildAt(1), 1, 1);
        }
        dialog.findViewById(R.id.btn_ok).performClick();

        // Both choices land in the first selected filter, one entry per group, in group order.
        ArrayList<FilterConditionEntry.FilterConditionContent> chosen = filter.selectedFilters.get(0).filterConditions;
        assertEquals(2, chosen.size());
        assertEquals("蓝球奇偶 [偶]", chosen.get(0).name + " " + chosen.get(0).data);
        assertEquals("蓝球大小 [小]", chosen.get(1).name + " " + chosen.get(1).data);
        // Closes the hosting activity so it doesn't carry into later tests.
        AccountTestSupport.closeScreens();
    }
}
