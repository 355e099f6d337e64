/*
 * Drives the 大乐透 master-pick fragment through its four steps under Robolectric. It taps balls on
 * the red and blue grids and presses the save button after each step. A short first step must be
 * refused with a toast. At the end the grids must be hidden and the summary container filled with
 * TextView rows in pick order, with the button reading submit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.view.NumsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 大乐透 master picks: 20 red picks in rank order, 6 red kills, 6 blue picks and 3 blue kills, step by
 * step, end in the summary that is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class DaletouSelectionTest {
    /**
     * Balls are numbered from 1 while grid items are indexed from 0, so tapping 8 clicks item 7.
     */
    private static void tap(NumsView grid, int... numbers) {
        for (int number : numbers) {
            grid.getSubItem(number - 1).performClick();
        }
    }

    private static String row(DaletouSelectionFragment page, int child) {
        return ((TextView) page.containerLayout.getChildAt(child)).getText().toString();
    }

    @Test
    public void fourStepsOfPicksEndInTheRankedSummary() {
        DaletouSelectionFragment page = (DaletouSelectionFragment) AccountTestSupport.host(DaletouSelectionFragment.class);
        View next = page.saveBtn;

        // These are only ten of the twenty reds, so the next press must stay on this step.
        tap(page.redNums, 8, 3, 1, 2, 4, 5, 6, 7, 9, 10);
        next.performClick();
        assertEquals("必须选出20个号码", AccountTestSupport.lastToast());
        tap(page.redNums, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);
        next.performClick();
        // step 2: the picks stay marked but can't be chosen as kills
        assertFalse(page.redNums.getSubItem(7).isEnabled());
        tap(page.redNums, 21, 22, 23, 24, 25, 26);
        next.performClick();
        tap(page.blueNums, 5, 1, 2, 3, 4, 6);
        next.performClick();
        tap(page.blueNums, 7, 8, 9);
        next.performClick();

        assertEquals(View.VISIBLE, page.containerLayout.getVisibility());
        assertEquals(View.GONE, page.numbersLayout.getVisibility());
        assertEquals("红球独胆", row(page, 0));
        assertEquals("8", row(page, 1));
        // The row keeps tap order, not numeric order: 8 before 3.
        assertEquals("8 3", row(page, 3));
        assertEquals("21 22 23 ", row(page, 11));
        assertEquals("5", row(page, 15));
        assertEquals("7 8 9 ", row(page, 21));
        assertEquals("提交", page.setBtn.getText().toString());
    }
}
