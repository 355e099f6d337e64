package com.pelmebex.core.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An expert's predicted numbers: one row a digit place, the place named, the hit number marked. */
@RunWith(RobolectricTestRunner.class)
public class PredictionNumsTest {
    @Test
    public void groupedNumbersGetOneNamedRowEachAndTheirHighlight() {
        Context context = RuntimeEnvironment.getApplication();
        PredictionNums nums = new PredictionNums(context);
        nums.buildLayout(context, "1,2*3*4", "", "2,3", "红球定胆", false);

        // three groups: hundreds, tens, units
        assertEquals(3, nums.getChildCount());
        FlowLayout hundreds = (FlowLayout) nums.getChildAt(0);
        assertEquals("百位", ((TextView) hundreds.getChildAt(0)).getText().toString());
        TextView one = (TextView) hundreds.getChildAt(1);
        TextView two = (TextView) hundreds.getChildAt(2);
        assertEquals(Color.rgb(0xd9, 0x1d, 0x36), one.getCurrentTextColor());
        assertEquals(Color.WHITE, two.getCurrentTextColor());
        // the units group has no highlight entry left: its number keeps the plain style
        FlowLayout units = (FlowLayout) nums.getChildAt(2);
        assertEquals("个位", ((TextView) units.getChildAt(0)).getText().toString());
        assertEquals(Color.rgb(0xd9, 0x1d, 0x36), ((TextView) units.getChildAt(1)).getCurrentTextColor());
    }
}
