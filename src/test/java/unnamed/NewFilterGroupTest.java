/*
 * Exercises FilterFragment, the page that builds a named group of filter conditions for 双色球. Each
 * test hosts it with a CommonFilterConditionEntry that carries only the lottery key. A tap on a
 * filter type in optionContainer opens a dialog whose rows each offer a grid of options. Pressing
 * OK turns the chosen options into a condition in conditionItems. The first test saves the group
 * and reads the lottery_filter table. The other two check that the chosen options are still shown
 * or kept after a second condition is added, or after rows scroll out of a landscape dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;
import com.pelmebex.core.database.LotteryFilterDbManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 新增缩水条件: options chosen for a filter type are saved as a named group of conditions. */
@RunWith(RobolectricTestRunner.class)
public class NewFilterGroupTest {
    @Test
    public void aNamedGroupIsSavedWithItsChosenOption() {
        CommonFilterConditionEntry group = new CommonFilterConditionEntry();
        group.filterKey = "shuangseqiu";
        Bundle args = new Bundle();
        args.putParcelable("data", group);
        FragmentSpec spec = new FragmentSpec(FilterFragment.class.getName(), args);
        FilterFragment page = (FilterFragment) AccountTestSupport.host(spec);

        // Position 0 is the first filter type, and its dialog is the one read just below.
        page.optionContainer.performItemClick(page.optionContainer.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list has to be laid out before its rows can be read as children.
        PickerTestSupport.idle();
        ListView rows = dialog.findViewById(R.id.listview);
        GridView options = rows.getChildAt(0).findViewById(R.id.gride_dialog_filter);
        // The second option of the first row is chosen, and its label is read back below to match
        // it against the saved content.
        options.performItemClick(options.getChildAt(1), 1, 1);
        String chosen = ((TextView) options.getChildAt(1).findViewById(R.id.text)).getText().toString();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, page.conditionItems.size());

        page.nameInput.setText("常用一");
        page.getView().findViewById(R.id.tv_save_btn).performClick();

        Context app = RuntimeEnvironment.getApplication();
        // The table is queried directly, so the test checks what was written and not what the page
        // keeps in memory.
        Cursor rowsSaved = new LotteryFilterDbManager(app).database.rawQuery(
                "select title, filtername, content from lottery_filter where lotterykey = ?", new String[]{"shuangseqiu"});
        assertEquals(1, rowsSaved.getCount());
        rowsSaved.moveToFirst();
        assertEquals("常用一", rowsSaved.getString(0));
        // filtername holds the name of the type that was tapped, typeBeans.get(0).
        assertEquals(page.typeBeans.get(0).name, rowsSaved.getString(1));
        assertTrue(rowsSaved.getString(2), rowsSaved.getString(2).contains(chosen));
        rowsSaved.close();
        // After saving, the page sets RESULT_OK on its host activity.
        assertEquals(Activity.RESULT_OK, shadowOf(page.getActivity()).getResultCode());
    }

    /** A tap on the first condition's options, after a second condition was added, leaves them showing. */
    @Test
    public void aConditionsOptionsStayWhenTappedAfterAnotherIsAdded() {
        CommonFilterConditionEntry group = new CommonFilterConditionEntry();
        group.filterKey = "shuangseqiu";
        Bundle args = new Bundle();
        args.putParcelable("data", group);
        FilterFragment page = (FilterFragment) AccountTestSupport.host(new FragmentSpec(FilterFragment.class.getName(), args));
        // 蓝球 with an option in both its rows (蓝球奇偶, 蓝球大小), then 和值 with one
        for (int type : new int[]{4, 0}) {
            // Type 4 (蓝球) is added before type 0 (和值), so 蓝球's condition is the first child of the
            // conditions list.
            page.optionContainer.performItemClick(page.optionContainer.getChildAt(type), type, type);
            Dialog dialog = ShadowDialog.getLatestDialog();
            PickerTestSupport.idle();
            ListView rows = dialog.findViewById(R.id.listview);
            // Every row of the dialog gets its second option, so both 蓝球 rows carry a choice.
            for (int row = 0; row < rows.getChildCount(); row++) {
                GridView options = rows.getChildAt(row).findViewById(R.id.gride_dialog_filter);
                options.performItemClick(options.getChildAt(1), 1, 1);
            }
            dialog.findViewById(R.id.btn_ok).performClick();
        }
        View screen = page.getActivity().getWindow().getDecorView();
        // A layout pass is needed so getLocationInWindow returns real coordinates for the touch
        // below.
        AccountTestSupport.layOut(screen);
        ListView conditions = page.getView().findViewById(R.id.listview_condition_filter);
        ListView blueOptions = conditions.getChildAt(0).findViewById(R.id.listview_text_group);

        int[] at = new int[2];
        blueOptions.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A real DOWN/UP pair, 10 px right and 5 px down from the list's corner, goes through the
        // window's touch dispatch instead of calling performItemClick on the list.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 5, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 5, 0));
        PickerTestSupport.idle();
        // The first row still shows its 蓝球奇偶: label after the tap.
        assertEquals("蓝球奇偶:", ((TextView) blueOptions.getChildAt(0).findViewById(R.id.tv_typename)).getText().toString());
        AccountTestSupport.closeScreens();
    }

    /** On a landscape phone 蓝球's two rows don't fit the dialog: an option chosen in each, scrolling between, keeps its row. */
    @Test
    @Config(qualifiers = "land")
    public void optionsChosenInRowsScrolledOutOfTheDialogAreKept() {
        CommonFilterConditionEntry group = new CommonFilterConditionEntry();
        group.filterKey = "shuangseqiu";
        Bundle args = new Bundle();
        args.putParcelable("data", group);
        FilterFragment page = (FilterFragment) AccountTestSupport.host(new FragmentSpec(FilterFragment.class.getName(), args));
        page.optionContainer.performItemClick(page.optionContainer.getChildAt(4), 4, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerTestSupport.idle();
        ListView rows = dialog.findViewById(R.id.listview);
        for (int row = 0; row < 2; row++) {
            // setSelection scrolls the given row to the top, so after idle it is child 0 of the
            // list and its grid can be tapped.
            rows.setSelection(row);
            PickerTestSupport.idle();
            GridView options = rows.getChildAt(0).findViewById(R.id.gride_dialog_filter);
            options.performItemClick(options.getChildAt(1), 1, 1);
        }
        dialog.findViewById(R.id.btn_ok).performClick();

        // Both choices are kept in row order. Option index 1 is [偶] in the odd/even row and [小] in
        // the size row.
        ArrayList<FilterConditionEntry.FilterConditionContent> chosen = page.conditionItems.get(0).filterConditions;
        assertEquals(2, chosen.size());
        assertEquals("蓝球奇偶 [偶]", chosen.get(0).name + " " + chosen.get(0).data);
        assertEquals("蓝球大小 [小]", chosen.get(1).name + " " + chosen.get(1).data);
        AccountTestSupport.closeScreens();
    }
}
