/*
 * Walks the 福彩3D pick page through each of its steps. The first save with only three numbers is
 * refused. Four more taps make seven bankers, then two kills are picked, then five digits in each
 * position grid. Each save moves on a step, and the summary that appears should show the bankers
 * in tap order and the first kill.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.view.NumsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 福彩3D master picks: 7 bankers in rank order, 2 kills, then 5 digits for each of 百位, 十位 and 个位
 * end in the summary that is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDigitSelectionTest {
    /**
     * Reads the label of a grid cell, so expectations hold whatever digit sits at that index.
     */
    private static String digit(NumsView grid, int index) {
        return grid.getSubItem(index).getText().toString();
    }

    /**
     * Clicks cells in the order given; banker rank follows this order.
     */
    private static void tap(NumsView grid, int... indexes) {
        for (int index : indexes) {
            grid.getSubItem(index).performClick();
        }
    }

    @Test
    public void bankersKillsAndPositionsEndInTheSummary() {
        Lottery3dSelectFragment page = (Lottery3dSelectFragment) AccountTestSupport.host(Lottery3dSelectFragment.class, "lotterykey", "fucai3d");
        NumsView main = page.mainNumsView;
        // Cells 3 and 1 are tapped first, so their digits are the expected first and second
        // bankers.
        String first = digit(main, 3);
        String second = digit(main, 1);

        // Three picks then a save: fewer than seven bankers gives the toast and no step forward.
        tap(main, 3, 1, 0);
        page.saveButton.performClick();
        assertEquals("必须选出7个号码!", AccountTestSupport.lastToast());
        tap(main, 2, 4, 5, 6);
        page.saveButton.performClick();
        // The grid now takes kills; cell 8 is tapped first.
        tap(main, 8, 7);
        page.saveButton.performClick();
        // Each position grid takes cells 0 to 4, five digits.
        for (Object grid : page.subNumsViews) {
            tap((NumsView) grid, 0, 1, 2, 3, 4);
        }
        page.saveButton.performClick();

        assertEquals(View.VISIBLE, page.containerLayout.getVisibility());
        assertEquals(first, ((TextView) page.containerLayout.getChildAt(1)).getText().toString());
        // This summary line joins the first two bankers with two spaces.
        assertEquals(first + "  " + second, ((TextView) page.containerLayout.getChildAt(3)).getText().toString());
        assertEquals(digit(main, 8), ((TextView) page.containerLayout.getChildAt(7)).getText().toString());
        assertEquals("提交", page.setButton.getText().toString());
    }
}
