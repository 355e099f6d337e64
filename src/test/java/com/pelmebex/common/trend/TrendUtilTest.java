/*
 * Checks two TrendUtil lookups against fixed keys: which keys count as high-frequency, and which
 * chart key a lottery key resolves to.
 */
package com.pelmebex.common.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Which lotteries the my-numbers rows treat as high-frequency, and the chart a lottery's key opens. */
public class TrendUtilTest {
    @Test
    public void highFrequencyIsTheManyTimesADayDraws() {
        assertTrue(TrendUtil.isHighFrequency("chongqing_shishicai"));
        assertTrue(TrendUtil.isHighFrequency("jiangxi_n11x5"));
        assertFalse(TrendUtil.isHighFrequency("shuangseqiu"));
        assertFalse(TrendUtil.isHighFrequency("hubei_fucai30xuan5"));
        // An unknown key gives false, the same as a known low-frequency lottery.
        assertFalse(TrendUtil.isHighFrequency("no_such_lottery"));
    }

    @Test
    public void testNumberDrawsOpenTheirGamesChart() {
        // A test-number key resolves to the key of its base game, while an ordinary key such as
        // daletou resolves to itself.
        assertEquals("fucai3d", TrendUtil.getTrendKey("fucai3dshijihao"));
        assertEquals("daletou", TrendUtil.getTrendKey("daletou"));
    }
}
